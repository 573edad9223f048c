/*
 * Lets the user pick one of two payment options for an existing order, submit it, and then move on
 * to the order list. The order id, amount, bispromote flag and origin type arrive as Intent
 * extras, which init reads. The radio group keeps payType in step with the selection, and the pay
 * button sends all of these values through ApiUtils.orderPay. A success can come from that call or
 * from a pay result delivered through the PayListenerUtils registration, which initView adds and
 * onDestroy removes. Either way, the confirm screens for the origin are closed and MyOrderActivity
 * is opened. Leaving through the toolbar or the back key first asks via a dialog.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.ActivityManager;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.WxPayBean;
import com.taldazo.jyg.livestreaming.bus.OrderRefreshBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.pay.PayListenerUtils;
import com.taldazo.jyg.livestreaming.pay.PayResultListener;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单支付页面
 */
public class OrderPayActivity extends BasicActivity implements PayResultListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;//标题
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.radioBtn1)
    RadioButton radioBtn1;
    @BindView(R.id.radioBtn2)
    RadioButton radioBtn2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btnPay)
    Button btnPay;//支付按钮
    private String orderId;//订单id
    /**
     * Stays 0 until the radio group reports a change, so a payment submitted without touching the
     * group is sent with 0.
     */
    private int payType;//0.radioBtn1，1.radioBtn2
    private String payMoney;//支付金额
    /**
     * Never null after init, because either the Bundle default or the empty-string fallback covers
     * a missing extra, so the equals calls below cannot throw.
     */
    private String bispromote;//决定支付后打开的订单列表页

    /**
     * Read with getInt, which yields 0 when the key is absent, so a launch without this extra is
     * handled like the 0 case.
     */
    private int intentType;//0.立即购买，1.购物车

    /**
     * The launch path that fills all four extras that init reads; for example, intentType 1 later
     * makes the exit and success paths close OrderConfirmCartActivity.
     */
    public static void newIntent(Context context, String bispromote, String orderId, String payMoney, int intentType) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bispromote", bispromote);
        bundle.putString("orderId", orderId);
        bundle.putString("payMoney", payMoney);
        bundle.putInt("intentType", intentType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Each extra is read separately with a fallback, so a launch with no Bundle leaves the
        // strings empty rather than null.
        orderId = getIntent().getExtras() != null ? getIntent().getExtras().getString("orderId", "") : "";
        payMoney = getIntent().getExtras() != null ? getIntent().getExtras().getString("payMoney", "") : "";
        bispromote = getIntent().getExtras() != null ? getIntent().getExtras().getString("bispromote", "") : "";
        intentType = getIntent().getExtras() != null ? getIntent().getExtras().getInt("intentType") : intentType;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolBar);
        // Must be registered before any payment starts so that onPaySuccess can be called back;
        // onDestroy removes it again.
        PayListenerUtils.getInstance(mContext).addListener(this);//注册监听支付结果
        tvTitle.setText("选择支付方式");
        toolBar.setNavigationOnClickListener(view -> {
            // Shows the same exit dialog as onBackPressed, but leaves through finish() instead of
            // the default back handling.
            DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_exit, 40, (holder, dialog1) -> {
                holder.setText(R.id.tvContent, "退出保存订单10分钟，请前往订单列表支付！！");
                holder.getView(R.id.tvCancel).setOnClickListener(v -> {
                    dialog1.dismiss();
                    finish();
                });
                holder.getView(R.id.tvConfirm).setOnClickListener(v -> {
                    // Confirm closes only the confirm screen that matches the origin, and any
                    // other intentType closes nothing; it then posts OrderRefreshBus so
                    // subscribers can reload orders before this page finishes.
                    if (intentType == 0) {
                        ActivityManager.getAppManager().finishActivity(OrderConfirmGoodsActivity.class);
                    } else if (intentType == 1) {
                        ActivityManager.getAppManager().finishActivity(OrderConfirmCartActivity.class);
                    }
                    EventBus.getDefault().post(new OrderRefreshBus());
                    finish();
                    dialog1.dismiss();
                });
            });
        });
        initRadioGroupListener();
        btnPay.setOnClickListener(view -> {
            // Submits through payOrderCeshi, which navigates as soon as the server reports
            // success, without waiting for the pay listener.
            payOrderCeshi();
        });
    }

    /**
     * 初始化RadioButton监听
     */
    private void initRadioGroupListener() {
        // Checked ids other than the two buttons leave payType unchanged.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioBtn1:
                    payType = 0;
                    break;
                case R.id.radioBtn2:
                    payType = 1;
                    break;
            }
        });
    }

    /**
     * 订单支付(测试用)
     */
    private void payOrderCeshi() {
        ApiUtils.orderPay(orderId, payType, payMoney, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String message) {
                // Mirrors onPaySuccess: intentType 0 closes the goods confirm, detail and size
                // screens, while any other value closes only the cart confirm screen.
                if (intentType == 0) {
                    ActivityManager.getAppManager().finishActivity(OrderConfirmGoodsActivity.class, GoodsDetailActivity.class, GoodsSizeActivity.class, OrderConfirmGoodsActivity.class);
                } else {
                    ActivityManager.getAppManager().finishActivity(OrderConfirmCartActivity.class);
                }
                // bispromote chooses the number passed to MyOrderActivity: "1" gives 4, "2" gives
                // 5, and anything else, including "", gives 2.
                if (bispromote.equals("1")) {
                    MyOrderActivity.newIntent(mContext, 4);
                } else if (bispromote.equals("2")) {
                    MyOrderActivity.newIntent(mContext, 5);
                } else {
                    MyOrderActivity.newIntent(mContext, 2);
                }
                // Finishing after starting MyOrderActivity takes this page off the back stack, so
                // back from the order list does not return here.
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 订单支付
     */
    private void payOrder() {
        ApiUtils.orderPay(orderId, payType, "0.01", new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String message) {
                WxPayBean wxPayBean = new Gson().fromJson(data, WxPayBean.class);
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, wxPayBean.getData().getAppid(), false);
                iwxapi.registerApp(wxPayBean.getData().getAppid());
                PayReq payReq = new PayReq();
                payReq.appId = wxPayBean.getData().getAppid();//第一步拿到appid
                payReq.partnerId = wxPayBean.getData().getPartnerid();
                payReq.prepayId = wxPayBean.getData().getPrepayid();
                payReq.packageValue = wxPayBean.getData().getPackageX();
                payReq.nonceStr = wxPayBean.getData().getNoncestr();
                payReq.timeStamp = String.valueOf(wxPayBean.getData().getTimestamp());
                payReq.sign = wxPayBean.getData().getSign();
                iwxapi.sendReq(payReq);// 发起微信支付
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted, and the default back behaviour runs only after one of the dialog's
        // two buttons is tapped.
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_exit, 40, (holder, dialog1) -> {
            holder.setText(R.id.tvContent, "退出保存订单10分钟，请前往订单列表支付！！");
            holder.getView(R.id.tvCancel).setOnClickListener(v -> {
                dialog1.dismiss();
                OrderPayActivity.super.onBackPressed();
            });
            holder.getView(R.id.tvConfirm).setOnClickListener(v -> {
                if (intentType == 0) {
                    ActivityManager.getAppManager().finishActivity(OrderConfirmGoodsActivity.class);
                } else if (intentType == 1) {
                    ActivityManager.getAppManager().finishActivity(OrderConfirmCartActivity.class);
                }
                EventBus.getDefault().post(new OrderRefreshBus());
                dialog1.dismiss();
                OrderPayActivity.super.onBackPressed();
            });
        });
    }

    @Override
    public void onPaySuccess() {
        if (intentType == 0) {
            ActivityManager.getAppManager().finishActivity(OrderConfirmGoodsActivity.class, GoodsDetailActivity.class, GoodsSizeActivity.class, OrderConfirmGoodsActivity.class);
        } else {
            ActivityManager.getAppManager().finishActivity(OrderConfirmCartActivity.class);
        }
        if (bispromote.equals("1")) {
            MyOrderActivity.newIntent(mContext, 4);
        } else if (bispromote.equals("2")) {
            MyOrderActivity.newIntent(mContext, 5);
        } else {
            MyOrderActivity.newIntent(mContext, 2);
        }
        finish();
    }

    @Override
    public void onPayError() {

    }

    @Override
    public void onPayCancel() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the shared PayListenerUtils instance from holding, and
        // calling back into, a destroyed activity.
        PayListenerUtils.getInstance(mContext).removeListener(this);
    }

}
