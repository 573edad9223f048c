/*
 * Binds each goods entry on the order confirmation screen: a rounded image, the name and a nested
 * list of its SKU lines with unit price × quantity and line total. getSkuPrice selects a tier
 * price from three quantity thresholds of the goods data.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.OrderConfirmBean;
import com.taldazo.jyg.livestreaming.bean.OrderConfirmData;
import com.taldazo.jyg.livestreaming.utils.MyMath;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class OrderConfirmAdapter extends BaseQuickAdapter<OrderConfirmData,BaseViewHolder> {
    public OrderConfirmAdapter() {
        super(R.layout.item_order_confirm);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfirmData item) {
        GlideUtils.setBackgroudCircular((ImageView) helper.getView(R.id.ivPic),item.getGoodsdataBean().getGoods_img(),10);
        helper.setText(R.id.tvName,item.getGoodsdataBean().getGoods_name());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        
        // A fresh SKU adapter and layout manager are created on every bind of the goods row.
        BaseQuickAdapter<OrderConfirmBean.SkudataBean,BaseViewHolder>
                skusAdpater = new BaseQuickAdapter<OrderConfirmBean.SkudataBean, BaseViewHolder>(R.layout.item_orderconfirm_adapter,
                item.getSkudataBeans()) {
            @Override
            protected void convert(BaseViewHolder helper, OrderConfirmBean.SkudataBean item) {
                TextView tvSize = helper.getView(R.id.tvSize);
                tvSize.setText(item.getSku());
                helper.setText(R.id.tvPrice, String.format("￥%s×%s", item.getPrice(), item.getGoodsnum()));
                helper.setText(R.id.tvAllMoney, String.format("￥%s", MyMath.mul(item.getPrice(), item.getGoodsnum())));
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(skusAdpater);
    }

    /**
     * Below s1num gives s1price; from s2num up to but not including s3num gives s2price; all other
     * quantities give s3price. Example with s1num 10, s2num 10, s3num 50: n=5 gives s1price, n=20
     * gives s2price, n=50 gives s3price.
     */
    private double getSkuPrice(OrderConfirmData item,int n){
        double price;
        if (n<item.getGoodsdataBean().getS1num()){
            price = item.getGoodsdataBean().getS1price();
        }else if (n>=item.getGoodsdataBean().getS2num()&&n<item.getGoodsdataBean().getS3num()){
            price = item.getGoodsdataBean().getS2price();
        }else {
            price = item.getGoodsdataBean().getS3price();
        }
        return price;
    }
}
