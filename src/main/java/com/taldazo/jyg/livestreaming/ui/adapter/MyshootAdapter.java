/*
 * Binds each shot video entry: a GlideUtils image loaded from the video URL, the video name and
 * the like count.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.ShootListBean;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class MyshootAdapter extends BaseQuickAdapter<ShootListBean.DataBean,BaseViewHolder> {
    public MyshootAdapter() {
        super(R.layout.item_myshoot);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShootListBean.DataBean item) {
        GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivPic),item.getVideourl());
        helper.setText(R.id.tvContent,item.getVideoname());
        // Converted to text because an int passed to setText would be taken as a string resource
        // id.
        helper.setText(R.id.tvHeart,String.valueOf(item.getLikenum()));
    }
}
