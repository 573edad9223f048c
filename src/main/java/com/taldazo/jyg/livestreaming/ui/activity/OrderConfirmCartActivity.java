/*
 * Shows a cart order for confirmation, lets the user choose an address and a coupon, and submits
 * the order. Either newIntent overload stores its bean under the "bean" extra; init turns it into
 * a single OrderConfirmBean whose addressisempty flag records whether an address is present.
 * initView relies on that bean to fill the price labels, the goods list and the address block. The
 * address picker (request 101) and the coupon picker (request 102) report back through
 * onActivityResult, which updates the bean, discountId and payAmount. The confirm button reads
 * that shared state to submit the order and then open payment.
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

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.AddressListBean;
import com.taldazo.jyg.livestreaming.bean.OrderConfirmBean;
import com.taldazo.jyg.livestreaming.bean.OrderConfirmData;
import com.taldazo.jyg.livestreaming.bean.OrderConfirmNoAddressBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.OrderConfirmAdapter;
import com.taldazo.jyg.livestreaming.utils.MyMath;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预生成购物车订单
 */
public class OrderConfirmCartActivity extends BasicActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.iv1)
    ImageView iv1;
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
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.tvPostMoney)
    TextView tvPostMoney;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvDiscounts)
    TextView tvDiscounts;

    private OrderConfirmBean orderConfirmBean;
    private OrderConfirmAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_ordercart_confirm;
    }

    private String discountId;

    /**
     * Total passed to the payment screen. It starts as the bean's amount and follows the total
     * shown in tvAllMoney after a coupon is picked.
     */
    private String payAmount;

    /**
     * Starts this screen for an order that already has an address; init tells this bean apart from
     * the no-address bean only by its runtime type under the shared "bean" key.
     */
    public static void newIntent(Context activityContext, OrderConfirmBean orderConfirmBean) {
        Intent intent1 = new Intent(activityContext, OrderConfirmCartActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", orderConfirmBean);
        intent1.putExtras(bundle);
        activityContext.startActivity(intent1);
    }

    /***
     * 待生成订单无地址
     */
    public static void newIntent(Context activityContext, OrderConfirmNoAddressBean orderConfirmNoAddressBean) {
        // Uses the same "bean" key as the other overload, so init must check the type with
        // instanceof rather than relying on the key.
        Intent intent1 = new Intent(activityContext, OrderConfirmCartActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", orderConfirmNoAddressBean);
        intent1.putExtras(bundle);
        activityContext.startActivity(intent1);
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Serializable o = getIntent().getExtras().getSerializable("bean");
            // A no-address bean is copied field by field into a fresh OrderConfirmBean, so the
            // rest of the screen handles a single type; the address itself is left unset.
            if (o instanceof OrderConfirmNoAddressBean) {
                OrderConfirmNoAddressBean noAddressBean = (OrderConfirmNoAddressBean) bundle.getSerializable("bean");
                if (noAddressBean == null) {
                    return;
                }
                orderConfirmBean = new OrderConfirmBean();
                orderConfirmBean.setMsg(noAddressBean.getMsg());
                orderConfirmBean.setAmount(noAddressBean.getAmount());
                orderConfirmBean.setOrderid(noAddressBean.getOrderid());
                orderConfirmBean.setPostmoney(noAddressBean.getPostmoney());
                orderConfirmBean.setDiscountmoney(noAddressBean.getDiscountmoney());
                orderConfirmBean.setDiscount(noAddressBean.getDiscount());
                orderConfirmBean.setCouponsid(noAddressBean.getCouponsid());
                orderConfirmBean.setSkudatacount(noAddressBean.getSkudatacount());
                // "1" marks a missing address; initAddress hides the address lines and orderSure
                // refuses to submit until a picked address sets it back to "0".
                orderConfirmBean.setAddressisempty("1");
                orderConfirmBean.setIscoupons(noAddressBean.getIscoupons());
                orderConfirmBean.setCoumoney(noAddressBean.getCoumoney());
                orderConfirmBean.setTotalnum(noAddressBean.getTotalnum());
                orderConfirmBean.setGoodsdatacount(noAddressBean.getGoodsdatacount());
                orderConfirmBean.setStatus(noAddressBean.getStatus());
                orderConfirmBean.setSkudata(noAddressBean.getSkudata());
                orderConfirmBean.setGoodsdata(noAddressBean.getGoodsdata());

            } else if (o instanceof OrderConfirmBean) {
                orderConfirmBean = (OrderConfirmBean) bundle.getSerializable("bean");
                if (orderConfirmBean != null)
                    orderConfirmBean.setAddressisempty("0");

            }
        }
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "确认订单");
        // Starts from the coupon the server already applied; a coupon picked through request 102
        // replaces it, and orderSure sends whichever value is current.
        discountId = orderConfirmBean.getCouponsid();
        payAmount = String.valueOf(orderConfirmBean.getAmount());
        // The coupon label starts from coumoney, and the coupon picker result overwrites it later.
        tvYHQ.setText(String.format("-￥%s", orderConfirmBean.getCoumoney()));
        tvPostMoney.setText(String.format("￥%s", orderConfirmBean.getPostmoney()));
        tvAllMoney.setText(String.format("￥%s", orderConfirmBean.getAmount()));
        tvDiscounts.setText(String.format("(折扣%s,优惠%s元)", orderConfirmBean.getDiscount(), orderConfirmBean.getDiscountmoney()));
        initAdapter();
        initAddress();
    }

    /**
     * Builds one OrderConfirmData per goods entry, each holding the skus that share its goodsid.
     */
    private void initAdapter() {
        adapter = new OrderConfirmAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        List<OrderConfirmData> datas = new ArrayList<OrderConfirmData>();
        for (int i = 0; i < orderConfirmBean.getGoodsdata().size(); i++) {
            OrderConfirmData data = new OrderConfirmData();
            data.setGoodsdataBean(orderConfirmBean.getGoodsdata().get(i));
            List<OrderConfirmBean.SkudataBean> skudataBeans = new ArrayList<>();
            // Move every sku of this goods out of the shared sku list
            for (int skuIndex = 0; skuIndex < orderConfirmBean.getSkudata().size(); skuIndex++) {
                if (orderConfirmBean.getSkudata().get(skuIndex).getGoodsid().equals(orderConfirmBean.getGoodsdata().get(i).getGoodsid())) {
                    skudataBeans.add(orderConfirmBean.getSkudata().get(skuIndex));
                    orderConfirmBean.getSkudata().remove(skuIndex);
                    // Steps back after a removal because the next sku has shifted into this index.
                    // For example, with skus [A, A, B] and goods A, index 0 is removed, the loop
                    // returns to 0, the second A is removed, and B is kept. Each sku is claimed by
                    // the first goods with its goodsid, and the bean's sku list is left holding
                    // only unmatched skus.
                    skuIndex--;
                }
            }
            data.setSkudataBeans(skudataBeans);
            datas.add(data);
        }
        adapter.setNewData(datas);
    }

    private void initAddress() {
        // Only the exact string "1" takes the empty branch; any other value reads the address
        // fields.
        if ("1".equals(orderConfirmBean.getAddressisempty())) {
            iv1.setVisibility(View.INVISIBLE);
            tvAddressInfo.setVisibility(View.INVISIBLE);
            tvAddressDetail.setVisibility(View.INVISIBLE);
            tvAddAddress.setVisibility(View.VISIBLE);
        } else {
            iv1.setVisibility(View.VISIBLE);
            tvAddressInfo.setVisibility(View.VISIBLE);
            tvAddressDetail.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.INVISIBLE);
            tvAddressInfo.setText(String.format("%s　%s", orderConfirmBean.getAddress().getReceiver(), orderConfirmBean.getAddress().getMobile()));
            tvAddressDetail.setText(String.format("%s%s", orderConfirmBean.getAddress().getAreaname(), orderConfirmBean.getAddress().getRoomaddress()));
        }
    }

    /**
     * These three views receive their listeners from the binding class, and each listener forwards
     * here.
     */
    @OnClick({R.id.btnConfirm, R.id.layoutAddress, R.id.tvYHQ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                orderSure();
                break;
            case R.id.layoutAddress:
                // The chosen address comes back in onActivityResult under request 101.
                startActivityForResult(AddressManagerActivity.class, 101);
                break;
            case R.id.tvYHQ:
                // The chosen coupon comes back in onActivityResult under request 102, keyed by
                // this order id.
                OrderDiscountActivity.newIntent(this, 102, orderConfirmBean.getOrderid());
                break;
        }
    }

    private void orderSure() {
        // Stops submission while no address has been set, since the request below needs
        // getAddress().getId().
        if (orderConfirmBean.getAddressisempty().equals("1")) {
            toastShort("请选择收货地址!!");
            return;
        }
        // Sends the order id, the current discountId, the chosen address id, an empty string, the
        // remark typed into editBZ, and null.
        ApiUtils.orderSure(orderConfirmBean.getOrderid(), discountId, orderConfirmBean.getAddress().getId(), "", editBZ.getText().toString(), null, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String tag, String info) {
                // The payment screen opens only on success and gets the total shown in
                // tvAllMoney, including any coupon change.
                OrderPayActivity.newIntent(mContext, "0", orderConfirmBean.getOrderid(), payAmount, 1);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the address, coupon and totals
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 101:
                        AddressListBean.DataBean eventBaseDataAddress = null;
                        if (data != null) {
                            if (data.getExtras() != null) {
                                Bundle bundle = data.getExtras();
                                // The picker returns its selection as an AddressListBean.DataBean
                                // under "address"; if the extras are missing, the value stays null
                                // and nothing changes.
                                eventBaseDataAddress = (AddressListBean.DataBean) bundle.getSerializable("address");
                            }
                        }
                        if (eventBaseDataAddress != null) {
                            // Copies the picked address into the bean's own AddressBean type,
                            // because initAddress and orderSure read the address from there.
                            OrderConfirmBean.AddressBean addressBean = new OrderConfirmBean.AddressBean();
                            addressBean.setAreaname(eventBaseDataAddress.getAreaname());
                            addressBean.setRoomaddress(eventBaseDataAddress.getRoomaddress());
                            addressBean.setMobile(eventBaseDataAddress.getMobile());
                            addressBean.setReceiver(eventBaseDataAddress.getReceiver());
                            addressBean.setSex(eventBaseDataAddress.getSex());
                            addressBean.setId(eventBaseDataAddress.getId());
                            orderConfirmBean.setAddress(addressBean);
                            orderConfirmBean.setAddressisempty("0");
                            initAddress();
                        }
                        break;
                    case 102:
                        if (data != null) {
                            if (data.getExtras() != null) {
                                Bundle bundle = data.getExtras();
                                // Defaults to null when the key is absent, which replaces the
                                // coupon id sent by orderSure.
                                discountId = bundle.getString("discountId", null);
                                // getDouble returns 0.0 if "discountMonty" is missing.
                                double discountMonty = bundle.getDouble("discountMonty");
                                tvYHQ.setText(String.format("-￥%s", discountMonty));
                                // Adjusts the total by the change in coupon value relative to the
                                // coupon already counted in the bean's amount. Assuming
                                // MyMath.sub(a, b) gives a − b, an amount of 100 with coumoney 10
                                // and a newly picked coupon of 15 gives 100 − (15 − 10) = 95.
                                payAmount = String.valueOf(MyMath.sub(orderConfirmBean.getAmount(), MyMath.sub(discountMonty,orderConfirmBean.getCoumoney())));
                                tvAllMoney.setText(String.format("￥%s", payAmount));
                            }
                        }
                        break;
                }
                break;
        }
    }
}
