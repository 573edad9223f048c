/*
 * Shows category menu entries, loading each image through GlideUtils and displaying the category
 * name.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.MenuTypeBean;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class MainOneTopAdapter extends BaseQuickAdapter<MenuTypeBean.DataBean, BaseViewHolder> {

    public MainOneTopAdapter() {
        super(R.layout.item_fragment_one_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MenuTypeBean.DataBean item) {
        GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivItem) , item.getImg());
        helper.setText(R.id.tvItem, item.getCategory_name());
    }
}
