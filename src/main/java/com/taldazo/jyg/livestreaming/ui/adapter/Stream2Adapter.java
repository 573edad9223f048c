/*
 * Binds streaming rooms into cards with the shop name, viewer count, cover image and a sync toggle
 * whose clicks are passed to a StreamTbListener. isagreecopy drives both the button text and the
 * value sent to the listener.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.StreamAgreeCopyBean;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class Stream2Adapter extends BaseQuickAdapter<StreamAgreeCopyBean.DataBean, BaseViewHolder> {
    public Stream2Adapter() {
        super(R.layout.item_fragment_three);
    }

    private StreamTbListener streamTbListener;

    public void setStreamTbListener(StreamTbListener streamTbListener) {
        this.streamTbListener = streamTbListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, StreamAgreeCopyBean.DataBean item) {
        // 店铺名
        helper.setText(R.id.tvShop, String.format("%s >", item.getShopname()));
        // 观看人数
        helper.setText(R.id.tvSeeNumb, String.format("%s人观看", item.getSeenum()));
        // 同步
        TextView tvTb = helper.getView(R.id.tvTb);
        // "0" shows the sync label; any other value shows the cancel-sync label.
        tvTb.setText(item.getIsagreecopy().equals("0") ? "同步" : "取消同步");
        tvTb.setOnClickListener(v -> {
            if (streamTbListener != null) {
                // Passes true when isagreecopy is "0", so the listener is asked to sync, and false
                // to cancel, together with the room id.
                streamTbListener.tbSetting("0".equals(item.getIsagreecopy()), item.getRoomid());
            }
        });
        // 封面
        if (item.getRoomimg() == null || TextUtils.isEmpty(item.getRoomimg())) {
            GlideUtils.setBackgroudCircular((ImageView) helper.getView(R.id.ivPic), R.mipmap.icon_stream_cover, 10);
        } else {
            GlideUtils.setBackgroudCircular((ImageView) helper.getView(R.id.ivPic), item.getRoomimg(), 10);
        }
    }

    public interface StreamTbListener {
        void tbSetting(boolean b, String roomId);
    }
}
