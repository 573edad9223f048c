/*
 * Binds stream goods cards with the product image, name and a single price.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.GoodsListDataBean;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class StreamGoodsAdapter extends BaseQuickAdapter<GoodsListDataBean, BaseViewHolder> {

    public StreamGoodsAdapter() {
        super(R.layout.item_stream_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListDataBean item) {
        GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivPic), item.getGoods_img());
        helper.setText(R.id.tvName, item.getGoods_name());
        // bispromote "0" shows the wholesale price; any other value shows the active promotion
        // price.
        helper.setText(R.id.tvPrice, String.format("¥%s", item.getBispromote().equals("0") ? item.getSkuwholeprice() : item.getBactiveprice()));
    }
}
