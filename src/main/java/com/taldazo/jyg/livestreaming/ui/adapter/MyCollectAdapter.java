/*
 * Lists collected goods with an optional selection mode. One shared show flag toggles the check
 * marks, while each item's own checked flag records selection, so the selection methods and the
 * row binding read the same data. convert picks the price layout and action label from the
 * promotion code, loads the goods image, and builds two nested horizontal lists per row: buyer
 * avatars and label tags. Callers change selection through setAllChecked or setChecked, which
 * refresh the rows, and read it back with allChecked and getCheckedId.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.GoodsListDataBean;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.MyMath;
import com.taldazo.jyg.livestreaming.utils.TextViewUtil;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;
import com.taldazo.jyg.livestreaming.widget.ChildRecyclerView;

import java.util.Arrays;

public class MyCollectAdapter extends BaseQuickAdapter<GoodsListDataBean, BaseViewHolder> {

    /**
     * Whether check marks are shown. It applies to every row and starts false, so rows open
     * without check marks.
     */
    private boolean show;

    public MyCollectAdapter() {
        super(R.layout.item_collect);
    }

    /**
     * A full refresh is needed because the flag affects every bound row, not a single position.
     */
    public void show(boolean show) {
        this.show = show;
        notifyDataSetChanged();
    }

    /**
     * Joins the ids of checked items in list order, separated by commas, then drops the trailing
     * comma. Checked ids 3 and 7 give "3,7", and no checked items give an empty string.
     */
    public String getCheckedId() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChecked()) {
                builder.append(getData().get(i).getId()).append(",");
            }
        }
        if (builder.length() > 0)
            builder.delete(builder.length() - 1, builder.length());
        return builder.toString();
    }

    /**
     * Writes the flag into every item, then rebinds all rows so the check images follow.
     */
    public void setAllChecked(boolean checked) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setChecked(checked);
        }
        notifyDataSetChanged();
    }

    /**
     * position indexes getData directly, so it must lie within the current list. Only that row is
     * rebound.
     */
    public void setChecked(boolean checked, int position) {
        getData().get(position).setChecked(checked);
        notifyItemChanged(position);
    }

    /**
     * Returns false at the first unchecked item. An empty list therefore counts as all checked.
     */
    public boolean allChecked() {
        for (int i = 0; i < getData().size(); i++) {
            if (!getData().get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsListDataBean item) {
        ImageView ivChecked = helper.getView(R.id.ivChecked);
        if (show) {
            ivChecked.setVisibility(View.VISIBLE);
        } else {
            ivChecked.setVisibility(View.GONE);
        }
        if (item.isChecked()) {
            ivChecked.setBackgroundResource(R.mipmap.icon_checked);
        } else {
            ivChecked.setBackgroundResource(R.drawable.oval_stroke_cccccc);
        }
        TextView tvBuy = helper.getView(R.id.tvBuy);
        LinearLayout layoutBtn = helper.getView(R.id.layoutBtn);
        TextView tvEvent = helper.getView(R.id.tvEvent);
        TextView tvBfb = helper.getView(R.id.tvBfb);
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        TextView tvUnPrice = helper.getView(R.id.tvUnPrice);
        // Chooses the price and action views from the promotion code. Codes 0 and 4 show the plain
        // price with a buy label, 3 and 5 show the active price with a flash-sale or presale
        // label, and 1 and 2 show a group or split-order button with a progress bar. A null code
        // throws, and any other code leaves these views as the recycled holder had them.
        switch (item.getBispromote()) {
            case "0":
            case "4":
                tvBuy.setText("马上抢");
                tvBuy.setVisibility(View.VISIBLE);
                layoutBtn.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                tvUnPrice.setVisibility(View.GONE);
                helper.setText(R.id.tvPrice, String.format("￥%s", item.getSkuwholeprice()));
                break;
            case "3":
                helper.setText(R.id.tvPrice, String.format("￥%s", item.getBactiveprice()));
                tvUnPrice.setVisibility(View.VISIBLE);
                tvUnPrice.setText(String.format("￥%s", item.getSkuwholeprice()));
                TextViewUtil.setMiddleLine(tvUnPrice);
                tvBuy.setText("秒杀");
                tvBuy.setVisibility(View.VISIBLE);
                layoutBtn.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                helper.getView(R.id.tvUnPrice).setVisibility(View.GONE);

                helper.setText(R.id.tvPrice, String.format("￥%s", item.getBactiveprice()));
                break;
            case "5":
                helper.setText(R.id.tvPrice, String.format("￥%s", item.getBactiveprice()));
                tvUnPrice.setVisibility(View.VISIBLE);
                tvUnPrice.setText(String.format("￥%s", item.getSkuwholeprice()));
                TextViewUtil.setMiddleLine(tvUnPrice);
                tvBuy.setText("预售");
                tvBuy.setVisibility(View.VISIBLE);
                layoutBtn.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                helper.getView(R.id.tvUnPrice).setVisibility(View.GONE);

                helper.setText(R.id.tvPrice, String.format("￥%s", item.getBactiveprice()));
                break;
            case "1":
                tvEvent.setText("去拼团");

                tvBuy.setVisibility(View.GONE);
                layoutBtn.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);

                // bstep is scaled by 100 for the bar, so 0.35 puts it at 35. The int cast drops
                // any fraction.
                progressBar.setProgress((int) MyMath.mul(item.getBstep(), 100));
                tvBfb.setText(String.format("%s%%", MyMath.mul(item.getBstep(), 100)));
                helper.setText(R.id.tvPrice, String.format("￥%s", item.getBactiveprice()));

                tvUnPrice.setVisibility(View.VISIBLE);
                tvUnPrice.setText(String.format("￥%s", item.getSkuwholeprice()));
                TextViewUtil.setMiddleLine(tvUnPrice);
                break;
            case "2":
                tvEvent.setText("去拼单");

                tvBuy.setVisibility(View.GONE);
                layoutBtn.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);

                progressBar.setProgress((int) MyMath.mul(item.getBstep(), 100));
                tvBfb.setText(String.format("%s%%", MyMath.mul(item.getBstep(), 100)));
                helper.setText(R.id.tvPrice, String.format("￥%s", item.getBactiveprice()));

                tvUnPrice.setVisibility(View.VISIBLE);
                tvUnPrice.setText(String.format("￥%s", item.getSkuwholeprice()));
                TextViewUtil.setMiddleLine(tvUnPrice);
                break;
        }
        GlideUtils.setBackgroud(helper.getView(R.id.ivPic), item.getGoods_img(), R.mipmap.icon_goods_loading);

        TextView tvType = helper.getView(R.id.tvType);
        String type = getGoodsType(item.getBispromote());
        // Codes without a label, such as 0, give an empty type and hide the tag.
        tvType.setVisibility(TextUtils.isEmpty(type) ? View.GONE : View.VISIBLE);
        tvType.setText(type);

        helper.setText(R.id.tvTitle,item.getGoods_name());
        helper.getView(R.id.ivBp).setVisibility(View.VISIBLE);
        // The badge shows only when sales exceed 100, so exactly 100 hides it.
        helper.getView(R.id.ivBp).setVisibility(item.getBsales() > 100 ? View.VISIBLE : View.GONE);

        // The buyer avatar URLs arrive as one string split on ';'. Fewer than four entries show
        // the text without a count, while "a;b;c;d" shows 4 buyers. An empty string still splits
        // into one empty entry.
        String saleimgs[] = item.getSaleimgs().split(";");
        helper.setText(R.id.tvBuyNumb,saleimgs.length < 4 ? "购买了此商品" : String.format("%s人购买了此商品", saleimgs.length));
        ChildRecyclerView recyclerViewAvatar = helper.getView(R.id.recyclerViewAvatar);

        // A new avatar adapter is built on every bind, over a fixed-size list backed by the split
        // array.
        BaseQuickAdapter adapterAvatar = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_avatar, Arrays.asList(saleimgs)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivAvatar = helper.getView(R.id.ivAvatar);
                RecyclerView.LayoutParams linearLayoutParams = (RecyclerView.LayoutParams) ivAvatar.getLayoutParams();
                // Every avatar after the first gets a negative 10dp left margin so the circles
                // overlap.
                linearLayoutParams.leftMargin = helper.getAdapterPosition() == 0 ? 0 : -DensityUtil.dp2px(mContext, 10);
                GlideUtils.setBackgroudCircle(ivAvatar, item);
            }
        };
        recyclerViewAvatar.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewAvatar.setAdapter(adapterAvatar);

        // A null label code is replaced with an empty string and written back to the item, so the
        // split below cannot throw. The empty string then yields one empty tag.
        item.setLabelcode(item.getLabelcode() == null ? "" : item.getLabelcode());
        String[] dates = item.getLabelcode().split(",");

        ChildRecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Each tag entry becomes one text cell in a horizontal list, which is also rebuilt on each
        // bind.
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag, Arrays.asList(dates)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvItem, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Maps promotion codes 1 to 5 to their tag labels. 0 and unknown codes return the empty
     * string, which convert uses to hide the tag. A null code throws when switched on.
     */
    private String getGoodsType(String bispromote) {
        String type = "";
        switch (bispromote) {
            case "1":
                type = "团购";
                break;
            case "2":
                type = "拼单";
                break;
            case "3":
                type = "秒杀";
                break;
            case "4":
                type = "促销";
                break;
            case "5":
                type = "预售";
                break;
        }
        return type;
    }
}
