/*
 * Binds category tags to item_fragment_one_top rows, each showing the tag image loaded as a circle
 * and the category name.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.MainTwoTagBean;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class MainTwoTopAdapter extends BaseQuickAdapter<MainTwoTagBean.DataBean, BaseViewHolder> {

    public MainTwoTopAdapter() {
        super(R.layout.item_fragment_one_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainTwoTagBean.DataBean item) {

        // Image and name are set on every bind, so a recycled row shows this item's values.
        GlideUtils.setBackgroudCircle(helper.getView(R.id.ivItem), item.getImg());
        helper.setText(R.id.tvItem, item.getCategoryname());
    }
}
