/*
 * Shows an order confirmation screen for goods. It takes an order summary from the intent extras
 * and turns it into a GoodsDownOrderBean, then renders the totals, the item lines and the shipping
 * address. init runs before initView, which reads goodsDownOrderBean and sets discountId and
 * payAmount. Picking an address or a coupon starts other activities, and onActivityResult uses
 * their results to update the bean, discountId and payAmount. Confirming sends these values to
 * ApiUtils.orderSure and opens OrderPayActivity on success, while the addressisempty flag ("1"
 * when no address, "0" otherwise) controls both the address panel and whether confirmation is
 * allowed.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.AddressListBean;
import com.taldazo.jyg.livestreaming.bean.GoodsDownOrderBean;
import com.taldazo.jyg.livestreaming.bean.GoodsDownOrderNoAddressBean;
import com.taldazo.jyg.livestreaming.bean.OrderDownDataBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.MyMath;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;

import java.io.Serializable;

/**
 * 确认订单
 */
public class OrderConfirmGoodsActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tvPostMoney)
    TextView tvPostMoney;
    @BindView(R.id.tvAddressInfo)
    TextView tvAddressInfo;
    @BindView(R.id.tvAddressDetail)
    TextView tvAddressDetail;
    @BindView(R.id.tvAddAddress)
    TextView tvAddAddress;
    @BindView(R.id.cardView1)
    CardView cardView1;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.tvYHQ)
    TextView tvYHQ;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.editBZ)
    EditText editBZ;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvDiscounts)
    TextView tvDiscounts;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    /**
     * The screen's single source of order data: built or cast in init, then changed when an
     * address is picked.
     */
    private GoodsDownOrderBean goodsDownOrderBean;
    private BaseQuickAdapter<OrderDownDataBean, BaseViewHolder> adapter;
    /**
     * Coupon id sent with the order: it starts as the bean's couponsid and is replaced by the
     * value the coupon picker returns, which may be null.
     */
    private String discountId;
    /**
     * Total shown in tvAllMoney and passed to payment.
     */
    private String payAmount;
    /**
     * bis and roomid come from the extras and are passed on unchanged: roomid to orderSure, bis to
     * OrderPayActivity.
     */
    private String bis;
    private String roomid;

    /**
     * Puts the order (which has an address), bis and roomid under the keys that init reads, then
     * starts this screen.
     */
    public static void newIntent(Context context, GoodsDownOrderBean goodsDownOrderBean, String bis, String roomid) {
        Intent intent = new Intent(context, OrderConfirmGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", goodsDownOrderBean);
        bundle.putString("bis", bis);
        bundle.putString("roomid", roomid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Uses the same keys as the other overload; init tells the two apart by the runtime type of
     * the "bean" extra.
     */
    public static void newIntent(Context context, GoodsDownOrderNoAddressBean goodsDownOrderBean, String bis, String roomid) {
        Intent intent = new Intent(context, OrderConfirmGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", goodsDownOrderBean);
        bundle.putString("bis", bis);
        bundle.putString("roomid", roomid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ordercart_confirm;
    }

    @Override
    protected void init() {
        // Without extras, none of the fields are set here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bis = bundle.getString("bis");
            roomid = bundle.getString("roomid");
            Serializable serializable = getIntent().getExtras().getSerializable("bean");
            // An order without an address is copied field by field into a GoodsDownOrderBean with
            // an empty AddressBean, so the rest of the screen deals with one type; addressisempty
            // "1" marks that no address has been chosen yet.
            if (serializable instanceof GoodsDownOrderNoAddressBean) {
                GoodsDownOrderNoAddressBean bean = (GoodsDownOrderNoAddressBean) bundle.getSerializable("bean");

                goodsDownOrderBean = new GoodsDownOrderBean();
                goodsDownOrderBean.setAddress(new GoodsDownOrderBean.AddressBean());
                goodsDownOrderBean.setData(bean.getData());
                goodsDownOrderBean.setAddressisempty("1");
                goodsDownOrderBean.setAmount(bean.getAmount());
                goodsDownOrderBean.setCoumoney(bean.getCoumoney());
                goodsDownOrderBean.setCouponsid(bean.getCouponsid());
                goodsDownOrderBean.setDatacount(bean.getDatacount());
                goodsDownOrderBean.setDiscount(bean.getDiscount());
                goodsDownOrderBean.setDiscountmoney(bean.getDiscountmoney());
                goodsDownOrderBean.setIscoupons(bean.getIscoupons());
                goodsDownOrderBean.setOrderid(bean.getOrderid());
                goodsDownOrderBean.setMsg(bean.getMsg());
                goodsDownOrderBean.setPostmoney(bean.getPostmoney());
                goodsDownOrderBean.setStatus(bean.getStatus());
            } else if (serializable instanceof GoodsDownOrderBean) {
                goodsDownOrderBean = (GoodsDownOrderBean) bundle.getSerializable("bean");
                if (goodsDownOrderBean != null)
                    goodsDownOrderBean.setAddressisempty("0");
            }
        }
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "确认订单");
        // The starting coupon and total come from the order summary; onActivityResult may replace
        // both later.
        discountId = goodsDownOrderBean.getCouponsid();
        payAmount = String.valueOf(goodsDownOrderBean.getAmount());
        /*优惠券*/
        tvYHQ.setText(String.format("-￥%s", goodsDownOrderBean.getCoumoney()));
        tvPostMoney.setText(String.format("￥%s", goodsDownOrderBean.getPostmoney()));
        tvAllMoney.setText(String.format("￥%s", goodsDownOrderBean.getAmount()));
        // Example: discount "9" and discountmoney 5 give "(折扣9,优惠5元)".
        tvDiscounts.setText(String.format("(折扣%s,优惠%s元)", goodsDownOrderBean.getDiscount(), goodsDownOrderBean.getDiscountmoney()));
        initAdapter();
        initAddress();
    }

    private void initAdapter() {
        // Rows come from the bean's data list; each row shows the sku, a unit price × quantity
        // label and the line total.
        adapter = new BaseQuickAdapter<OrderDownDataBean, BaseViewHolder>(R.layout.item_orderconfirm_adapter, goodsDownOrderBean.getData()) {

            @Override
            protected void convert(BaseViewHolder helper, OrderDownDataBean item) {
                helper.setText(R.id.tvSize, item.getSku());
                // A bispromote of "0" uses the regular price; any other value uses bactiveprice.
                // Example: price 12.5 and skunum 2 give the label "￥12.5×2", and the total comes
                // from MyMath.mul(12.5, 2).
                if (item.getBispromote().equals("0")) {
                    helper.setText(R.id.tvPrice, String.format("￥%s×%s", item.getPrice(), item.getSkunum()));
                    helper.setText(R.id.tvAllMoney, String.format("￥%s", MyMath.mul(item.getPrice(), item.getSkunum())));
                } else {
                    helper.setText(R.id.tvPrice, String.format("￥%s×%s", item.getBactiveprice(), item.getSkunum()));
                    helper.setText(R.id.tvAllMoney, String.format("￥%s", MyMath.mul(item.getBactiveprice(), item.getSkunum())));
                }
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called at start and again after an address is picked; INVISIBLE rather than GONE keeps each
     * view's layout space, so the card does not change size when switching between the two states.
     */
    private void initAddress() {
        if ("1".equals(goodsDownOrderBean.getAddressisempty())) {
            iv1.setVisibility(View.INVISIBLE);
            tvAddressInfo.setVisibility(View.INVISIBLE);
            tvAddressDetail.setVisibility(View.INVISIBLE);
            tvAddAddress.setVisibility(View.VISIBLE);
        } else {
            iv1.setVisibility(View.VISIBLE);
            tvAddressInfo.setVisibility(View.VISIBLE);
            tvAddressDetail.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.INVISIBLE);
            // Receiver and mobile are separated by a full-width space.
            tvAddressInfo.setText(String.format("%s　%s", goodsDownOrderBean.getAddress().getReceiver(), goodsDownOrderBean.getAddress().getMobile()));
            tvAddressDetail.setText(String.format("%s%s", goodsDownOrderBean.getAddress().getAreaname(), goodsDownOrderBean.getAddress().getRoomaddress()));
        }
    }

    /**
     * Request codes 101 and 102 match the cases handled in onActivityResult.
     */
    @OnClick({R.id.btnConfirm, R.id.layoutAddress, R.id.tvYHQ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                orderSure();
                break;
            case R.id.layoutAddress:
                startActivityForResult(AddressManagerActivity.class, 101);
                break;
            case R.id.tvYHQ:
                OrderDiscountActivity.newIntent(this, 102, goodsDownOrderBean.getOrderid());
                break;
        }
    }

    private void orderSure() {
        // Blocks submission until an address has been picked; the toast asks the user to choose
        // one.
        if (goodsDownOrderBean.getAddressisempty().equals("1")) {
            toastShort("请选择收货地址!!");
            return;
        }
        // Sends the order id, the current discountId, the chosen address id, an empty string, the
        // remark text and roomid. On success the payment screen opens with payAmount, so a coupon
        // picked after launch changes the amount passed on.
        ApiUtils.orderSure(goodsDownOrderBean.getOrderid(), discountId, goodsDownOrderBean.getAddress().getAddressid(),
                "", editBZ.getText().toString(), roomid, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Opens payment with the total shown in tvAllMoney.
                        OrderPayActivity.newIntent(mContext, bis, goodsDownOrderBean.getOrderid(), payAmount, 0);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; if a picker is cancelled, nothing here changes.
        if (-1 == resultCode) {
            AddressListBean.DataBean addressBean = null;
            switch (requestCode) {
                case 101:
                    if (data != null) {
                        if (data.getExtras() != null) {
                            // The address picker returns an AddressListBean.DataBean under
                            // "address"; it is converted into the order's AddressBean, the flag is
                            // set to "0" and the panel is redrawn.
                            addressBean = (AddressListBean.DataBean) data.getExtras().getSerializable("address");
                        }
                        if (addressBean != null) {
                            GoodsDownOrderBean.AddressBean bean = new GoodsDownOrderBean.AddressBean();
                            bean.setAreaname(addressBean.getAreaname());
                            bean.setRoomaddress(addressBean.getRoomaddress());
                            bean.setMobile(addressBean.getMobile());
                            bean.setReceiver(addressBean.getReceiver());
                            bean.setSex(addressBean.getSex());
                            // The list item's id becomes addressid, which orderSure submits.
                            bean.setAddressid(addressBean.getId());
                            goodsDownOrderBean.setAddress(bean);
                            goodsDownOrderBean.setAddressisempty("0");
                            initAddress();
                        }
                    }
                    break;
                case 102:
                    if (data != null && data.getExtras() != null) {
                        Bundle bundle = data.getExtras();
                        // The coupon picker returns "discountId" and the amount under the key
                        // "discountMonty"; getDouble gives 0.0 when that key is missing.
                        discountId = bundle.getString("discountId", null);
                        double money = bundle.getDouble("discountMonty");
                        tvYHQ.setText(String.format("-￥%s", money));
                        // Subtracts the difference between the picked coupon and the original
                        // coumoney from the bean's amount. Example: amount 100, coumoney 10 and a
                        // picked coupon of 15 give 100 − (15 − 10) = 95, while picking 5 gives
                        // 105. The calculation always starts from the unchanged amount, so
                        // repeated picks do not add up.
                        payAmount = String.valueOf(MyMath.sub(goodsDownOrderBean.getAmount(), MyMath.sub(money, goodsDownOrderBean.getCoumoney())));
                        tvAllMoney.setText(String.format("￥%s", payAmount));
                    }
                    break;
            }
        }
    }
}
