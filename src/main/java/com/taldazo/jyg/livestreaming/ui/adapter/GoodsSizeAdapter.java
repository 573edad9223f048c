/*
 * Fills one row of a five-column spec price table per SkudataBean: the first two spec values and
 * three prices, with row shading alternating by position.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.RetailBean;

/**
 * 商品规格价格
 *
 */
public class GoodsSizeAdapter extends BaseQuickAdapter<RetailBean.SkudataBean, BaseViewHolder> {
    public GoodsSizeAdapter() {
        super(R.layout.item_goods_retail);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailBean.SkudataBean item) {
        TextView tv1 = helper.getView(R.id.tv1);
        TextView tv2 = helper.getView(R.id.tv2);
        TextView tv3 = helper.getView(R.id.tv3);
        TextView tv4 = helper.getView(R.id.tv4);
        TextView tv5 = helper.getView(R.id.tv5);
        // Even positions are white and odd ones F5F5F5. tv5's inverted test gives the same result,
        // so position 3 shades all five cells grey.
        tv1.setBackgroundResource(helper.getAdapterPosition() % 2 == 0 ? R.color.colorWhite : R.color.colorF5F5F5);
        tv2.setBackgroundResource(helper.getAdapterPosition() % 2 == 0 ? R.color.colorWhite : R.color.colorF5F5F5);
        tv3.setBackgroundResource(helper.getAdapterPosition() % 2 == 0 ? R.color.colorWhite : R.color.colorF5F5F5);
        tv4.setBackgroundResource(helper.getAdapterPosition() % 2 == 0 ? R.color.colorWhite : R.color.colorF5F5F5);
        tv5.setBackgroundResource(helper.getAdapterPosition() % 2 != 0 ? R.color.colorF5F5F5 : R.color.colorWhite);

        // At most the first two comma parts are shown, and a missing part leaves its cell empty. A
        // sku of "红,XL,棉" shows 红 and XL, while "红" leaves tv2 blank.
        String[] split = item.getSku().split(",");
        tv1.setText(split.length > 0 ? split[0] : "");
        tv2.setText(split.length > 1 ? split[1] : "");
        // Prices are shown exactly as their getters return them, prefixed with ￥.
        tv3.setText(String.format("￥%s", item.getSellprice()));
        tv4.setText(String.format("￥%s", item.getYesprice()));
        tv5.setText(String.format("￥%s", item.getNoprice()));
    }

}
