/*
 * Binds each goods row in the live-room goods list. It hides the buy controls and picks a price
 * style from the promotion code. It then loads the picture, shows a promotion label, a sales badge
 * and buyer-count text, and fills two nested horizontal lists: buyer avatars from the
 * semicolon-separated saleimgs string, and tags from the comma-separated labelcode string. Each
 * bind builds fresh child adapters and layout managers for those nested lists. Both lookups on
 * getBispromote assume a non-null code.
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

/**
 * @文件描述： 直播间商品列表
 */
public class StreamGoodsListAdapter extends BaseQuickAdapter<GoodsListDataBean, BaseViewHolder> {

    /**
     * Every row uses the same layout, so there is no view-type switching.
     */
    public StreamGoodsListAdapter() {
        super(R.layout.item_goodslist_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListDataBean item) {
        TextView tvBuy = helper.getView(R.id.tvBuy);
        LinearLayout layoutBtn = helper.getView(R.id.layoutBtn);
        // Rows are recycled, so the buy button and button bar are hidden again on each bind rather
        // than relying on the layout default.
        tvBuy.setVisibility(View.GONE);
        layoutBtn.setVisibility(View.GONE);
        TextView tvUnPrice = helper.getView(R.id.tvUnPrice);
        int type = -1;
        // Maps the promotion code to a price style. "1", "2", "3" and "5" show the active price
        // over a struck-through wholesale price, and "0" and "4" show the wholesale price alone. Any
        // other code leaves type at -1, so the price views are not touched. A null code throws, as
        // any switch on a String does.
        switch (item.getBispromote()) {
            case "1":
                type = 3;
                break;
            case "2":
                type = 4;
                break;
            case "5":
                type = 2;
                break;
            case "3":
                type = 1;
                break;
            case "0":
            case "4":
                type = 0;
                break;
        }

        // Types 1 to 4 all render the same way. For example, code "2" gives type 4, so tvPrice
        // shows the active price and tvUnPrice shows the wholesale price with a line through it.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                helper.setText(R.id.tvPrice, String.format("￥%s", item.getBactiveprice()));
                tvUnPrice.setVisibility(View.VISIBLE);
                tvUnPrice.setText(String.format("￥%s", item.getSkuwholeprice()));
                TextViewUtil.setMiddleLine(tvUnPrice);
                break;
            case 0:
                tvUnPrice.setVisibility(View.GONE);
                // A plain-priced item with a single SKU and no step pricing shows a bare price.
                // Otherwise the price gets the "起" suffix, for example skutype "1" with price 12
                // shows "￥12起". A null skutype or isstep throws here.
                if (item.getSkutype().equals("0") && item.getIsstep().equals("0")) {
                    helper.setText(R.id.tvPrice, String.format("￥%s", item.getSkuwholeprice()));
                } else {
                    helper.setText(R.id.tvPrice, String.format("￥%s起", item.getSkuwholeprice()));
                }
                break;
        }

        GlideUtils.setBackgroud(helper.getView(R.id.ivPic), item.getGoods_img(), R.mipmap.icon_goods_loading);
        TextView tvType = helper.getView(R.id.tvType);
        // The label is empty for code "0" and for any unknown code, and the empty case hides
        // tvType.
        String typeStr = getGoodsType(item.getBispromote());
        tvType.setVisibility(TextUtils.isEmpty(typeStr) ? View.GONE : View.VISIBLE);
        tvType.setText(typeStr);
        helper.setText(R.id.tvTitle, item.getGoods_name());
        helper.getView(R.id.ivBp).setVisibility(View.VISIBLE);
        // The badge is decided only by bsales here, and it needs more than 100. A value of exactly
        // 100 hides it.
        helper.getView(R.id.ivBp).setVisibility(item.getBsales() > 100 ? View.VISIBLE : View.GONE);
        // An empty saleimgs string still splits into one empty entry. That entry gives the generic
        // text and one avatar with an empty image address. A null saleimgs throws.
        String[] imgs = item.getSaleimgs().split(";");
        // Three or fewer entries show the text without a number. Four or more show the entry
        // count, for example five images give "5人购买了此商品".
        String count = imgs.length < 4 ? "购买了此商品" : String.format("%s人购买了此商品", imgs.length);
        helper.setText(R.id.tvBuyNumb, count);

        ChildRecyclerView childRecyclerView = helper.getView(R.id.recyclerViewAvatar);
        // The avatar list is a fixed-size view over the split array and is rebuilt on every bind.
        BaseQuickAdapter<String, BaseViewHolder> avatarAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_avatar, Arrays.asList(imgs)) {
            @Override
            protected void convert(BaseViewHolder helper, String s) {
                ImageView imageView = helper.getView(R.id.ivAvatar);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) imageView.getLayoutParams();
                // Each avatar after the first is pulled 10dp left with a negative margin, so the
                // circles overlap in a row.
                params.leftMargin = helper.getAdapterPosition() == 0 ? 0 : -DensityUtil.dp2px(mContext, 10f);
                GlideUtils.setBackgroudCircle(imageView, s);
            }
        };
        childRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        childRecyclerView.setAdapter(avatarAdapter);

        // A null labelcode is replaced with "" and written back into the bean. A row with no
        // labels therefore still gets one empty tag chip after the split.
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
     * Maps the promotion code to the label text shown in tvType, returning "" for "0" and for any
     * code not listed.
     */
    private String getGoodsType(String type) {
        String gType = "";
        //商品 1团购 2拼单 3秒杀 4促销 5预售 ,0普通商品
        switch (type) {
            case "0":
                break;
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
        }
        return gType;
    }
}
