/*
 * Binds one withdrawal record per row: the amount, a status label whose text and colour depend on
 * the flag, and the created and checked times.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.ReturnsDetailedBean;

/**
 * 返利明细-》已提现 待提现 切换
 *
 */
public class ReturnsDetailedFragmentAdapter extends BaseQuickAdapter<ReturnsDetailedBean.DataBean, BaseViewHolder> {
    public ReturnsDetailedFragmentAdapter() {
        super(R.layout.item_returnsdetailed_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnsDetailedBean.DataBean item) {
        helper.setText(R.id.tvMoney,item.getRunnum());
        TextView tvType=helper.getView(R.id.tvType);
        // Only flag "2" gets the first label and colour; every other value, empty included, gets
        // the second. getFlag must not be null, since equals is called on it.
        if(item.getFlag().equals("2")){
            tvType.setText("提现成功");
            tvType.setTextColor(Color.parseColor("#FF8B63"));
        }else {
            tvType.setText("待处理");
            tvType.setTextColor(Color.parseColor("#F74A4B"));
        }
        helper.setText(R.id.tvTime1,item.getCtime());
        helper.setText(R.id.tvTime2,item.getChecktime());
    }

}
