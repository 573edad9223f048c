/*
 * Lists discount coupons with title, amount and minimum spend. Tapping a coupon's use button hands
 * that coupon's bean to the DiscountGetListener, if one is set.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.OrderDiscountBean;

public class OrderDiscountAdapter extends BaseQuickAdapter<OrderDiscountBean.DataBean,BaseViewHolder> {

    private DiscountGetListener discountGetListener;
    public OrderDiscountAdapter() {
        super(R.layout.item_order_discount);
    }

    public void setDiscountGetListener(DiscountGetListener discountGetListener) {
        this.discountGetListener = discountGetListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDiscountBean.DataBean item) {
        helper.setText(R.id.tvTitle,item.getTypename());
        helper.setText(R.id.tvPrice, String.valueOf(item.getMoney()));
        // The int cast drops the fraction, so an overtop of 99.9 shows as 99.
        helper.setText(R.id.tvCondition, String.format("满%s可用", (int) item.getOvertop()));
        // The listener is checked at click time, so setting it after rows are bound still takes
        // effect.
        helper.getView(R.id.tvUse).setOnClickListener(v -> {
            if (discountGetListener!=null)
                discountGetListener.getDiscount(item);
        });
    }

    public interface DiscountGetListener{
        void getDiscount(OrderDiscountBean.DataBean bean);
    }
}
