/*
 * Binds each order to an order card: the order number, goods count and total in the header, then a
 * status tag and up to two bottom buttons chosen by the order's sale flag, then a nested list of
 * goods where each goods row holds its own nested list of SKU lines. Each button gets an
 * ItemClickListener. At click time it reads the sale flag again from the same bean and forwards to
 * the OrderClickListener given through setOrderClickListener. The same button can therefore mean
 * different actions, such as cancel, logistics or after-sale, depending on the flag.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.AllOrderBean;
import com.taldazo.jyg.livestreaming.bean.OrderListBean;
import com.taldazo.jyg.livestreaming.utils.MyMath;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class MyOrderAdapter extends BaseQuickAdapter<AllOrderBean, BaseViewHolder> {
    /**
     * May stay null; ItemClickListener.onClick returns early in that case, so buttons do nothing
     * until a listener is set.
     */
    private OrderClickListener orderClickListener;
    public MyOrderAdapter() {
        super(R.layout.item_order);
    }

    public void setOrderClickListener(OrderClickListener orderClickListener) {
        this.orderClickListener = orderClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean item) {
        helper.setText(R.id.tvOrderNumb,String.format("订单编号：%s",item.getOrderlistBean().getOrderid()));
        helper.setText(R.id.tvGoodsNumb,String.format("共%s件商品　　合计",item.getGoodsNumb()));
        helper.setText(R.id.tvGoodsMoney,String.format("￥%s",item.getGoodsMoney()));

        TextView tvTag = helper.getView(R.id.tvTag);
        LinearLayout layoutBottom = helper.getView(R.id.layoutBottom);
        Button btnCancel = helper.getView(R.id.btnCancel);
        Button btnBuy = helper.getView(R.id.btnBuy);
        TextView tvBottom = helper.getView(R.id.tvBottom);

        // Rows are recycled and the switch below only turns controls on, so everything is hidden
        // first. Otherwise a row that last showed a payment order would keep its buttons for a
        // "02" order.
        layoutBottom.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnBuy.setVisibility(View.GONE);
        tvBottom.setVisibility(View.GONE);

        // Both buttons share one listener class; onClick tells them apart by view id, not by which
        // instance was attached.
        btnCancel.setOnClickListener(new ItemClickListener(item,helper.getAdapterPosition()));
        btnBuy.setOnClickListener(new ItemClickListener(item,helper.getAdapterPosition()));

        String saleflag = item.getOrderlistBean().getSaleflag();
        // A null saleflag throws NullPointerException in the string switch. Flags not listed here
        // leave every bottom control hidden.
        switch (saleflag) {
            case "00":
                tvTag.setText("待确认");
                layoutBottom.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.VISIBLE);
                btnBuy.setText("确认订单");
                break;
            // Here the cancel button leads to orderCancel and the buy button to orderBuy with the
            // order amount.
            case "01":
                tvTag.setText("待付款");
                layoutBottom.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.VISIBLE);
                btnBuy.setText("去付款");
                break;
            case "02":
                tvTag.setText("待发货");
                layoutBottom.setVisibility(View.GONE);
                break;
            // The cancel button is relabelled for logistics; onClick maps "03" on btnCancel to
            // logisticsInfo and on btnBuy to orderConfirmGoods.
            case "03":
                tvTag.setText("待收货");
                layoutBottom.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.VISIBLE);
                btnCancel.setText("物流信息");
                btnBuy.setText("确认收货");
                break;
            case "04":
                tvTag.setText("已完成");
                layoutBottom.setVisibility(View.VISIBLE);
                // The review button appears only while at least one goods entry still has
                // iscomment "0".
                if (!isPingjia(item)){
                    btnBuy.setVisibility(View.VISIBLE);
                    btnBuy.setText("评价");
                }
                // A null serflag also throws here. Both the "0" and "3" branches show btnCancel,
                // and onClick sends either one to orderAfterSale, because onClick looks only at
                // saleflag.
                String serflag = item.getOrderlistBean().getSerflag();
                switch (serflag) {
                    case "0":
                        tvBottom.setVisibility(View.GONE);
                        btnCancel.setVisibility(View.VISIBLE);
                        btnCancel.setText("申请售后");
                        break;
                    case "1":
                        tvBottom.setVisibility(View.VISIBLE);
                        tvBottom.setText("已经提交售后");
                        break;
                    case "2":
                        tvBottom.setVisibility(View.VISIBLE);
                        tvBottom.setText("售后审核通过");
                        break;
                    case "3":
                        tvBottom.setVisibility(View.VISIBLE);
                        btnCancel.setVisibility(View.VISIBLE);
                        tvBottom.setText("售后审核不通过");
                        btnCancel.setText("重新提交");
                        break;
                }

                break;
            // For these two states only the tag is set; the bottom area stays hidden from the
            // reset above.
            case "10":
                tvTag.setText("待成团");
                break;
            case "11":
                tvTag.setText("待成单");
                break;
        }

        // A new goods adapter and layout manager are built on every bind. Each goods row in turn
        // builds an SKU adapter in its own convert, so an order shows goods and, under each goods
        // entry, its SKU lines.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        BaseQuickAdapter<AllOrderBean.GoodsBean, BaseViewHolder>
                quickAdapter = new BaseQuickAdapter<AllOrderBean.GoodsBean, BaseViewHolder>(R.layout.item_order_goods,item.getGoodsBeans()) {
            @Override
            protected void convert(BaseViewHolder helper, AllOrderBean.GoodsBean item) {
                GlideUtils.setBackgroudCircular(helper.getView(R.id.ivPic),item.getGoods_img(),10);
                helper.setText(R.id.tvName,item.getGoods_name());
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);

                BaseQuickAdapter<OrderListBean.GoodslistBean, BaseViewHolder>
                        skuAdapter = new BaseQuickAdapter<OrderListBean.GoodslistBean, BaseViewHolder>
                        (R.layout.item_orderconfirm_adapter,item.getSkulistBeans()) {
                    @Override
                    protected void convert(BaseViewHolder helper, OrderListBean.GoodslistBean item) {
                        helper.setText(R.id.tvSize,item.getSku());
                        helper.setText(R.id.tvPrice, String.format("%s*%s", item.getPrice(), item.getSkunum()));
                        // The shown text is price and quantity joined by "*", and the line total
                        // comes from MyMath.mul of the same two values.
                        helper.setText(R.id.tvAllMoney,String.format("￥%s",MyMath.mul(item.getPrice(), item.getSkunum())));
                    }
                };
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(skuAdapter);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(quickAdapter);
    }

    /**
     * Returns true only when no goods entry has iscomment equal to "0", so an empty goods list
     * also gives true. Example: iscomment values "1","0" give false at the second entry and stop
     * the loop. A null iscomment throws, since equals is called on it.
     */
    public boolean isPingjia(AllOrderBean item){
        boolean ispingjia = true;

        for (int i=0;i<item.getGoodsBeans().size();i++){

            if (item.getGoodsBeans().get(i).getIscomment().equals("0")){
                ispingjia = false;
                break;
            }
        }
        return ispingjia;
    }

    /**
     * Holds the bean it was bound with, so a click acts on the order shown when the row was last
     * bound.
     */
    public class ItemClickListener implements View.OnClickListener {
        private AllOrderBean bean;
        private int position;
        public ItemClickListener(AllOrderBean bean,int position) {
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (orderClickListener==null)
                return;
            if (v.getId()==R.id.btnCancel){
                String saleFlag = bean.getOrderlistBean().getSaleflag();
                switch (saleFlag){
                    case "01":
                        orderClickListener.orderCancel(bean.getOrderlistBean().getOrderid());
                        break;
                    case "03":
                        // Uses the image of the first goods entry, so this needs a non-empty goods
                        // list or get(0) throws.
                        orderClickListener.logisticsInfo(bean.getOrderlistBean().getOrderid(),bean.getGoodsBeans().get(0).getGoods_img());
                        break;
                    case "04":
                        orderClickListener.orderAfterSale(bean.getOrderlistBean().getOrderid());
                        break;
                }

            }else if (v.getId()==R.id.btnBuy){
                String saleFlag = bean.getOrderlistBean().getSaleflag();

                switch (saleFlag){
                    case "00":
                        orderClickListener.orderConfirm(bean.getOrderlistBean().getOrderid());
                        break;
                    case "01":
                        orderClickListener.orderBuy(bean.getOrderlistBean().getOrderid(),bean.getOrderlistBean().getAmount());
                        break;
                    case "03":
                        // Passes the number of goods entries, not the sum of their SKU quantities.
                        orderClickListener.orderConfirmGoods(bean.getOrderlistBean().getOrderid(),bean.getGoodsBeans().size());
                        break;
                    case "04":
                       // Passes the whole bean, since a review needs the goods list rather than
                       // just the order id.
                       orderClickListener.orderPingjia(bean);
                        break;
                }
            }
        }
    }

    /**
     * Callbacks for each order action; every method except orderPingjia receives the order id from
     * the order list bean.
     */
    public interface OrderClickListener{
        void orderConfirm(String order);
        void orderBuy(String order,double money);
        void orderCancel(String order);
        void orderPingjia(AllOrderBean allOrderBean);
        void orderAfterSale(String order);
        void orderConfirmGoods(String order,int goodsSize);
        void logisticsInfo(String order,String goodsImg);
    }

}
