/*
 * Binds each ArgBean to one row of the layout given at construction, writing its key into tvKey
 * and its value into tvValue.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.ArgBean;

import java.util.List;

class GoodsArgAdapter extends BaseQuickAdapter<ArgBean, BaseViewHolder> {

    /**
     * The layout passed in must contain tvKey and tvValue views, because convert writes to both
     * for every row.
     */
    GoodsArgAdapter(int layoutResId, List<ArgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArgBean item) {
        helper.setText(R.id.tvKey, item.getKey());
        helper.setText(R.id.tvValue, item.getValue());
    }
}
