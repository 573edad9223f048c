/*
 * Binds each live-stream list entry to an item_fragment_three row. Each row gets the goods image,
 * name and price, a shop or room label, the viewer count, a shortened like count, and a stream
 * cover that falls back to a bundled placeholder.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.StreamListBean;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class MainThreeItemAdapter extends BaseQuickAdapter<StreamListBean.DataBean, BaseViewHolder> {

    public MainThreeItemAdapter() {
        super(R.layout.item_fragment_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, StreamListBean.DataBean item) {

        GlideUtils.setBackgroudCircular(helper.getView(R.id.ivGoodsImg), item.getGoods_img(), 10);
        helper.setText(R.id.tvGoodsContent, item.getGoods_name());
        helper.setText(R.id.tvGoodsPrice, String.format("￥%s", item.getSkuwholeprice()));
        // A roomtype of "0" shows the room name, and any other value shows the shop name. A null
        // roomtype throws here.
        helper.setText(R.id.tvShop, String.format("%s >", item.getRoomtype().equals("0") ? item.getRoomname() : item.getShopname()));
        helper.setText(R.id.tvSeeNumb, String.format("%s人观看", item.getSeenum()));
        // Counts above 9999 become tens of thousands with one truncated decimal: 12345 gives
        // 12345/10000 = 1 and 2345/1000 = 2, so "1.2w". 9999 and below show as plain numbers.
        helper.setText(R.id.tvXinNumb, String.valueOf(item.getLikenum() > 9999 ? item.getLikenum() / 10000 + "." + item.getLikenum() % 10000 / 1000 + "w" : item.getLikenum()));

        // Both branches set the cover, so a recycled view takes either this room's image or the
        // placeholder.
        if (item.getRoomimg() == null || TextUtils.isEmpty(item.getRoomimg())) {
            GlideUtils.setBackgroudCircular(helper.getView(R.id.ivPic), R.mipmap.icon_stream_cover, 10);
        } else {
            GlideUtils.setBackgroudCircular(helper.getView(R.id.ivPic), item.getRoomimg(), 10);
        }
    }
}
