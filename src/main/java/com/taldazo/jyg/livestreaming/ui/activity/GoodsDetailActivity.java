/*
 * Shows one goods item: goodsDetail fetches it by shop id and goodsId, stores the parse in
 * goodsDtailBean, then fills the banner pager, text fields, price block, HTML description WebView,
 * guarantee labels and one review. setGoodsSizeView picks the price layout from the bispromote
 * code and, for promotion layouts, starts a once-per-second countdown through mHandler and
 * runnable, which onDestroy removes. The bottom buttons, the team-join listener and the quantity
 * dialog build a skuid/num JSON array and send it to the cart or order endpoints, and order
 * responses open OrderConfirmGoodsActivity. initAdapter and initHandler run before goodsDetail
 * because its callbacks use adapterBooking and post runnable. Most click handlers read
 * goodsDtailBean, so they depend on a finished load.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.ActivityManager;
import com.taldazo.jyg.livestreaming.app.MyApplication;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.ArgBean;
import com.taldazo.jyg.livestreaming.bean.BeforeTuanBean;
import com.taldazo.jyg.livestreaming.bean.GoodsDetailBean;
import com.taldazo.jyg.livestreaming.bean.GoodsDetailPjBean;
import com.taldazo.jyg.livestreaming.bean.GoodsDownOrderBean;
import com.taldazo.jyg.livestreaming.bean.GoodsDownOrderNoAddressBean;
import com.taldazo.jyg.livestreaming.bean.GoodsStreamBean;
import com.taldazo.jyg.livestreaming.bus.RefreshMainUiBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.stream.streamplay.PLVideoViewActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.FgAdapter;
import com.taldazo.jyg.livestreaming.ui.adapter.PintuanAdapter;
import com.taldazo.jyg.livestreaming.ui.dialog.DiscountDialog;
import com.taldazo.jyg.livestreaming.ui.dialog.GoodsSingleSizeDialog;
import com.taldazo.jyg.livestreaming.ui.dialog.LogisticsDialog;
import com.taldazo.jyg.livestreaming.ui.fragment.GoodsBannerFragment;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.JsonUtils;
import com.taldazo.jyg.livestreaming.utils.MyMath;
import com.taldazo.jyg.livestreaming.utils.PerMissionsUtil;
import com.taldazo.jyg.livestreaming.utils.TextViewUtil;
import com.taldazo.jyg.livestreaming.utils.WebViewUtils;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：商品详情页
 */
public class GoodsDetailActivity extends BasicActivity {

    /**
     * Title bar whose top margin is set to the status bar height in initView, so it sits below the
     * status bar.
     */
    @BindView(R.id.relTitleTop)
    RelativeLayout relTitleTop;
    @BindView(R.id.tvDetailTitle)
    TextView tvDetailTitle;

    @BindView(R.id.ivShare)
    ImageView ivShare;

    /**
     * Backdrop behind the title bar; initView gives it relTop's measured height and the scroll
     * listener fades it in.
     */
    @BindView(R.id.viewTop)
    View viewTop;

    @BindView(R.id.relTop)
    RelativeLayout relTop;

    @BindView(R.id.ivReturn)
    ImageView ivReturn;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.banner)
    ViewPager banner;
    /**
     * Page counter such as "2/5", rewritten by the banner's page listener with a 1-based position.
     */
    @BindView(R.id.tvMark)
    TextView tvMark;
    @BindView(R.id.tvGoodsTitle)
    TextView tvGoodsTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvDiscounts)
    TextView tvDiscounts;
    @BindView(R.id.tvPostage)
    TextView tvPostage;
    @BindView(R.id.recyclerViewBZ)
    MyRecyclerView recyclerViewBZ;
    @BindView(R.id.layoutProgress)
    LinearLayout layoutProgress;
    /**
     * Team list section; only the promotion code "1" case makes it visible.
     */
    @BindView(R.id.layoutTuan)
    LinearLayout layoutTuan;
    /**
     * Event price block with progress bar and countdown; promotion layouts show it and the
     * normal-price layout hides it.
     */
    @BindView(R.id.layoutEvent)
    LinearLayout layoutEvent;
    /**
     * Single-price block; the ladder below replaces it when isstep is not "0".
     */
    @BindView(R.id.layoutPrice)
    LinearLayout layoutPrice;
    @BindView(R.id.layoutPriceLadder)
    LinearLayout layoutPriceLadder;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tvBottom1)
    TextView tvBottom1;
    @BindView(R.id.tvBottom2)
    TextView tvBottom2;
    @BindView(R.id.tvBottom3)
    TextView tvBottom3;
    @BindView(R.id.btnBottom1)
    Button btnBottom1;
    @BindView(R.id.btnBottom2)
    Button btnBottom2;
    /**
     * Description page; its height is set by resize from the page's measured body height rather
     * than left to the WebView.
     */
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvEventSale)
    TextView tvEventSale;
    @BindView(R.id.tvPercentage)
    TextView tvPercentage;
    @BindView(R.id.recyclerViewTuan)
    MyRecyclerView recyclerViewTuan;
    @BindView(R.id.tvTuanMore)
    TextView tvTuanMore;

    /**
     * Lists open teams loaded by goodsDetailTuan; its join callback starts an order for the chosen
     * team, and onDestroy calls its destoryTimer.
     */
    private PintuanAdapter adapterBooking;

    @BindView(R.id.layoutPj)
    LinearLayout layoutPj;
    @BindView(R.id.layoutCS)
    LinearLayout layoutCS;
    @BindView(R.id.tvCS)
    TextView tvCS;
    @BindView(R.id.ivPlAvatar)
    ImageView ivPlAvatar;
    @BindView(R.id.tvPlNick)
    TextView tvPlNick;
    @BindView(R.id.tvPlContent)
    TextView tvPlContent;
    @BindView(R.id.tvPlTime)
    TextView tvPlTime;
    @BindView(R.id.tvTuanTitle)
    TextView tvTuanTitle;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.tvEventPrice)
    TextView tvEventPrice;

    @BindView(R.id.tvEventUnPrice)
    TextView tvEventUnPrice;
    /**
     * Seckill preview line, made visible only while the current time is before today's
     * seckilltime.
     */
    @BindView(R.id.layoutEventForeshow)
    LinearLayout layoutEventForeshow;
    @BindView(R.id.tvEventForeshowName)
    TextView tvEventForeshowName;
    @BindView(R.id.tvEventForeshowTime)
    TextView tvEventForeshowTime;

    @BindView(R.id.tvS1)
    TextView tvS1;
    @BindView(R.id.tvS2)
    TextView tvS2;
    @BindView(R.id.tvS3)
    TextView tvS3;
    @BindView(R.id.tvPrice1)
    TextView tvPrice1;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.tvPrice3)
    TextView tvPrice3;

    @BindView(R.id.tvMemo)
    TextView tvMemo;
    /**
     * Countdown fields rewritten each second by runnable with hours, days, minutes and seconds.
     */
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvMinute)
    TextView tvMinute;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    /**
     * Cart-count badge; hidden when the detail's carnum is the string "0".
     */
    @BindView(R.id.tvCarnum)
    TextView tvCarnum;

    @BindView(R.id.tvPl)
    TextView tvPl;

    /**
     * Divider under the spec row; hidden and shown together with layoutGG according to skutype.
     */
    @BindView(R.id.viewLinesGG)
    View viewLinesGG;

    @BindView(R.id.layoutLogistics)
    LinearLayout layoutLogistics;

    @BindView(R.id.layoutGG)
    LinearLayout layoutGG;


    @BindView(R.id.tvGG)
    TextView tvGG;

    @BindView(R.id.layoutLS)
    LinearLayout layoutLS;

    @BindView(R.id.layoutPjTitle)
    LinearLayout layoutPjTitle;

    @BindView(R.id.viewLines)
    View viewLines;


    /**
     * Coupon row; hidden when the detail has no vip level and iscoupon is "0", and its tap opens
     * the coupon dialog only when iscoupon is not "0".
     */
    @BindView(R.id.layoutYHQ)
    LinearLayout layoutYHQ;

    @BindView(R.id.layoutLevel)
    LinearLayout layoutLevel;
    @BindView(R.id.layoutCount)
    LinearLayout layoutCount;

    /**
     * Main-thread handler that runs the countdown; created in initHandler, posted from
     * setGoodsSizeView and cleared in onDestroy.
     */
    private Handler mHandler;
    private Runnable runnable;

    /**
     * Measured height of relTop in pixels; it stays 0 until the post in initView runs, and the
     * scroll fade divides by BANNERHEIGHT minus this value.
     */
    private int topHeight;

    /**
     * Latest parsed detail response; null until the first goodsDetail succeeds, replaced on every
     * reload, and read by the click handlers and dialog listeners.
     */
    private GoodsDetailBean goodsDtailBean;
    /**
     * First review taken from the response's commentdata object; left unchanged when commentdata
     * is not an object.
     */
    private GoodsDetailPjBean goodsDetailPjBean;
    /**
     * Postage note from the detail, shown in tvPostage and handed to LogisticsDialog.
     */
    private String fName;

    /**
     * Cache of parameter rows filled by goodsArg; reused only while it holds at least one row.
     */
    private List<ArgBean> argBeans;

    /**
     * goodsId identifies the goods in every request; roomid is empty unless one was passed in, and
     * a non-empty value hides add-to-cart and is forwarded with orders and the spec picker.
     */
    private String goodsId, roomid;

    @BindView(R.id.tvStreaming)
    TextView tvStreaming;

    /**
     * Favourite state where "0" means not favourited; set from the detail, flipped by the add and
     * delete callbacks, and read by tvBottom2 to choose which request to send.
     */
    private String collect;

    /**
     * Starts this screen with goodsId and roomid in the extras bundle that init reads back.
     */
    public static void newIntent(Context context, String goodsId, String roomid) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("roomid", roomid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void init() {
        // With no extras bundle, or no matching key, both ids become empty strings instead of
        // null.
        goodsId = getIntent().getExtras() != null ? getIntent().getExtras().getString("goodsId", "") : "";
        roomid = getIntent().getExtras() != null ? getIntent().getExtras().getString("roomid", "") : "";
    }

    @Override
    protected void initView() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relTitleTop.getLayoutParams();
        layoutParams.topMargin = StatusUtils.getStatusBarHeight(mContext);
        relTitleTop.setLayoutParams(layoutParams);

        // relTop has no height until laid out, so the measurement is posted to run after layout;
        // viewTop then takes the same height and topHeight is stored for the fade.
        relTitleTop.post(() -> {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewTop.getLayoutParams();
            topHeight = relTop.getHeight();
            layoutParams1.height = topHeight;
            viewTop.setLayoutParams(layoutParams1);
        });

        // Fades viewTop and the title in while the page scrolls over the banner: alpha is scrollY
        // / (BANNERHEIGHT - topHeight), capped at 1. For example, with BANNERHEIGHT 1125 px and
        // topHeight 225 px, scrollY 450 gives 0.5, and any scrollY from 900 on gives 1.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            viewTop.setAlpha((float) scrollY / (BANNERHEIGHT - topHeight) > 1 ? 1 : (float) scrollY / (BANNERHEIGHT - topHeight));
            tvDetailTitle.setAlpha((float) scrollY / (BANNERHEIGHT - topHeight) > 1 ? 1 : (float) scrollY / (BANNERHEIGHT - topHeight));
        });

        // A page opened with a room id hides add-to-cart; setGoodsSizeView repeats this because
        // its promotion switch can make the button visible again.
        if (!TextUtils.isEmpty(roomid)) {
            btnBottom1.setVisibility(View.INVISIBLE);
        }

        // Order matters: goodsDetail's callbacks fill adapterBooking and post runnable, so both
        // must exist before the request is sent.
        initAdapter();
        initHandler();
        goodsDetail();
    }

    private void initAdapter() {
        adapterBooking = new PintuanAdapter();
        recyclerViewTuan.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewTuan.setAdapter(adapterBooking);
        // Joining a listed team: goods with skutype "1" open GoodsSizeActivity with type 2 and the
        // team's joinid, expecting result 101 to reload; other goods use the single-spec quantity
        // dialog.
        adapterBooking.setPintuanListener(bean -> {
            if (goodsDtailBean.getData().getSkutype().equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodsDetailBean", goodsDtailBean);
                bundle.putInt("type", 2);
                bundle.putString("joinid", bean.getJoinid());
                bundle.putString("roomId", roomid);
                startActivityForResult(GoodsSizeActivity.class, 101, bundle);
            } else {
                GoodsSingleSizeDialog.newInstance(goodsDtailBean)
                        .setListener(num -> {
                            // Quantities below startnum show a toast and send nothing; for example
                            // startnum 10 with num 6 stops here.
                            if (num < goodsDtailBean.getData().getStartnum()) {
                                toastShort("没有达到起订量！！");
                                return;
                            }
                            // Payload is a one-element array such as [{"skuid": <skuwholeid>,
                            // "num": 3}]; a JSONException is only logged, which leaves the array
                            // empty.
                            JSONArray jsonArray = new JSONArray();
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.putOpt("skuid", goodsDtailBean.getData().getSkuwholeid());
                                jsonObject.putOpt("num", num);
                                jsonArray.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // bispromote "0" orders at the normal price; every other code compares
                            // now with today's seckilltime, ordering normally before it and
                            // through the event endpoint from then on.
                            if (goodsDtailBean.getData().getBispromote().equals("0")) {
                                goodsDownOrder(jsonArray.toString());
                            } else {
                                // Joins today's year, month and day with seckilltime as a time of
                                // day, so a seckilltime of "10:00:00" means today at 10:00:00;
                                // month and day are not zero-padded before parsing with yyyy-MM-dd
                                // HH:mm:ss.
                                Calendar c = Calendar.getInstance();
                                int year = c.get(Calendar.YEAR);
                                int month = c.get(Calendar.MONTH) + 1;
                                int date = c.get(Calendar.DATE);
                                long time = DateTimeUtil.parseLong(String.format("%s-%s-%s %s", year, month, date, goodsDtailBean.getData().getSeckilltime()), "yyyy-MM-dd HH:mm:ss");
                                if (System.currentTimeMillis() < time) {
                                    goodsDownOrder(jsonArray.toString());
                                } else {
                                    eventGoodsDownOrder(jsonArray.toString());
                                }
                            }
                        })
                        .setShowBottom(true)
                        .setDimAmout(0.5f)
                        .setSize(0, 0)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());
            }

        });
    }

    /**
     * Creates the countdown task without starting it; setGoodsSizeView posts it only for promotion
     * layouts.
     */
    private void initHandler() {
        mHandler = new Handler();
        runnable = () -> {

            // endtime is in seconds, so it is scaled to milliseconds before subtracting the
            // current time; the result array is read as days, hours, minutes and seconds at
            // indices 0 to 3.
            long[] times = DateTimeUtil.countDownArray((long) (goodsDtailBean.getData().getEndtime()) * 1000 - System.currentTimeMillis());

            // Values under 10 get a leading zero, so 5 shows as "05" and 12 as "12"; the day field
            // also takes the 天 suffix.
            tvDay.setText(String.format("%s天", times[0] < 10 ? "0" + times[0] : times[0]));
            tvHour.setText(String.valueOf(times[1] < 10 ? "0" + times[1] : times[1]));
            tvMinute.setText(String.valueOf(times[2] < 10 ? "0" + times[2] : times[2]));
            tvSecond.setText(String.valueOf(times[3] < 10 ? "0" + times[3] : times[3]));

            // Re-posts itself one second later, so the display keeps ticking until onDestroy
            // removes it from mHandler.
            mHandler.postDelayed(runnable, 1000);
        };

    }

    /**
     * One handler for the bottom bar and section taps; branches that read goodsDtailBean need a
     * finished goodsDetail load.
     */
    @OnClick({R.id.tvBottom1, R.id.layoutLogistics, R.id.btnBottom2, R.id.btnBottom1, R.id.layoutGG, R.id.layoutLS,
            R.id.layoutYHQ, R.id.ivReturn, R.id.layoutCS, R.id.tvStreaming, R.id.tvTuanMore, R.id.tvBottom2, R.id.tvBottom3, R.id.tvPl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPl://全部评论
                PingjiaListActivity.newIntent(mContext, goodsId);
                break;
            case R.id.tvBottom1://首页
                // Posts RefreshMainUiBus(0) through EventBus, has ActivityManager finish the other
                // activities while keeping MainActivity, then finishes this one.
                EventBus.getDefault().post(new RefreshMainUiBus(0));
                ActivityManager.getAppManager().finishExceptActivity(MainActivity.class);
                finish();
                break;
            case R.id.tvBottom2://收藏
                // Picks add or delete from collect; each callback changes collect and the icon
                // only on success, so a failed request leaves both as they were.
                if (collect.equals("0")) {
                    goodsCollectadd();
                } else {
                    goodsCollectDel();
                }
                break;
            case R.id.tvBottom3://购物车
                ShoppingCartActivity.newIntent(mContext);
                break;
            case R.id.ivReturn:
                finish();
                break;
            case R.id.layoutLogistics:
                // Shows the postage note that setGoodsDetail stored in fName.
                LogisticsDialog.newInstance(fName)
                        .setShowBottom(true)
                        .setDimAmout(0.5f)
                        .setSize(0, 0)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());
                break;
            case R.id.layoutLS:
                RetailActivity.newIntent(mContext, goodsId);
                break;
            case R.id.layoutGG:
                // Opens the spec picker with type 2 for result 101, the same type as the team-join
                // path but without a joinid.
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodsDetailBean", goodsDtailBean);
                bundle.putInt("type", 2);
                bundle.putString("roomId", roomid);
                startActivityForResult(GoodsSizeActivity.class, 101, bundle);
                break;
            case R.id.layoutYHQ://优惠券
                // With iscoupon "0" the tap does nothing.
                if (!goodsDtailBean.getIscoupon().equals("0")) {
                    DiscountDialog.newInstance(goodsId)
                            .setShowBottom(true)
                            .setDimAmout(0.5f)
                            .setSize(0, 0)
                            .setOutCancel(true)
                            .show(getSupportFragmentManager());
                }
                break;
            case R.id.layoutCS:
                // Parameters come through goodsArg, from the cache or the network, and the dialog
                // is built only once the list arrives; both the confirm button and the close icon
                // just dismiss it.
                goodsArg(list -> {
                    DialogUtils.showDialog(getSupportFragmentManager(), true, R.layout.dialog_goods_arguments, 0.5f, (holder, dialog) -> {
                        holder.getView(R.id.btnConfirm).setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                        GoodsArgAdapter adapter;
                        adapter = new GoodsArgAdapter(R.layout.item_dialog_arg, list);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(adapter);

                        holder.getView(R.id.ivClose).setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                    });
                });
                break;
            case R.id.btnBottom2://购买
                // Buy now: multi-spec goods open GoodsSizeActivity with type 1 without waiting for
                // a result, while single-spec goods use the quantity dialog and the same
                // seckilltime rule as joining a team.
                if (goodsDtailBean.getData().getSkutype().equals("1")) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("goodsDetailBean", goodsDtailBean);
                    bundle3.putInt("type", 1);
                    bundle3.putString("roomId", roomid);
                    startActivity(GoodsSizeActivity.class, bundle3, false);
                } else {
                    GoodsSingleSizeDialog.newInstance(goodsDtailBean)
                            .setListener(num -> {
                                if (num < goodsDtailBean.getData().getStartnum()) {
                                    toastShort("没有达到起订量！！");
                                    return;
                                }
                                JSONArray jsonArray = new JSONArray();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.putOpt("skuid", goodsDtailBean.getData().getSkuwholeid());
                                    jsonObject.putOpt("num", num);
                                    jsonArray.put(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (goodsDtailBean.getData().getBispromote().equals("0")) {
                                    goodsDownOrder(jsonArray.toString());
                                } else {
                                    Calendar c = Calendar.getInstance();
                                    int year = c.get(Calendar.YEAR);
                                    int month = c.get(Calendar.MONTH) + 1;
                                    int date = c.get(Calendar.DATE);
                                    long time = DateTimeUtil.parseLong(String.format("%s-%s-%s %s", year, month, date, goodsDtailBean.getData().getSeckilltime()), "yyyy-MM-dd HH:mm:ss");
                                    if (System.currentTimeMillis() < time) {
                                        goodsDownOrder(jsonArray.toString());
                                    } else {
                                        eventGoodsDownOrder(jsonArray.toString());
                                    }
                                }
                            })
                            .setShowBottom(true)
                            .setDimAmout(0.5f)
                            .setSize(0, 0)
                            .setOutCancel(true)
                            .show(getSupportFragmentManager());
                }
                break;

            case R.id.btnBottom1://加入购物车
                // Add to cart: multi-spec goods open the picker with type 0 for result 101;
                // single-spec goods send the quantity to acrtDownOrder, whose success reloads the
                // page so the cart badge is redrawn.
                if (goodsDtailBean.getData().getSkutype().equals("1")) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("goodsDetailBean", goodsDtailBean);
                    bundle4.putInt("type", 0);
                    bundle4.putString("roomId", roomid);
                    startActivityForResult(GoodsSizeActivity.class, 101, bundle4);
                } else {
                    GoodsSingleSizeDialog.newInstance(goodsDtailBean)
                            .setListener(num -> {
                                if (num < goodsDtailBean.getData().getStartnum()) {
                                    toastShort("没有达到起订量！！");
                                    return;
                                }
                                JSONArray jsonArray = new JSONArray();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.putOpt("skuid", goodsDtailBean.getData().getSkuwholeid());
                                    jsonObject.putOpt("num", num);
                                    jsonArray.put(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                acrtDownOrder(jsonArray.toString());
                            })
                            .setShowBottom(true)
                            .setDimAmout(0.5f)
                            .setSize(0, 0)
                            .setOutCancel(true)
                            .show(getSupportFragmentManager());
                }
                break;
            case R.id.tvTuanMore://查看更多
                // Opens the full team list for this goods, forwarding the promotion code, goodsId
                // and roomid.
                EventListActivity.newIntent(mContext, goodsDtailBean.getData().getBispromote(), goodsId, roomid);
                break;
            case R.id.tvStreaming:
                // Camera, storage and microphone permissions are requested first, and
                // goodsStreamRoom is called from the permission callback.
                PerMissionsUtil.applyPerMissions(this, getSupportFragmentManager(), success -> {
                    goodsStreamRoom();
                }, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
                break;
        }
    }

    /**
     * Banner height of 375 dp converted to pixels through the application context when the
     * activity object is constructed, before any view exists.
     */
    private final int BANNERHEIGHT = DensityUtil.dp2px(MyApplication.getApplication(), 375);

    private void goodsDetail() {
        // Loads the detail for the current shop and goodsId and redraws the page; also called
        // again after a cart add and after result 101.
        ApiUtils.goodsDetail(UserInfo.getInstance().getShopId(), goodsId, new AbsPostJsonStringCb() {

            // The loading indicator shown here is hidden in onFinish.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String response, String msg) {
                // The main parse uses the Gson returned by JsonUtils.getSkipIdGson for
                // "commentdata"; the review object is read separately below from the same
                // response.
                goodsDtailBean = JsonUtils.getSkipIdGson("commentdata").fromJson(response, GoodsDetailBean.class);
                // Banner, text fields and price layout are filled in this order, each reading the
                // goodsDtailBean just assigned.
                setBanner(goodsDtailBean.getData().getGoods_img(), goodsDtailBean.getData().getGoods_video());
                setGoodsDetail();
                setGoodsSizeView();

                JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                // commentdata is parsed only when it is a JSON object; for any other value
                // goodsDetailPjBean keeps its earlier value, null on a first load, and setGoodsPj
                // then hides the review block.
                if (jsonObject.get("commentdata").isJsonObject()) {
                    goodsDetailPjBean = new Gson().fromJson(jsonObject.get("commentdata").getAsJsonObject().toString(), GoodsDetailPjBean.class);
                }
                setGoodsPj();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setGoodsDetail() {
        fName = goodsDtailBean.getPostmemo();
        // isonline "0" hides the live badge; any other value shows it labelled as live.
        tvStreaming.setText(goodsDtailBean.getData().getIsonline().equals("0") ? "未直播" : "直播中");
        tvStreaming.setVisibility(goodsDtailBean.getData().getIsonline().equals("0") ? View.GONE : View.VISIBLE);
        tvGoodsTitle.setText(goodsDtailBean.getData().getGoods_name());
        tvDesc.setText(goodsDtailBean.getData().getShorttitle());
        // A startnum of 0 is shown as 1, giving "1件起批"; the team promotion cases in
        // setGoodsSizeView overwrite this text.
        tv1.setText(String.format("%s件起批", goodsDtailBean.getData().getStartnum() == 0 ? 1 : goodsDtailBean.getData().getStartnum()));

        // With no vip level, iscoupon "0" hides both the coupon row and layoutCount, otherwise the
        // level row is hidden and layoutCount shown; with a level, tvLevel shows e.g. "Lv3" and
        // tvDiscounts the vipcut value, e.g. "立享8折".
        if ((goodsDtailBean.getVip() == null || TextUtils.isEmpty(goodsDtailBean.getVip()))) {
            if (goodsDtailBean.getIscoupon().equals("0")) {
                layoutYHQ.setVisibility(View.GONE);
                layoutCount.setVisibility(View.GONE);
            } else {
                layoutLevel.setVisibility(View.GONE);
                layoutCount.setVisibility(View.VISIBLE);
            }
        } else {
            tvLevel.setText(String.format("Lv%s", goodsDtailBean.getVip()));
            tvDiscounts.setText(String.format("立享%s折", goodsDtailBean.getVipcut()));
        }

        tvPostage.setText(fName);
        setBZAdapter(goodsDtailBean.getData().getLabelsure());

        // collect is set before the icon is chosen, and the favourite tap relies on this value.
        collect = goodsDtailBean.getCollect();

        tvBottom2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, collect.equals("0") ? R.mipmap.icon_goodsdetail_sc : R.mipmap.icon_goodsdetail_sc_ture, 0, 0);

        // carnum is compared as text, so only the exact string "0" hides the badge.
        tvCarnum.setVisibility(goodsDtailBean.getCarnum().equals("0") ? View.GONE : View.VISIBLE);
        tvCarnum.setText(String.valueOf(goodsDtailBean.getCarnum()));

        WebViewUtils.initWebView(this, webView);
        // After the page loads, injected JavaScript reports the body's height back through the App
        // bridge to resize.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }
        });
        // Exposes this activity to page scripts as App; only methods annotated with
        // JavascriptInterface, here resize, are callable from the page.
        webView.addJavascriptInterface(this, "App");
        // The description HTML is fetched and rewritten by WebViewUtils.getNewContent, then loaded
        // as text with no base URL.
        WebViewUtils.getNewContent(goodsDtailBean.getData().getGoods_url(), true,
                newContent -> webView.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null));
    }

    /**
     * Called from page JavaScript off the UI thread, so the layout change goes through
     * runOnUiThread; the CSS height is scaled by screen density, so 800 at density 3 gives 2400
     * px, and the width is set to the full screen width.
     */
    @JavascriptInterface
    public void resize(final float height) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics d = getResources().getDisplayMetrics(); // 得到屏幕的一些参数（宽、高、密度）
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                linearParams.width = d.widthPixels;
                linearParams.height = (int) (height * d.density);
                webView.setLayoutParams(linearParams);
            }
        });
    }

    /**
     * Chooses which price block, event block and bottom buttons show from skutype and bispromote;
     * the spec row appears only when skutype is not "0".
     */
    private void setGoodsSizeView() {
        if (goodsDtailBean.getData().getSkutype().equals("0")) {
            layoutGG.setVisibility(View.GONE);
            viewLinesGG.setVisibility(View.GONE);
        } else {
            layoutGG.setVisibility(View.VISIBLE);
            viewLinesGG.setVisibility(View.VISIBLE);
        }

        // A code other than 0, 1, 2, 3 or 5 matches no case and leaves these views as they were,
        // apart from the spec row above and the roomid rule below.
        switch (goodsDtailBean.getData().getBispromote()) {
            case "0"://普通
                tv2.setText(String.format("销量%s", goodsDtailBean.getData().getBsales()));
                layoutEvent.setVisibility(View.GONE);
                viewLines.setVisibility(View.VISIBLE);
                layoutPrice.setVisibility(View.VISIBLE);
                layoutPriceLadder.setVisibility(View.VISIBLE);
                btnBottom1.setVisibility(View.VISIBLE);
                // isstep "0" shows one price, as a skuwholeprice~skutopwholeprice range when the
                // goods has several specs; any other isstep shows the three-tier ladder instead.
                if (goodsDtailBean.getData().getIsstep().equals("0")) {
                    viewLines.setVisibility(View.GONE);
                    layoutPrice.setVisibility(View.VISIBLE);
                    layoutPriceLadder.setVisibility(View.GONE);
                    if (goodsDtailBean.getData().getSkutype().equals("0")) {
                        tvPrice.setText(String.format("%s", goodsDtailBean.getData().getSkuwholeprice()));
                    } else {
                        tvPrice.setText(String.format("%s~%s", goodsDtailBean.getData().getSkuwholeprice(), goodsDtailBean.getData().getSkutopwholeprice()));
                    }
                    tv1.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
                } else {
                    viewLines.setVisibility(View.VISIBLE);
                    layoutPrice.setVisibility(View.GONE);
                    layoutPriceLadder.setVisibility(View.VISIBLE);
                    tv1.setTextColor(ContextCompat.getColor(mContext, R.color.colorF74A4B));

                    // Tier labels: with s1num 10, s2num 10 and s3num 50 they read "1~9", "10~50"
                    // and "> 50", each paired with its tier price.
                    tvS1.setText(String.format("1~%s", goodsDtailBean.getData().getS1num() - 1));
                    tvS2.setText(String.format("%s~%s", goodsDtailBean.getData().getS2num(), goodsDtailBean.getData().getS3num()));
                    tvS3.setText(String.format("> %s", goodsDtailBean.getData().getS3num()));
                    tvPrice1.setText(String.format("￥%s", goodsDtailBean.getData().getS1price()));
                    tvPrice2.setText(String.format("￥%s", goodsDtailBean.getData().getS2price()));
                    tvPrice3.setText(String.format("￥%s", goodsDtailBean.getData().getS3price()));
                }
                break;
            case "1"://拼团
                tv2.setText(String.format("活动库存%s", goodsDtailBean.getData().getBactivestock()));
                layoutEvent.setVisibility(View.VISIBLE);
                layoutTuan.setVisibility(View.VISIBLE);
                viewLines.setVisibility(View.GONE);
                layoutPrice.setVisibility(View.GONE);
                layoutPriceLadder.setVisibility(View.GONE);
                btnBottom1.setVisibility(View.INVISIBLE);

                // bstep is a fraction scaled by 100 for the bar, so 0.35 gives progress 35; the
                // percentage text here prints MyMath.mul's result without the int cast used in the
                // seckill and event cases.
                progressBar.setProgress((int) MyMath.mul(goodsDtailBean.getData().getBstep(), 100));
                tvEventSale.setText(String.format("已拼%s件", goodsDtailBean.getData().getBactivesales()));
                tvPercentage.setText(String.format("%s%%", MyMath.mul(goodsDtailBean.getData().getBstep(), 100)));
                tvEventPrice.setText(String.format("￥%s", goodsDtailBean.getData().getBactiveprice()));
                tvEventUnPrice.setText(String.format("￥%s", goodsDtailBean.getData().getSkuwholeprice()));
                TextViewUtil.setMiddleLine(tvEventUnPrice);
                // Starts the countdown to endtime; the team list itself is fetched by
                // goodsDetailTuan below.
                mHandler.post(runnable);

                // Replaces the minimum-order text with one that also states needgroupnum, the
                // number of people needed to form a team.
                tv1.setText(String.format("%s件起批,%s人成团发货", goodsDtailBean.getData().getStartnum() == 0 ? 1 : goodsDtailBean.getData().getStartnum(), goodsDtailBean.getData().getNeedgroupnum()));

                tvTuanTitle.setText(String.format("有%s人正在拼团，参与可直接成团哦~", goodsDtailBean.getData().getBactiveunum()));
                goodsDetailTuan();
                break;
            // Same event layout as case "1" but without the team list, and the minimum-order text
            // carries needordernum instead of a team size.
            case "2":
                tv2.setText(String.format("活动库存%s", goodsDtailBean.getData().getBactivestock()));
                layoutEvent.setVisibility(View.VISIBLE);
                viewLines.setVisibility(View.GONE);
                layoutPrice.setVisibility(View.GONE);
                layoutPriceLadder.setVisibility(View.GONE);
                btnBottom1.setVisibility(View.INVISIBLE);

                progressBar.setProgress((int) MyMath.mul(goodsDtailBean.getData().getBstep(), 100));
                tvEventSale.setText(String.format("已拼%s件", goodsDtailBean.getData().getBactivesales()));
                tvPercentage.setText(String.format("%s%%", MyMath.mul(goodsDtailBean.getData().getBstep(), 100)));
                tvEventPrice.setText(String.format("￥%s", goodsDtailBean.getData().getBactiveprice()));
                tvEventUnPrice.setText(String.format("￥%s", goodsDtailBean.getData().getSkuwholeprice()));
                TextViewUtil.setMiddleLine(tvEventUnPrice);

                tv1.setText(String.format("%s件起批,%s单发货", goodsDtailBean.getData().getStartnum() == 0 ? 1 : goodsDtailBean.getData().getStartnum(), goodsDtailBean.getData().getNeedordernum()));
                mHandler.post(runnable);
                break;
            case "3"://秒杀
                // Before today's seckilltime the normal price layout shows together with a preview
                // line giving the start time and seckill price; from then on the event layout and
                // countdown are shown.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;
                int date = c.get(Calendar.DATE);
                long time = DateTimeUtil.parseLong(String.format("%s-%s-%s %s", year, month, date, goodsDtailBean.getData().getSeckilltime()), "yyyy-MM-dd HH:mm:ss");
                if (System.currentTimeMillis() < time) {
                    tv2.setText(String.format("销量%s", goodsDtailBean.getData().getBsales()));
                    layoutEvent.setVisibility(View.GONE);
                    viewLines.setVisibility(View.VISIBLE);
                    layoutPrice.setVisibility(View.VISIBLE);
                    layoutPriceLadder.setVisibility(View.VISIBLE);
                    btnBottom1.setVisibility(View.VISIBLE);
                    if (goodsDtailBean.getData().getIsstep().equals("0")) {
                        viewLines.setVisibility(View.GONE);
                        layoutPrice.setVisibility(View.VISIBLE);
                        layoutPriceLadder.setVisibility(View.GONE);
                        if (goodsDtailBean.getData().getSkutype().equals("0")) {
                            tvPrice.setText(String.format("%s", goodsDtailBean.getData().getSkuwholeprice()));
                        } else {
                            tvPrice.setText(String.format("%s~%s", goodsDtailBean.getData().getSkuwholeprice(), goodsDtailBean.getData().getSkutopwholeprice()));
                        }
                        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
                    } else {
                        viewLines.setVisibility(View.VISIBLE);
                        layoutPrice.setVisibility(View.GONE);
                        layoutPriceLadder.setVisibility(View.VISIBLE);
                        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.colorF74A4B));
                        tvS1.setText(String.format("1~%s", goodsDtailBean.getData().getS1num() - 1));
                        tvS2.setText(String.format("%s~%s", goodsDtailBean.getData().getS2num(), goodsDtailBean.getData().getS3num()));
                        tvS3.setText(String.format("> %s", goodsDtailBean.getData().getS3num()));
                        tvPrice1.setText(String.format("￥%s", goodsDtailBean.getData().getS1price()));
                        tvPrice2.setText(String.format("￥%s", goodsDtailBean.getData().getS2price()));
                        tvPrice3.setText(String.format("￥%s", goodsDtailBean.getData().getS3price()));
                    }
                    layoutEventForeshow.setVisibility(View.VISIBLE);
                    tvEventForeshowName.setText("秒杀预告");

                    // For example "10:00:00开抢 秒杀价:￥9.9".
                    tvEventForeshowTime.setText(String.format("%s开抢 秒杀价:￥%s", goodsDtailBean.getData().getSeckilltime(), goodsDtailBean.getData().getBactiveprice()));
                } else {
                    tv2.setText(String.format("活动库存%s", goodsDtailBean.getData().getBactivestock()));
                    layoutEvent.setVisibility(View.VISIBLE);
                    viewLines.setVisibility(View.GONE);
                    layoutPrice.setVisibility(View.GONE);
                    layoutPriceLadder.setVisibility(View.GONE);
                    btnBottom1.setVisibility(View.INVISIBLE);

                    progressBar.setProgress((int) MyMath.mul(goodsDtailBean.getData().getBstep(), 100));
                    tvEventSale.setText(String.format("已抢%s件", goodsDtailBean.getData().getBactivesales()));
                    tvPercentage.setText(String.format("%s%%", (int) MyMath.mul(goodsDtailBean.getData().getBstep(), 100)));
                    tvEventPrice.setText(String.format("￥%s", goodsDtailBean.getData().getBactiveprice()));
                    tvEventUnPrice.setText(String.format("￥%s", goodsDtailBean.getData().getSkuwholeprice()));
                    TextViewUtil.setMiddleLine(tvEventUnPrice);

                    mHandler.post(runnable);
                }
                break;
            // Same event layout as the running seckill, plus the memo text; the countdown is
            // started too.
            case "5"://活动
                tv2.setText(String.format("活动库存%s", goodsDtailBean.getData().getBactivestock()));
                layoutEvent.setVisibility(View.VISIBLE);
                viewLines.setVisibility(View.GONE);
                layoutPrice.setVisibility(View.GONE);
                layoutPriceLadder.setVisibility(View.GONE);
                btnBottom1.setVisibility(View.INVISIBLE);

                progressBar.setProgress((int) MyMath.mul(goodsDtailBean.getData().getBstep(), 100));
                tvEventSale.setText(String.format("已拼%s件", goodsDtailBean.getData().getBactivesales()));
                tvPercentage.setText(String.format("%s%%", (int) MyMath.mul(goodsDtailBean.getData().getBstep(), 100)));
                tvEventPrice.setText(String.format("￥%s", goodsDtailBean.getData().getBactiveprice()));
                tvEventUnPrice.setText(String.format("￥%s", goodsDtailBean.getData().getSkuwholeprice()));
                TextViewUtil.setMiddleLine(tvEventUnPrice);
                tvMemo.setText(goodsDtailBean.getData().getMemo());
                mHandler.post(runnable);
                break;
        }

        // Applied after the switch so the room rule wins over any visibility the switch set.
        if (!TextUtils.isEmpty(roomid)) {
            btnBottom1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the single review when goodsDetailPjBean is set, using the default avatar when headimg
     * is null or empty; otherwise hides both the review block and its title.
     */
    private void setGoodsPj() {
        if (goodsDetailPjBean != null) {
            layoutPj.setVisibility(View.VISIBLE);
            if (goodsDetailPjBean.getHeadimg() != null && !TextUtils.isEmpty(goodsDetailPjBean.getHeadimg())) {
                GlideUtils.setBackgroudCircle(ivPlAvatar, goodsDetailPjBean.getHeadimg());
            } else {
                GlideUtils.setBackgroudCircle(ivPlAvatar, R.mipmap.icon_default_avatar);
            }
            tvPlNick.setText(goodsDetailPjBean.getCommentname());
            tvPlTime.setText(DateTimeUtil.formatDateTime(goodsDetailPjBean.getCtime()));
            tvPlContent.setText(goodsDetailPjBean.getContent());
        } else {
            layoutPj.setVisibility(View.GONE);
            layoutPjTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Page 1 is the cover with the video URL, followed by one page per ';'-separated gallery
     * image; a leading ';' is dropped first so it does not add an empty page. For example
     * ";a.jpg;b.jpg" yields 3 pages and the counter starts at "1/3".
     */
    private void setBanner(String cover, String videoUrl) {
        String gallery = goodsDtailBean.getData().getGallery();
        if (gallery.indexOf(";") == 0) {
            gallery = gallery.substring(1);
        }
        List<Fragment> list = new ArrayList<>();
        list.add(GoodsBannerFragment.newInstance(new GoodsBannerFragment.BannerBean(cover, true, videoUrl)));
        for (int i = 0; i < gallery.split(";").length; i++) {
            list.add(GoodsBannerFragment.newInstance(new GoodsBannerFragment.BannerBean(gallery.split(";")[i], false, null)));
        }
        FgAdapter adapter = new FgAdapter<Fragment>(getSupportFragmentManager(), list);
        tvMark.setText(String.format("%s/%s", 1, list.size()));
        banner.setAdapter(adapter);
        // Keeps tvMark in step with the selected page as a 1-based position out of the page count.
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                tvMark.setText(String.format("%s/%s", position + 1, list.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Null or empty labels leave the list untouched; otherwise the comma-separated labels fill a
     * grid with one column per label, so "A,B,C" gives three columns in a single row.
     */
    private void setBZAdapter(String labelsure) {
        if (labelsure != null && !TextUtils.isEmpty(labelsure)) {
            BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text, Arrays.asList(labelsure.split(","))) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(R.id.tvItem, item);
                }
            };
            recyclerViewBZ.setLayoutManager(new GridLayoutManager(mContext, labelsure.split(",").length));
            recyclerViewBZ.setAdapter(baseQuickAdapter);
        }
    }


    /**
     * Fetches the open teams for this goods and replaces the adapter's data only on success.
     */
    private void goodsDetailTuan() {
        ApiUtils.goodsDetailTuan(goodsId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String response, String msg) {
                BeforeTuanBean beforeTuanBean = new Gson().fromJson(response, BeforeTuanBean.class);
                adapterBooking.setNewData(beforeTuanBean.getData());
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Serves the parameter rows from argBeans when it has any; otherwise requests them and parses
     * the callback's msg text, not the response body, before calling the listener.
     */
    private void goodsArg(GoodsArgListener argListener) {
        if (argBeans != null && argBeans.size() > 0) {
            argListener.goodsArg(argBeans);
            return;
        }
        ApiUtils.goodsArg(goodsId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String response, String msg) {
                // Rows are split on "##" and each row on ":", keeping only the first two parts;
                // "Color:Red##Weight" gives one row, and "Time:10:30" gives key "Time" with value
                // "10".
                List<String> list = Arrays.asList(msg.split("##"));
                argBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    String[] split = list.get(i).split(":");
                    if (split.length >= 2) {
                        argBeans.add(new ArgBean(split[0], split[1]));
                    }
                }
                // An empty result is passed on as well, and because the cache check needs a
                // non-empty list, the next tap requests again.
                argListener.goodsArg(argBeans);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public interface GoodsArgListener {
        void goodsArg(List<ArgBean> argBeans);
    }

    /**
     * Looks up the live room for this goods and opens the player with the returned room id and
     * play URL.
     */
    private void goodsStreamRoom() {
        ApiUtils.goodsStreamRoom(goodsId, new AbsPostJsonStringCb() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String response, String msg) {
                GoodsStreamBean bean = new Gson().fromJson(response, GoodsStreamBean.class);
                PLVideoViewActivity.newIntent(mContext, bean.getData().getRoomid(), bean.getData().getPlayurl());
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }


    /**
     * Adds the chosen quantity to the cart for the current shop and user and reloads the detail on
     * success; an empty payload shows the choose-spec toast instead.
     */
    private void acrtDownOrder(String jsonString) {
        if (jsonString != null && !TextUtils.isEmpty(jsonString)) {
            ApiUtils.acrtDownOrder(UserInfo.getInstance().getShopId(), UserInfo.getInstance().getUid(), goodsId, jsonString, new AbsPostJsonStringCb() {

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    showLoading();
                }

                @Override
                public void onSuccess(String response, String msg) {
                    goodsDetail();
                }

                @Override
                public void onFinish() {
                    hideLoading();
                }
            });
        } else {
            toastShort("请选择规格");
        }
    }

    /**
     * Places a normal-price order. The response's address field picks the bean: a primitive parses
     * as GoodsDownOrderNoAddressBean, an object as GoodsDownOrderBean with addressisempty set to
     * "0"; both open OrderConfirmGoodsActivity with the promotion code and roomid, and any other
     * address value opens nothing.
     */
    private void goodsDownOrder(String jsonString) {
        if (jsonString != null && !TextUtils.isEmpty(jsonString)) {
            ApiUtils.goodsDownOrder(UserInfo.getInstance().getShopId(), UserInfo.getInstance().getUid(), goodsId, jsonString, roomid,
                    new AbsPostJsonStringCb() {
                        @Override
                        public void onSuccess(String response, String msg) {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            if (jsonObject.get("address").isJsonPrimitive()) {
                                GoodsDownOrderNoAddressBean bean = new Gson().fromJson(response, GoodsDownOrderNoAddressBean.class);
                                OrderConfirmGoodsActivity.newIntent(mContext, bean, goodsDtailBean.getData().getBispromote(), roomid);
                            } else if (jsonObject.get("address").isJsonObject()) {
                                GoodsDownOrderBean bean = new Gson().fromJson(response, GoodsDownOrderBean.class);
                                bean.setAddressisempty("0");
                                OrderConfirmGoodsActivity.newIntent(mContext, bean, goodsDtailBean.getData().getBispromote(), roomid);
                            }
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } else {
            toastShort("请选择规格");
        }
    }


    /**
     * Orders through the event endpoint, passing the promotion code, a flag that is "0" for code
     * "1" and "1" for any other code, a null argument and roomid; the response is handled as in
     * goodsDownOrder.
     */
    private void eventGoodsDownOrder(String jsonString) {
        if (jsonString != null && !TextUtils.isEmpty(jsonString)) {
            ApiUtils.eventGoodsDownOrder(UserInfo.getInstance().getShopId(), UserInfo.getInstance().getUid(), goodsId, jsonString,
                    goodsDtailBean.getData().getBispromote(), goodsDtailBean.getData().getBispromote().equals("1") ? "0" : "1", null, roomid,
                    new AbsPostJsonStringCb() {
                        @Override
                        public void onSuccess(String response, String msg) {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            if (jsonObject.get("address").isJsonPrimitive()) {
                                GoodsDownOrderNoAddressBean bean = new Gson().fromJson(response, GoodsDownOrderNoAddressBean.class);
                                OrderConfirmGoodsActivity.newIntent(mContext, bean, goodsDtailBean.getData().getBispromote(), roomid);
                            } else if (jsonObject.get("address").isJsonObject()) {
                                GoodsDownOrderBean bean = new Gson().fromJson(response, GoodsDownOrderBean.class);
                                bean.setAddressisempty("0");
                                OrderConfirmGoodsActivity.newIntent(mContext, bean, goodsDtailBean.getData().getBispromote(), roomid);
                            }
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } else {
            toastShort("请选择规格");
        }

    }

    //添加收藏
    private void goodsCollectadd() {
        // collect becomes "1" and the filled icon is shown only after the add request succeeds.
        ApiUtils.goodsCollectadd(UserInfo.getInstance().getShopId(), goodsId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String response, String msg) {
                collect = "1";
                tvBottom2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_goodsdetail_sc_ture, 0, 0);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    //取消收藏
    private void goodsCollectDel() {
        // collect returns to "0" and the outline icon is shown only after the delete request
        // succeeds.
        ApiUtils.goodsCollectDel(UserInfo.getInstance().getShopId(), goodsId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String response, String msg) {
                collect = "0";
                tvBottom2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_goodsdetail_sc, 0, 0);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 101, used by the spec-picker launches, triggers a reload;
        // other codes are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 101:
                    goodsDetail();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops the once-per-second countdown from writing to this screen's
        // views after destruction; adapterBooking's timer is stopped through its destoryTimer.
        mHandler.removeCallbacks(runnable);
        adapterBooking.destoryTimer();
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }
}
