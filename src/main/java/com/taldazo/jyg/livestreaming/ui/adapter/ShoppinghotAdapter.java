/*
 * Binds recommended goods into item_cart_recommend cards showing a rounded image, the name, the
 * wholesale price with a ￥ prefix and the label code in the fire badge.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.ShoppingHotBean;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class ShoppinghotAdapter extends BaseQuickAdapter<ShoppingHotBean.DataBean, BaseViewHolder> {
    public ShoppinghotAdapter() {
        super(R.layout.item_cart_recommend);
    }

    /**
     * The view-count layout is hidden on every card in this list.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShoppingHotBean.DataBean item) {
            // 商品图片
            GlideUtils.setBackgroudCircular((ImageView) helper.getView(R.id.ivPic), item.getGoods_img(), 10);
            // 观看数
            helper.getView(R.id.layoutSeeNumb).setVisibility(View.GONE);
            // 名称
            helper.setText(R.id.tvName, item.getGoods_name());
            // 价格
            helper.setText(R.id.tvPrice, String.format("￥%s", item.getSkuwholeprice()));
            // 火
            helper.setText(R.id.tvFire, item.getLabelcode());
    }
}
