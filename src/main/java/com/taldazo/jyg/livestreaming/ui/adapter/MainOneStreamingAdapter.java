/*
 * Shows live streams as cards with a viewer count, goods image, goods name and price, and a room
 * cover that falls back to a bundled image.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.MainOneStreamListBean;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class MainOneStreamingAdapter extends BaseQuickAdapter<MainOneStreamListBean.DataBean, BaseViewHolder> {

    public MainOneStreamingAdapter() {
        super(R.layout.item_fragment_one_streaming);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MainOneStreamListBean.DataBean item) {
        helper.setText(R.id.tvNumb , String.format("%s观看",item.getSeenum())) ;
        GlideUtils.setBackgroudCircular((ImageView) helper.getView(R.id.ivGoodsImg),item.getGoods_img() , 10);

        helper.setText(R.id.tvGoodsContent, item.getGoods_name());
        helper.setText(R.id.tvGoodsPrice,String.format("￥%s",item.getSkuwholeprice())) ;

        // An empty or null roomimg falls back to the local stream cover, using the same third
        // argument of 10 as the goods image.
        if (item.getRoomimg() != null && !TextUtils.isEmpty(item.getRoomimg())){
            GlideUtils.setBackgroudCircular((ImageView) helper.getView(R.id.ivItem), item.getRoomimg(), 10) ;
        }else {
            GlideUtils.setBackgroudCircular((ImageView) helper.getView(R.id.ivItem), R.mipmap.icon_stream_cover , 10) ;
        }
    }
}
