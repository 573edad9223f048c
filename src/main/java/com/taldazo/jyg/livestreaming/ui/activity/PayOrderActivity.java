/*
 * Shows an amount passed in the "money" extra. When the pay button is tapped, it asks
 * ApiUtils.paymentPay for a payment order for the current user and hands the returned fields to an
 * IWXAPI client as a PayReq. The outcome comes back through PayListenerUtils, registered in
 * initView and removed in onDestroy. Only success is acted on: the page refreshes the user info
 * and then closes.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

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
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.WxPayBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.pay.PayListenerUtils;
import com.taldazo.jyg.livestreaming.pay.PayResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付页面
 */
public class PayOrderActivity extends BasicActivity implements PayResultListener{
    @BindView(R.id.tvTitle)
    TextView tvTitle;//标题
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;//头部标题
    @BindView(R.id.tv1)
    TextView tv1;//金额
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.rBtnWx)
    RadioButton rBtnWx;//微信按钮
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btnPayFor)
    Button btnPayFor;//支付按钮
    private int type = 1;
    private String money;

    @Override
    protected void init() {
        // A missing Bundle or key gives "", which is then shown as just the currency sign and also
        // sent as the amount.
        money = getIntent().getExtras() != null ? getIntent().getExtras().getString("money", "") : "";
    }

    @Override
    protected void initView() {
        initTitle(toolBar,tvTitle,"支付订单");
        PayListenerUtils.getInstance(mContext).addListener(this);//注册监听支付结果
        // For example, money "150" is displayed as ￥150.
        tv1.setText(String.format("￥%s", money));
        btnPayFor.setOnClickListener(view -> {
            paymentPay();
        });
    }

    @Override
    public void onPaySuccess() {
        // Refreshes the cached user info so the new balance is available once this page has
        // closed.
        UserInfo.getInstance().refreshInfo();
        finish();
    }

    /**
     * 货款充值
     */
    private void paymentPay() {
        // The amount is sent as the raw string from the extra, and the uid comes from the UserInfo
        // singleton.
        ApiUtils.paymentPay(UserInfo.getInstance().getUid(), money, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String message) {
                // data must be JSON whose data object holds the signing fields; each PayReq field
                // is copied from it, and the numeric timestamp is turned into a string.
                WxPayBean wxPayBean = new Gson().fromJson(data, WxPayBean.class);
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, wxPayBean.getData().getAppid(), false);
                // The app id is registered with the client before the request is sent through it.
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
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(mContext).removeListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void onPayError() {

    }

    @Override
    public void onPayCancel() {

    }
}
