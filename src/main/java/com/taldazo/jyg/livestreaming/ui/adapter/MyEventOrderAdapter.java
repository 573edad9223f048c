/*
 * Shows orders for the group-buy or split-order tab, three list levels deep. Each order row holds
 * a list of goods, and each goods row holds a list of SKU lines with price, quantity and line
 * total. The tab position passed at construction fixes the status tag text. Cancel and buy buttons
 * share one listener class, which checks the order's saleflag and passes the order id to the
 * OrderClickListener set by the host. Without a listener, clicks are ignored.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.EventOrderAdapterBean;
import com.taldazo.jyg.livestreaming.bean.EventOrderBean;
import com.taldazo.jyg.livestreaming.utils.MyMath;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class MyEventOrderAdapter extends BaseQuickAdapter<EventOrderAdapterBean, BaseViewHolder> {

    /**
     * Tab index from the constructor. 4 selects the group-buy tag, and any other value selects the
     * split-order tag.
     */
    private int position;

    public MyEventOrderAdapter(int position) {
        super(R.layout.item_order);
        this.position = position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, EventOrderAdapterBean item) {
        helper.setText(R.id.tvOrderNumb, String.format("订单编号：%s", item.getOrderlistBean().getOrderid()));
        helper.setText(R.id.tvGoodsNumb, String.format("共%s件商品　　合计", item.getGoodsNumb()));
        helper.setText(R.id.tvGoodsMoney, String.format("￥%s", item.getGoodsMoney()));

        TextView tvTag = helper.getView(R.id.tvTag);
        LinearLayout layoutBottom = helper.getView(R.id.layoutBottom);
        Button btnCancel = helper.getView(R.id.btnCancel);
        Button btnBuy = helper.getView(R.id.btnBuy);
        TextView tvBottom = helper.getView(R.id.tvBottom);
        // All four bottom views are set hidden on every bind, so a recycled row starts from this
        // state.
        layoutBottom.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnBuy.setVisibility(View.GONE);
        tvBottom.setVisibility(View.GONE);
        // A new listener holding this row's bean is attached on each bind, so a recycled button
        // acts on the current order.
        btnCancel.setOnClickListener(new ItemClickListener(item));
        btnBuy.setOnClickListener(new ItemClickListener(item));

        tvTag.setText(position == 4 ? "待成团" : "待成单");

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // Goods and their SKU lists come from the item's own lists. A new adapter pair is built on
        // every bind.
        BaseQuickAdapter<EventOrderAdapterBean.GoodsBean, BaseViewHolder> adapter = new BaseQuickAdapter<EventOrderAdapterBean.GoodsBean, BaseViewHolder>(R.layout.item_order_goods, item.getGoodsBeans()) {
            @Override
            protected void convert(BaseViewHolder helper, EventOrderAdapterBean.GoodsBean item) {
                GlideUtils.setBackgroudCircular(helper.getView(R.id.ivPic), item.getGoods_img(), 10);
                helper.setText(R.id.tvName, item.getGoods_name());

                RecyclerView recyclerView = helper.getView(R.id.recyclerView);

                BaseQuickAdapter<EventOrderBean.GoodslistBean, BaseViewHolder> adapter = new BaseQuickAdapter<EventOrderBean.GoodslistBean, BaseViewHolder>(R.layout.item_orderconfirm_adapter, item.getSkulistBeans()) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void convert(BaseViewHolder helper, EventOrderBean.GoodslistBean item) {
                        helper.setText(R.id.tvSize, item.getSku());
                        helper.setText(R.id.tvPrice, String.format("%s*%s", item.getPrice(), item.getSkunum()));
                        // The line total multiplies unit price by quantity through MyMath, so a
                        // price of 12.5 and 2 units give a total of 25.
                        helper.setText(R.id.tvAllMoney, String.format("￥%s", MyMath.mul(item.getPrice(), item.getSkunum())));
                    }
                };
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(adapter);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Holds the order row it was created for and routes clicks by button id and the order's
     * saleflag.
     */
    public class ItemClickListener implements View.OnClickListener {
        private EventOrderAdapterBean bean;

        public ItemClickListener(EventOrderAdapterBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Until setOrderClickListener is called, clicks do nothing.
            if (orderClickListener == null)
                return;
            if (v.getId() == R.id.btnCancel) {
                //待成单状态 取消按钮操作
                switch (bean.getOrderlistBean().getSaleflag()) {
                    case "01":
                        // 用户取消订单
                        orderClickListener.orderCancel(bean.getOrderlistBean().getOrderid());
                        break;
                    // Saleflag 04 on the cancel button requests after-sale handling. Flags other
                    // than 01 and 04 do nothing.
                    case "04":
                        orderClickListener.orderAfterSale(bean.getOrderlistBean().getOrderid());
                        break;
                }
            } else if (v.getId() == R.id.btnBuy) {
                //待成单状态 购买按钮操作
                switch (bean.getOrderlistBean().getSaleflag()) {
                    // On the buy button, 00 confirms, 01 pays with the order amount and 03
                    // confirms receipt. Any other flag does nothing.
                    case "00":
                        orderClickListener.orderConfirm(bean.getOrderlistBean().getOrderid());
                        break;
                    case "01":
                        // 用户支付订单
                        orderClickListener.orderBuy(bean.getOrderlistBean().getOrderid(), bean.getOrderlistBean().getAmount());
                        break;
                    case "03":
                        //确认收货
                        orderClickListener.orderConfirmGoods(bean.getOrderlistBean().getOrderid(), bean.getGoodsBeans().size());
                        break;
                }
            }
        }
    }

    public void setOrderClickListener(OrderClickListener orderClickListener) {
        this.orderClickListener = orderClickListener;
    }

    /**
     * Receiver for order actions. It stays null until set, which the click listener checks.
     */
    private OrderClickListener orderClickListener;

    /**
     * Callbacks for order actions, each keyed by order id. orderBuy also receives the amount, and
     * orderConfirmGoods the goods count.
     */
    public interface OrderClickListener {
        void orderBuy(String orderId, double hasPrice);

        void orderConfirm(String orderId);

        void orderCancel(String orderId);

        void orderAfterSale(String orderId);

        void orderConfirmGoods(String orderId, int numb);
    }
}
