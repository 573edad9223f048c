/*
 * Binds each payment record's amount, time and order id straight into three text views.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.PaymentBean;

public class PaymentGoodsFragmentAdapter extends BaseQuickAdapter<PaymentBean.DataBean,BaseViewHolder> {
    public PaymentGoodsFragmentAdapter() {
        super(R.layout.item_paymentgoods_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentBean.DataBean item) {
        helper.setText(R.id.tvMoney,item.getOrderaddmoney());
        helper.setText(R.id.tvTime,item.getCtime());
        helper.setText(R.id.tvNumb,item.getOrderid());
    }
}
