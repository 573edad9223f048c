/*
 * Shows one order's details from a server fetch, switches header, price labels and action buttons
 * by a passed-in mode string and the order's status codes, and sends confirm, cancel, receipt and
 * after-sale actions back to the server. The launch extras written by newIntent are read in init
 * into orderId and bis, which every request and click handler later depends on. initView fixes the
 * title bar below the status bar, ties the fading title background to the app bar scroll and
 * starts orderDetail. The detail response fills the views and installs OrderClickListener on both
 * action buttons. Each successful action posts an OrderRefreshBus event and closes the screen.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.KefuBean;
import com.taldazo.jyg.livestreaming.bean.LogisticsBean;
import com.taldazo.jyg.livestreaming.bean.OrderDeatilBean;
import com.taldazo.jyg.livestreaming.bus.OrderRefreshBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;
import com.taldazo.jyg.livestreaming.utils.MyMath;
import com.taldazo.jyg.livestreaming.utils.TelUtils;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BasicActivity implements UMShareListener {

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.tvYHQ)
    TextView tvYHQ;
    @BindView(R.id.tvYH)
    TextView tvYH;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvOrderNumb)
    TextView tvOrderNumb;
    @BindView(R.id.tvDownTime)
    TextView tvDownTime;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvPostMoney)
    TextView tvPostMoney;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvOrderDesc)
    TextView tvOrderDesc;
    @BindView(R.id.tvInfoName)
    TextView tvInfoName;
    @BindView(R.id.tvInfoTel)
    TextView tvInfoTel;
    @BindView(R.id.tvInfoAddress)
    TextView tvInfoAddress;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.toolBarLayout)
    ConstraintLayout toolBarLayout;
    @BindView(R.id.relTel)
    RelativeLayout relTel;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    /**
     * Tapping this row opens the logistics screen with orderId and the first goods image.
     */
    @BindView(R.id.layoutPaijian)
    LinearLayout layoutPaijian;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.relKefu)
    RelativeLayout relKefu;
    /**
     * Shows the newest tracking entry, filled only when the order status is "03" and
     * logisticsInformation returns data.
     */
    @BindView(R.id.tvLogistics)
    TextView tvLogistics;
    @BindView(R.id.tvLogisticsTime)
    TextView tvLogisticsTime;
    @BindView(R.id.viewLines1)
    View viewLines1;
    @BindView(R.id.ivReturn)
    ImageView ivReturn;
    @BindView(R.id.relTitle)
    RelativeLayout relTitle;
    /**
     * Sits behind the title bar; its height is set to titleHeight and its alpha follows the app
     * bar offset, so it fades in as the header collapses.
     */
    @BindView(R.id.viewTop)
    ImageView viewTop;
    /**
     * Stays hidden unless a completed order has an after-sale flag of "1", "2" or "3".
     */
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.layoutBtn)
    LinearLayout layoutBtn;
    @BindView(R.id.layoutPayType)
    LinearLayout layoutPayType;
    @BindView(R.id.layoutPayTime)
    LinearLayout layoutPayTime;
    /**
     * Id sent with every order request on this screen; it is an empty string when the launch
     * intent carries no extras.
     */
    private String orderId;
    /**
     * Mode string from the caller: "1" and "2" select the two invite-friends layouts and make the
     * confirm button share instead of acting on the order; any other value, including empty, falls
     * through to the status-code switch.
     */
    private String bis;
    /**
     * Measured height of the title bar plus the status bar, set once the title has been laid out;
     * the scroll listener divides by it to get the alpha.
     */
    private int titleHeight;
    /**
     * Image of the first goods entry, passed to the logistics screen; it stays empty if the detail
     * has no goods or has not loaded yet.
     */
    private String goodsimg = "";

    /**
     * Starts the screen; the "orderId" and "bis" keys must match the keys read in init, or both
     * fields come back empty.
     */
    public static void newIntent(Context context, String id, String bis) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle b = new Bundle();
        b.putString("orderId", id);
        b.putString("bis", bis);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init() {
        // A missing extras bundle yields empty strings, not null, so the later bis.equals checks
        // and orderId requests do not meet a null value.
        orderId = getIntent().getExtras() != null ? getIntent().getExtras().getString("orderId", "") : "";
        bis = getIntent().getExtras() != null ? getIntent().getExtras().getString("bis", "") : "";

    }

    @Override
    protected void initView() {
        // The work is posted so it runs after layout, when relTitle.getHeight() returns the
        // measured height rather than zero.
        relTitle.post(() -> {
            //动态设置margintop     //设置高度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relTitle.getLayoutParams();
            // Pushes the title bar down by the status bar height so it is drawn below the status
            // bar.
            layoutParams.topMargin = StatusUtils.getStatusBarHeight(mContext);
            relTitle.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewTop.getLayoutParams();
            // Example: a 120 px title bar under a 60 px status bar gives titleHeight 180, which
            // becomes viewTop's height.
            titleHeight = (relTitle.getHeight() + StatusUtils.getStatusBarHeight(mContext));
            layoutParams1.height = titleHeight;
            viewTop.setLayoutParams(layoutParams1);
        });
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is zero when the bar is fully expanded and goes negative as it
            // collapses, so with titleHeight 180 an offset of -90 gives alpha 0.5 and -180 gives
            // 1.0.
            float alpha = (float) Math.abs(verticalOffset) / (float) titleHeight;
            Log.e("appbar", "veroffset = " + verticalOffset + "alpha = " + alpha);
            viewTop.setAlpha(alpha);
        });
        // Runs the detail fetch last, using the orderId that init must already have read.
        orderDetail();
    }

    /**
     * The two action buttons are not handled here; they get their own OrderClickListener once the
     * details arrive. Ids bound here that match no case reach the default branch and do nothing.
     */
    @OnClick({R.id.ivReturn, R.id.layoutPaijian, 2131296373, R.id.relKefu, R.id.relTel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.layoutPaijian:
                LogisticsActivity.newIntent(mContext, orderId, goodsimg);
                break;
            case R.id.relKefu:
            // Both the service row and the phone row look up the service number and offer to dial
            // it.
            case R.id.relTel:
                getTel();
                break;
            default:
                break;
        }
    }

    /**
     * 订单详情
     */
    private void orderDetail() {
        // Fetches the order and then fills every section; the loading indicator is shown in
        // onStart and hidden in onFinish.
        ApiUtils.orderDetail(orderId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String result, String message) {
                OrderDeatilBean bean = new Gson().fromJson(result, OrderDeatilBean.class);
                // Only the first goods entry supplies the image used when opening the logistics
                // screen.
                if (bean.getGoodslist() != null && bean.getGoodslist().size() > 0)
                    goodsimg = bean.getGoodslist().get(0).getGoods_img();

                // Both buttons share one listener type built from the same status and amount; the
                // listener checks which button was tapped to pick the action.
                btnConfirm.setOnClickListener(new OrderClickListener(bean.getOrderdata().getSaleflag(), bean.getOrderdata().getAmount()));
                btnCancel.setOnClickListener(new OrderClickListener(bean.getOrderdata().getSaleflag(), bean.getOrderdata().getAmount()));

                // The original total is rebuilt by nesting MyMath.add calls: amount, then coupon
                // money, then discount money, then postage.
                tvAllMoney.setText(String.format("￥%s", MyMath.add(MyMath.add(MyMath.add(bean.getOrderdata().getAmount(), bean.getOrderdata().getCoumoney()), bean.getOrderdata().getDiscountmoney()), bean.getOrderdata().getPostmoney())));

                tvPostMoney.setText(String.format("￥%s", bean.getOrderdata().getPostmoney()));
                // Coupon and discount amounts are shown with a leading minus sign because they
                // were taken off the total above.
                tvYHQ.setText(String.format("-￥%s", bean.getOrderdata().getCoumoney()));
                tvYH.setText(String.format("-￥%s", bean.getOrderdata().getDiscountmoney()));
                tvMoney.setText(String.format("￥%s", bean.getOrderdata().getAmount()));
                tvOrderNumb.setText(bean.getOrderdata().getOrderid());
                tvDownTime.setText(DateTimeUtil.formatDateTime(bean.getOrderdata().getCtime()));
                tvPayTime.setText(bean.getOrderdata().getPaytime());
                // Pay type "1" is labelled WeChat, "2" Alipay, and any other value gets the
                // generic label.
                tvPayType.setText(bean.getOrderdata().getPaytype().equals("1") ? "微信" : bean.getOrderdata().getPaytype().equals("2") ? "支付宝" : "其他方式");

                // Receiver name, phone and address are filled only when the flag is "1"; otherwise
                // those views keep their layout defaults.
                if (bean.getIsaddress().equals("1")) {
                    tvInfoName.setText(bean.getAddress().getReceiver());
                    tvInfoTel.setText(bean.getAddress().getMobile());
                    tvInfoAddress.setText(bean.getAddress().getAreaname() + bean.getAddress().getRoomaddress());
                }

                // The mode string is checked before the order status, so in modes "1" and "2" the
                // status switch below never runs for layout.
                if (bis.equals("1")) {
                    //待成团
                    GlideUtils.setBackgroud(ivPic, R.mipmap.icon_order_top_tuan);
                    tvOrderType.setText("待成团");
                    tvOrderDesc.setText("拼团成功后发货");

                    layout1.setVisibility(View.GONE);
                    viewLines1.setVisibility(View.GONE);
                    // The confirm button is hidden and then shown again a few lines down, so it
                    // ends up visible and labelled for inviting friends.
                    btnConfirm.setVisibility(View.GONE);
                    layoutBtn.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnConfirm.setText("邀请好友");
                    layoutPayTime.setVisibility(View.VISIBLE);
                    layoutPayType.setVisibility(View.VISIBLE);

                } else if (bis.equals("2")) {
                    //待成单
                    GlideUtils.setBackgroud(ivPic, R.mipmap.icon_order_top3);
                    tvOrderType.setText("待成单");
                    tvOrderDesc.setText("拼单成功后发货");

                    layout1.setVisibility(View.GONE);
                    viewLines1.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);
                    layoutBtn.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnConfirm.setText("邀请好友");
                    layoutPayTime.setVisibility(View.VISIBLE);
                    layoutPayType.setVisibility(View.VISIBLE);

                } else {
                    // 订单状态00:未确认，01:待付款，02:待发货，03:待收货，04:已完成
                    switch (bean.getOrderdata().getSaleflag()) {
                        case "00":
                            // 待确认
                            GlideUtils.setBackgroud(ivPic, R.mipmap.icon_order_top2);
                            tvOrderType.setText("待确认");
                            tvOrderDesc.setText("未确认订单10分钟后失效");

                            layout1.setVisibility(View.GONE);
                            viewLines1.setVisibility(View.GONE);
                            layoutBtn.setVisibility(View.VISIBLE);
                            btnConfirm.setVisibility(View.VISIBLE);
                            btnConfirm.setText("确认订单");
                            btnCancel.setVisibility(View.GONE);
                            // Unconfirmed orders have no payment yet, so the pay time and pay type
                            // rows are hidden.
                            layoutPayTime.setVisibility(View.GONE);
                            layoutPayType.setVisibility(View.GONE);

                            break;
                        case "01":
                            // 待付款
                            GlideUtils.setBackgroud(ivPic, R.mipmap.icon_order_top1);
                            tvOrderType.setText("待付款");
                            tvOrderDesc.setText("订单已提交请尽快支付");

                            layout1.setVisibility(View.GONE);
                            viewLines1.setVisibility(View.GONE);
                            btnConfirm.setVisibility(View.GONE);
                            layoutBtn.setVisibility(View.VISIBLE);
                            btnConfirm.setVisibility(View.VISIBLE);
                            // Unpaid orders are the only status with both buttons: cancel goes to
                            // orderCancelHttp and pay opens the payment screen.
                            btnCancel.setVisibility(View.VISIBLE);
                            btnCancel.setText("取消订单");
                            btnConfirm.setText("去支付");
                            layoutPayTime.setVisibility(View.GONE);
                            layoutPayType.setVisibility(View.GONE);

                            break;
                        case "02":
                            // 待发货
                            GlideUtils.setBackgroud(ivPic, R.mipmap.icon_order_top3);
                            tvOrderType.setText("待发货");
                            tvOrderDesc.setText("商品正在准备中");

                            layout1.setVisibility(View.GONE);
                            viewLines1.setVisibility(View.GONE);
                            btnConfirm.setVisibility(View.GONE);
                            // Orders waiting for shipment hide the whole button row, so neither
                            // action is offered.
                            layoutBtn.setVisibility(View.GONE);
                            layoutPayTime.setVisibility(View.VISIBLE);
                            layoutPayType.setVisibility(View.VISIBLE);
                            break;
                        case "03":
                            // 待收货
                            GlideUtils.setBackgroud(ivPic, R.mipmap.icon_order_top1);
                            tvOrderType.setText("待收货");
                            tvOrderDesc.setText("商品已发出，请耐心等待");

                            // The tracking row and its divider are shown only for shipped orders.
                            layout1.setVisibility(View.VISIBLE);
                            viewLines1.setVisibility(View.VISIBLE);
                            layoutBtn.setVisibility(View.VISIBLE);
                            btnConfirm.setVisibility(View.VISIBLE);
                            btnCancel.setVisibility(View.GONE);
                            btnConfirm.setText("确认收货");
                            layoutPayTime.setVisibility(View.VISIBLE);
                            layoutPayType.setVisibility(View.VISIBLE);

                            // Starts a second request so the tracking row can show the newest
                            // logistics entry.
                            logisticsInformation();
                            break;

                        case "04":
                            // 已完成
                            GlideUtils.setBackgroud(ivPic, R.mipmap.icon_order_top1);
                            tvOrderType.setText("已完成");
                            tvOrderDesc.setText("订单已完成祝您购物愉快");

                            layout1.setVisibility(View.GONE);
                            viewLines1.setVisibility(View.GONE);
                            btnConfirm.setVisibility(View.GONE);
                            layoutPayType.setVisibility(View.VISIBLE);
                            layoutPayTime.setVisibility(View.VISIBLE);

                            // The after-sale flag picks the bottom message and the cancel button;
                            // any flag outside "0" to "3" leaves both untouched.
                            switch (bean.getOrderdata().getSerflag()) {
                                case "0":
                                    //无
                                    btnCancel.setVisibility(View.VISIBLE);
                                    btnCancel.setText("申请售后");
                                    break;
                                case "1":
                                    //待审核
                                    tvBottom.setVisibility(View.VISIBLE);
                                    tvBottom.setText("已经提交售后");
                                    break;
                                case "2":
                                    //售后通过
                                    tvBottom.setVisibility(View.VISIBLE);
                                    tvBottom.setText("售后审核通过");
                                    break;
                                case "3":
                                    //售后不通过
                                    tvBottom.setVisibility(View.VISIBLE);
                                    // A rejected request shows both the message and a resubmit
                                    // button, which opens the same after-sale screen as a first
                                    // application.
                                    btnCancel.setVisibility(View.VISIBLE);
                                    tvBottom.setText("售后审核不通过");
                                    btnCancel.setText("重新提交");
                                    break;
                            }

                            break;
                    }
                }

            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 确认订单
     */
    private void orderConfirm(String orderId) {
        // Confirms an unconfirmed order; on success the screen posts a refresh event and closes.
        ApiUtils.orderConfirm(orderId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String result, String message) {
                toastShort("已确认订单");
                // The posted OrderRefreshBus lets any subscriber reload its order data before this
                // screen finishes.
                EventBus.getDefault().post(new OrderRefreshBus());
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 取消订单
     */
    private void orderCancelHttp(String orderId) {
        // Cancels an unpaid order; success follows the same toast, refresh event and close steps
        // as confirmation.
        ApiUtils.orderCancel(orderId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String result, String message) {
                toastShort("已取消订单");
                EventBus.getDefault().post(new OrderRefreshBus());
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 确认收货
     */
    private void orderGoodsSure(String orderId) {
        // Marks a shipped order as received, then posts the refresh event and closes the screen.
        ApiUtils.orderGoodsSure(orderId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String result, String message) {
                toastShort("已确认收货");
                EventBus.getDefault().post(new OrderRefreshBus());
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 物流信息
     */
    private void logisticsInformation() {
        // Loads tracking data for the order and shows only the first entry in the list.
        ApiUtils.logisticsInformation(orderId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String result, String message) {
                LogisticsBean bean = new Gson().fromJson(result, LogisticsBean.class);
                // An empty or missing list leaves the tracking text and time unchanged.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    tvLogistics.setText(bean.getData().get(0).getContext());
                    tvLogisticsTime.setText(bean.getData().get(0).getFtime());
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });

    }

    /**
     * 获取客服电话
     */
    private void getTel() {
        // Reads the "customer" entry from the server and asks before dialling; unlike the order
        // requests, it shows no loading indicator.
        ApiUtils.getDictOne("customer", new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String message) {
                KefuBean bean = new Gson().fromJson(result, KefuBean.class);
                DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_exit, 60, (holder, dialog) -> {
                    holder.setText(R.id.tvContent, "拨打客服电话？");
                    holder.getView(R.id.tvCancel).setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                    holder.getView(R.id.tvConfirm).setOnClickListener(view1 -> {
                        dialog.dismiss();
                        // The number is read from the parsed response only when the user confirms
                        // in the dialog.
                        TelUtils.callPhone(bean.getData().getDict_value());
                    });
                });
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 分享
     */
    private void umShare(SHARE_MEDIA share_media) {
        // The app logo is the link thumbnail, scaled according to the share library's compress
        // style.
        UMImage image = new UMImage(this, R.mipmap.icon_logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb("http://web.livestream.example/share");
        web.setTitle("直播间分享");
        web.setThumb(image);
        web.setDescription("  ");
        // Results come back to this activity as the share listener; its four callbacks below take
        // no action.
        new ShareAction(OrderDetailActivity.this).setCallback(this)
                .setPlatform(share_media).withMedia(web).share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * Inner listener so it can reach orderId, bis and the request methods of the activity; it
     * keeps the status and amount captured when the details loaded.
     */
    class OrderClickListener implements View.OnClickListener {
        private String saleflag;
        /**
         * Amount passed as text to the payment screen when the status is "01".
         */
        private double money;

        public OrderClickListener(String saleflag, double money) {
            this.saleflag = saleflag;
            this.money = money;
        }

        @Override
        public void onClick(View v) {
            // The cancel button acts only for status "01" (cancel the order) and "04" (open
            // after-sale); any other status does nothing.
            if (v.getId() == R.id.btnCancel) {
                switch (saleflag) {
                    case "01":
                        //取消订单
                        orderCancelHttp(orderId);
                        break;
                    case "04":
                        //申请售后
                        AfterSaleActivity.newIntent(mContext, orderId);
                        break;
                }

            } else if (v.getId() == R.id.btnConfirm) {
                // In modes "1" and "2" the confirm button always shares to WeChat and returns
                // before the status is checked.
                if (bis.equals("1") || bis.equals("2")) {
                    //分享好友
                    umShare(SHARE_MEDIA.WEIXIN);
                    return;
                }

                // Confirm acts for "00" (confirm order), "01" (open payment with the amount as
                // text) and "03" (confirm receipt); other statuses do nothing.
                switch (saleflag) {
                    case "00":
                        //确认订单
                        orderConfirm(orderId);
                        break;
                    case "01":
                        //去支付
                        OrderPayActivity.newIntent(mContext, bis, orderId, String.valueOf(money), 2);
                        break;
                    case "03":
                        //确认收货
                        orderGoodsSure(orderId);
                        break;
                }

            }
        }
    }

}
