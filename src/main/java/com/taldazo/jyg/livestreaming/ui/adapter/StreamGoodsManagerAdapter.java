/*
 * Binds rows in a goods-management list where each bean carries its own checked flag. The
 * selection helpers read and write that flag through getData() and then refresh the list, and
 * convert draws the check mark from it. Price, label, badge, avatar and tag binding follows the
 * same rules as the live-room goods list. getCheckedId turns the current selection into a
 * comma-joined id string.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.GoodsListDataBean;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.TextViewUtil;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;
import com.taldazo.jyg.livestreaming.widget.ChildRecyclerView;

import java.util.Arrays;

public class StreamGoodsManagerAdapter extends BaseQuickAdapter<GoodsListDataBean, BaseViewHolder> {



    public StreamGoodsManagerAdapter() {
        super(R.layout.item_stream_goods_manager);
    }

    /**
     * index must be a valid position in getData(). Only that row is redrawn.
     */
    public void setItemChecked(int index, boolean isChecked) {
        getData().get(index).setChecked(isChecked);
        notifyItemChanged(index);
    }

    /**
     * Every bean is changed, so the whole list is refreshed instead of single rows.
     */
    public void setAllChecked(boolean check) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setChecked(check);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns false at the first unchecked item. An empty list returns true, because the loop
     * never runs.
     */
    public boolean allChecked() {
        boolean checked = false;
        for (int i = 0; i < getData().size(); i++) {
            if (!getData().get(i).isChecked()) {
                return checked;
            }
        }
        checked = true;
        return checked;
    }

    /**
     * Joins the goodsid of checked items in list order, then drops the trailing comma. For
     * example, checked ids 7 and 9 give "7,9", and no checked items give "".
     */
    public String getCheckedId() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChecked()) {
                sb.append(getData().get(i).getGoodsid()).append(",");
            }
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    /**
     * Returns true only when every item's isselect equals "0", so an empty list also returns true.
     * A null isselect throws.
     */
    public boolean isEmpty() {
        boolean mEmpty = false;
        for (int i = 0; i < getData().size(); i++) {
            if (!getData().get(i).getIsselect().equals("0")) {
                return mEmpty;
            }
        }
        mEmpty = true;
        return mEmpty;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListDataBean item) {
        ImageView imageView = helper.getView(R.id.ivChecked);
        // The check mark is redrawn from the bean on every bind, so recycled rows never keep
        // another item's state.
        imageView.setBackgroundResource(item.isChecked() ? R.mipmap.icon_checked : R.drawable.oval_stroke_cccccc);
        TextView tvBuy = helper.getView(R.id.tvBuy);
        LinearLayout layoutBtn = helper.getView(R.id.layoutBtn);
        tvBuy.setVisibility(View.GONE);
        layoutBtn.setVisibility(View.GONE);
        TextView tvUnPrice = helper.getView(R.id.tvUnPrice);
        int type = -1;
        // Codes "0" and "4" choose the plain price (types 0 and 1). Codes "1", "2", "3" and "5"
        // choose the active price over a struck-through wholesale price. An unknown code leaves
        // type at -1, so the price views are not touched, and a null code throws.
        switch (item.getBispromote()) {
            case "0":
                type = 0;
                break;
            case "1":
                type = 4;
                break;
            case "2":
                type = 5;
                break;

            case "5":
                type = 3;
                break;
            case "3":
                type = 2;
                break;
            case "4":
                type = 1;
                break;

        }

        switch (type) {
            case 0:
            case 1:
                tvUnPrice.setVisibility(View.GONE);
                // The "起" suffix is left off only when both skutype and isstep are "0". For
                // example, isstep "1" with price 8 shows "￥8起".
                if (item.getSkutype().equals("0") && item.getIsstep().equals("0")) {
                    helper.setText(R.id.tvPrice, String.format("￥%s", item.getSkuwholeprice()));
                } else {
                    helper.setText(R.id.tvPrice, String.format("￥%s起", item.getSkuwholeprice()));
                }
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                helper.setText(R.id.tvPrice, String.format("￥%s", item.getBactiveprice()));
                tvUnPrice.setVisibility(View.VISIBLE);
                tvUnPrice.setText(String.format("￥%s", item.getSkuwholeprice()));
                TextViewUtil.setMiddleLine(tvUnPrice);
                break;
        }

        GlideUtils.setBackgroud(helper.getView(R.id.ivPic), item.getGoods_img(), R.mipmap.icon_goods_loading);
        TextView tvType = helper.getView(R.id.tvType);
        String typeStr = getGoodsType(item.getBispromote());
        tvType.setVisibility(TextUtils.isEmpty(typeStr) ? View.GONE : View.VISIBLE);
        tvType.setText(typeStr);
        helper.setText(R.id.tvTitle, item.getGoods_name());
        helper.getView(R.id.ivBp).setVisibility(View.VISIBLE);
        // The badge shows only when bsales is above 100.
        helper.getView(R.id.ivBp).setVisibility(item.getBsales() > 100 ? View.VISIBLE : View.GONE);
        // Four or more semicolon-separated entries show their count. Fewer entries, including the
        // single empty entry that an empty string gives, show text without a number.
        String[] imgs = item.getSaleimgs().split(";");
        String count = imgs.length < 4 ? "购买了此商品" : String.format("%s人购买了此商品", imgs.length);
        helper.setText(R.id.tvBuyNumb, count);

        ChildRecyclerView childRecyclerView = helper.getView(R.id.recyclerViewAvatar);
        BaseQuickAdapter<String, BaseViewHolder> avatarAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_avatar, Arrays.asList(imgs)) {
            @Override
            protected void convert(BaseViewHolder helper, String s) {
                ImageView imageView = helper.getView(R.id.ivAvatar);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) imageView.getLayoutParams();
                // The negative 10dp margin on every avatar except the first makes the circles
                // overlap.
                params.leftMargin = helper.getAdapterPosition() == 0 ? 0 : -DensityUtil.dp2px(mContext, 10f);
                GlideUtils.setBackgroudCircle(imageView, s);
            }
        };
        childRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        childRecyclerView.setAdapter(avatarAdapter);

        // Writes "" back into a null labelcode so the split never sees null. An empty labelcode
        // then yields one empty tag.
        item.setLabelcode(item.getLabelcode() == null ? "" : item.getLabelcode());
        String[] split = item.getLabelcode().split(",");
        ChildRecyclerView childRecyclerViewTag = helper.getView(R.id.recyclerView);
        BaseQuickAdapter<String, BaseViewHolder> tagAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag, Arrays.asList(split)) {
            @Override
            protected void convert(BaseViewHolder helper, String s) {
                helper.setText(R.id.tvItem, s);
            }
        };
        childRecyclerViewTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        childRecyclerViewTag.setAdapter(tagAdapter);
    }

    /**
     * Returns the label for codes "1" to "5", and "" for "0" or anything else, which hides tvType.
     */
    private String getGoodsType(String type) {
        String gType = "";
        //商品 1团购 2拼单 3秒杀 4促销 5预售 ,0普通商品
        switch (type) {
            case "1":
                gType = "团购";
                break;
            case "2":
                gType = "拼单";
                break;
            case "3":
                gType = "秒杀";
                break;
            case "4":
                gType = "促销";
                break;
            case "5":
                gType = "预售";
                break;
            case "0":
                break;

        }
        return gType;
    }
}
