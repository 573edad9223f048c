/*
 * Binds one goods row per GoodsListDataBean. convert picks the price text, buy button and progress
 * bar by the bispromote code, then fills the image, type badge, title, buyer avatars and tags. The
 * type set through setAdapterType only affects code 3 rows, choosing between a coming-soon button
 * and a live progress bar. Avatars and tags each get a new nested horizontal adapter on every
 * bind, built from strings split out of the bean.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * 商品列表
 *
 */
public class GoodsListAdapter extends BaseQuickAdapter<GoodsListDataBean, BaseViewHolder> {
    /**
     * Zero by default, which binds code 3 rows in their active state; any other value shows them
     * as not yet started.
     */
    private int type;

    public GoodsListAdapter() {
        super(R.layout.item_goodslist_new);
    }

    public void setAdapterType(int type) {
        this.type = type;
    }

    /**
     * The bean's bispromote, skutype and isstep must not be null, because switching on a null
     * String and calling equals on null both throw NullPointerException. A code outside 0 to 5
     * skips the switch, so those views keep whatever state the reused holder last had.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsListDataBean item) {
        TextView tvBuy = helper.getView(R.id.tvBuy);
        LinearLayout layoutBtn = helper.getView(R.id.layoutBtn);
        TextView tvEvent = helper.getView(R.id.tvEvent);
        TextView tvBfb = helper.getView(R.id.tvBfb);
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        LinearLayout layoutProgress = helper.getView(R.id.layoutProgress);
        TextView tvUnPrice = helper.getView(R.id.tvUnPrice);

        //bispromote 0普通 1团购 2拼单 3秒杀 4促销 5预售
        switch (item.getBispromote()) {
            // Plain and promotion rows show a single buy text and the whole price. The price gets
            // the 起 suffix unless both skutype and isstep are "0"; for example, skutype "1" with a
            // price of 12 shows ￥12起.
            case "0":
            case "4":
                tvBuy.setText("马上抢");
                tvBuy.setVisibility(View.VISIBLE);
                layoutBtn.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                tvUnPrice.setVisibility(View.GONE);
                if (item.getSkutype().equals("0") && item.getIsstep().equals("0")) {
                    helper.setText(R.id.tvPrice, String.format("￥%s", item.getSkuwholeprice()));
                } else {
                    helper.setText(R.id.tvPrice, String.format("￥%s起", item.getSkuwholeprice()));
                }
                break;
            // Group rows swap the buy text for the button layout with a progress bar. The bar's
            // value is MyMath.mul of bstep and 100, cast to int. The row shows the active price,
            // with the whole price crossed through beside it.
            case "1":
                tvEvent.setText("去拼团");

                tvBuy.setVisibility(View.GONE);
                layoutBtn.setVisibility(View.VISIBLE);
                layoutBtn.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_oval);
                layoutProgress.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress((int) MyMath.mul(item.getBstep(), 100));
                tvBfb.setText(String.format("%s%%", MyMath.mul(item.getBstep(), 100)));
                helper.setText(R.id.tvPrice, String.format("￥%s", item.getBactiveprice()));
                tvUnPrice.setVisibility(View.VISIBLE);
                tvUnPrice.setText(String.format("￥%s", item.getSkuwholeprice()));
                TextViewUtil.setMiddleLine(tvUnPrice);
                break;
            // Same layout as code 1; only the button text differs.
            case "2":

                tvEvent.setText("去拼单");
                tvBuy.setVisibility(View.GONE);
                layoutBtn.setVisibility(View.VISIBLE);
                layoutBtn.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_oval);
                layoutProgress.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress((int) MyMath.mul(item.getBstep(), 100));
                tvBfb.setText(String.format("%s%%", MyMath.mul(item.getBstep(), 100)));
                helper.setText(R.id.tvPrice, String.format("￥%s", item.getBactiveprice()));
                tvUnPrice.setVisibility(View.VISIBLE);
                tvUnPrice.setText(String.format("￥%s", item.getSkuwholeprice()));
                TextViewUtil.setMiddleLine(tvUnPrice);
                break;
            // Presale rows show the active price over the crossed-through whole price, with 预售 as
            // the buy text.
            case "5":
                helper.setText(R.id.tvPrice, String.format("￥%s", item.getBactiveprice()));
                tvUnPrice.setVisibility(View.VISIBLE);
                tvUnPrice.setText(String.format("￥%s", item.getSkuwholeprice()));
                TextViewUtil.setMiddleLine(tvUnPrice);
                tvBuy.setText("预售");
                tvBuy.setVisibility(View.VISIBLE);
                layoutBtn.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            // Flash-sale rows always use the button layout and blank the percentage text; the
            // adapter type decides whether the progress bar shows.
            case "3":
                tvBuy.setVisibility(View.GONE);
                layoutBtn.setVisibility(View.VISIBLE);
                tvBfb.setText("");
                helper.setText(R.id.tvPrice, String.format("￥%s", item.getBactiveprice()));
                tvUnPrice.setVisibility(View.VISIBLE);
                tvUnPrice.setText(String.format("￥%s", item.getSkuwholeprice()));
                TextViewUtil.setMiddleLine(tvUnPrice);

                // Any non-zero type hides the progress and shows a coming-soon button with a
                // different gradient.
                if (type != 0) {
                    layoutProgress.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    tvEvent.setText("即将开始");
                    layoutBtn.setBackgroundResource(R.drawable.gradient_ff9975_ff6433_dp5);
                } else {
                    layoutProgress.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    tvEvent.setText("去抢购");
                    progressBar.setProgress((int) MyMath.mul(item.getBstep(), 100));
                    layoutBtn.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_10);

                }
                break;
        }
        GlideUtils.setBackgroud(helper.getView(R.id.ivPic), item.getGoods_img(), R.mipmap.icon_goods_loading);
        TextView tvType = helper.getView(R.id.tvType);
        // Code 0 and unknown codes map to an empty label, which hides the badge.
        String content = getGoodsType(item.getBispromote());
        tvType.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvType.setText(content);
        helper.setText(R.id.tvTitle, item.getGoods_name());
        // The second call decides the outcome: the hot-sale icon shows only when bsales is above
        // 100, so 101 shows it and 100 hides it.
        helper.getView(R.id.ivBp).setVisibility(View.VISIBLE);
        helper.getView(R.id.ivBp).setVisibility(item.getBsales() > 100 ? View.VISIBLE : View.GONE);

        // Holds semicolon-separated avatar URLs. Java's split drops trailing empty parts and turns
        // an empty string into one empty entry. With three entries the text carries no count; with
        // five it reads 5人购买了此商品.
        String[] array = item.getSaleimgs().split(";");
        // 购买了此商品
        helper.setText(R.id.tvBuyNumb, array.length < 4 ? "购买了此商品" : String.format("%s人购买了此商品",array.length));
        // 购买用户头像
        ChildRecyclerView childRecyclerView1 = helper.getView(R.id.recyclerViewAvatar);
        // A fresh adapter is built over the split array on every bind.
        BaseQuickAdapter<String, BaseViewHolder> avatarAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_avatar, Arrays.asList(array)) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                // Every avatar after the first gets a negative 10dp left margin so the circles
                // overlap. The first is set back to zero explicitly, because a reused holder may
                // still carry the negative margin.
                ImageView itemView = helper.getView(R.id.ivAvatar);
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).leftMargin = helper.getAdapterPosition() == 0 ? 0 : -DensityUtil.dp2px(mContext, 10);
                GlideUtils.setBackgroudCircle(itemView, item);
            }
        };
        childRecyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        childRecyclerView1.setAdapter(avatarAdapter);

        //标签
        item.setLabelcode(item.getLabelcode() != null ? item.getLabelcode() : "");
        // labelcode was replaced by "" when null just above, so this split cannot hit a null; ""
        // yields one empty tag and "a,b" yields two.
        String[] array1 = item.getLabelcode().split(",");
        ChildRecyclerView recyclerView = helper.getView(R.id.recyclerView);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag, Arrays.asList(array1)) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.tvItem, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Maps the bispromote code to its badge text; a null code throws NullPointerException.
     */
    private String getGoodsType(String code) {
        //bispromote 0普通 1团购 2拼单 3秒杀 4促销 5预售
        switch (code) {
            case "1":
                return "团购";
            case "2":
                return "拼单";
            case "3":
                return "秒杀";
            case "4":
                return "促销";
            case "5":
                return "预售";
            case "0":
            default:
                return "";
        }
    }
}
