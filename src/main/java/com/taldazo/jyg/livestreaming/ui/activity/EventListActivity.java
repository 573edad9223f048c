/*
 * Shows a paged, pull-to-refresh list of group-buy entries for one goods item and turns a tap on
 * an entry into an order for that goods. The extras written by newIntent set type, goodsId and
 * roomId. Only type "1" loads the list, through goodsTuangou, whose success callback replaces or
 * appends adapter data and advances page. A tap loads the goods detail, then either opens a
 * size-selection screen or shows a quantity dialog. The dialog's choice goes to one of two order
 * calls, and both open the order confirmation screen from the response.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.BeforeTuanBean;
import com.taldazo.jyg.livestreaming.bean.GoodsDetailBean;
import com.taldazo.jyg.livestreaming.bean.GoodsDownOrderBean;
import com.taldazo.jyg.livestreaming.bean.GoodsDownOrderNoAddressBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.PintuanAdapter;
import com.taldazo.jyg.livestreaming.ui.dialog.GoodsSingleSizeDialog;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the refresh layout's listener, so pull-down and pull-up gestures arrive in
 * onRefresh and onLoadMore.
 */
public class EventListActivity extends BasicActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvMenu)
    TextView tvMenu;

    @BindView(R.id.ivMenu)
    ImageView ivMenu;

    @BindView(R.id.toolBar)
    androidx.appcompat.widget.Toolbar toolBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Launch mode from the "type" extra: "1" enables list loading and picks the first title, while
     * any other value leaves the list empty.
     */
    private String type;

    private String goodsId;

    private String roomId;

    private PintuanAdapter adapter;

    /**
     * Last page that loaded successfully. It is set only in goodsTuangou's success callback, so
     * after a failed request the next load-more asks for the same page again.
     */
    private int page;

    /**
     * Stores the three values under the keys init reads back; a null passed here comes back as
     * init's default, since Bundle returns the default for a null value.
     */
    public static void newIntent(Context ctx, String type, String goodsId, String roomId) {
        Intent intent = new Intent(ctx, EventListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("goodsId", goodsId);
        bundle.putString("roomId", roomId);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_event_list;
    }

    @Override
    protected void init() {
        //读取启动参数
        type = getIntent().getExtras() != null ? getIntent().getExtras().getString("type", "1") : "1";
        // Like type, which falls back to "1", a missing bundle or key gives an empty string here,
        // so an activity started without newIntent still loads the list with an empty goodsId.
        goodsId = getIntent().getExtras() != null ? getIntent().getExtras().getString("goodsId", "") : "";
        roomId = getIntent().getExtras() != null ? getIntent().getExtras().getString("roomId", "") : "";
    }

    @Override
    protected void initView() {
        // Reads type, so init must have run before this.
        initTitle(toolBar, tvTitle, type.equals("1") ? "拼团" : "拼单");
        initAdapter();
        // Load-more starts only on an explicit pull-up, not when the list is scrolled to its end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh, which makes the first request for page 1.
        refreshLayout.autoRefresh();


    }

    private void initAdapter() {
        adapter = new PintuanAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The tapped entry's joinid is passed on, but the detail request itself uses the
        // activity's goodsId.
        adapter.setPintuanListener(data -> {
            goodsDetail(data.getJoinid());
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only type "1" has a data source. For other types the refresh indicator is closed at once
        // and nothing is requested.
        if ("1".equals(type)) {
            //拼团
            page = 1;
            goodsTuangou(page);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last successful one, for example page 2 after the first
        // refresh.
        if ("1".equals(type)) {
            //拼团
            goodsTuangou(page + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void goodsTuangou(int page) {
        ApiUtils.goodsTuangou(goodsId, page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                BeforeTuanBean beforeTuanBean = new Gson().fromJson(data, BeforeTuanBean.class);
                // The counter moves only once data has arrived, so a load-more of page 3 sets page
                // to 3 here.
                EventListActivity.this.page = page;
                // Page 1 replaces the whole list, so a refresh drops appended pages. The empty
                // view is set only when that first page has no rows.
                if (page == 1) {
                    adapter.setNewData(beforeTuanBean.getData());
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    adapter.addData(beforeTuanBean.getData());
                }
            }

            @Override
            public void onFinish() {
                // Both indicators are closed whichever gesture started the request, on success or
                // on failure.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void goodsDetail(String joinid) {
        // Every entry loads the detail of the same goodsId; joinid travels only to the size
        // screen.
        ApiUtils.goodsDetail(UserInfo.getInstance().getShopId(), goodsId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Paired with hideLoading in onFinish.
                showLoading();
            }

            @Override
            public void onSuccess(String data, String msg) {
                GoodsDetailBean goodsDetailBean = new Gson().fromJson(data, GoodsDetailBean.class);
                // Skutype "1" opens GoodsSizeActivity with request code 101, type 2, the joinid
                // and roomId. Any other value shows the single-size quantity dialog.
                if (goodsDetailBean.getData().getSkutype().equals("1")) {
                    //跳转到规格页面
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodsDetailBean", goodsDetailBean);
                    bundle.putInt("type", 2);
                    bundle.putString("joinid", joinid);
                    bundle.putString("roomId", roomId);
                    startActivityForResult(GoodsSizeActivity.class, 101, bundle);
                } else {
                    //弹出购买规格弹窗
                    GoodsSingleSizeDialog.newInstance(goodsDetailBean).setListener(num -> {
                        //购买数量判断
                        if (num < goodsDetailBean.getData().getStartnum()) {
                            // A quantity below the goods' start number only shows a toast and
                            // sends no order.
                            toastShort("没有达到起订量！！");
                        } else {
                            // Builds a one-element array such as [{"skuid":<skuwholeid>,"num":3}]
                            // for a chosen quantity of 3.
                            JSONArray jsonArray = new JSONArray();
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.putOpt("skuid", goodsDetailBean.getData().getSkuwholeid());
                                jsonObject.putOpt("num", num);
                                jsonArray.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // When bispromote is "0" the normal order call is always used;
                            // otherwise the choice depends on today's seckilltime.
                            if (goodsDetailBean.getData().getBispromote().equals("0")) {
                                goodsDownOrder(jsonArray.toString(), goodsDetailBean.getData().getBispromote());
                            } else {
                                Calendar calendar = Calendar.getInstance();
                                int year = calendar.get(Calendar.YEAR);
                                // Calendar.MONTH is zero-based, hence the +1.
                                int month = calendar.get(Calendar.MONTH) + 1;
                                int day = calendar.get(Calendar.DAY_OF_MONTH);
                                // Joins today's date with seckilltime, writing month and day
                                // without zero padding (month 3 and day 5 become "-3-5 "), and
                                // parses the result to epoch milliseconds.
                                long milliseconds = DateTimeUtil.parseLong(String.format("%s-%s-%s %s", year, month, day, goodsDetailBean.getData().getSeckilltime()), "yyyy-MM-dd HH:mm:ss");
                                // Before that time today the normal order call is used; at or
                                // after it the event order call is used.
                                if (System.currentTimeMillis() < milliseconds) {
                                    goodsDownOrder(jsonArray.toString(), goodsDetailBean.getData().getBispromote());
                                } else {
                                    eventGoodsDownOrder(jsonArray.toString(), goodsDetailBean.getData().getBispromote());
                                }
                            }
                        }
                    }).setShowBottom(true)
                            .setDimAmout(0.5f)
                            .setSize(0, 0)
                            .setOutCancel(true)
                            .show(getSupportFragmentManager());
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void goodsDownOrder(String skuJson, String bispromote) {
        if (skuJson == null || TextUtils.isEmpty(skuJson)) {
            toastShort("请选择规格");
        } else {
            ApiUtils.goodsDownOrder(UserInfo.getInstance().getShopId(), UserInfo.getInstance().getUid(), goodsId, skuJson, roomId, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String data, String msg) {
                    JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                    // The type of the response's "address" field picks the bean. A primitive is
                    // read as GoodsDownOrderNoAddressBean, and an object as GoodsDownOrderBean
                    // with addressisempty set to "0". Any other JSON type opens nothing.
                    if (jsonObject.get("address").isJsonPrimitive()) {
                        GoodsDownOrderNoAddressBean goodsDownOrderNoAddressBean = new Gson().fromJson(data, GoodsDownOrderNoAddressBean.class);
                        OrderConfirmGoodsActivity.newIntent(mContext, goodsDownOrderNoAddressBean, bispromote, roomId);
                    } else if (jsonObject.get("address").isJsonObject()) {
                        GoodsDownOrderBean goodsDownOrderBean = new Gson().fromJson(data, GoodsDownOrderBean.class);
                        goodsDownOrderBean.setAddressisempty("0");
                        OrderConfirmGoodsActivity.newIntent(mContext, goodsDownOrderBean, bispromote, roomId);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    private void eventGoodsDownOrder(String skuJson, String bispromote) {
        if (skuJson == null || TextUtils.isEmpty(skuJson)) {
            toastShort("请选择规格");
        } else {
            // Sends bispromote together with its flip ("1" gives "0", any other value gives "1")
            // and null for one argument. The response is handled the same way as in
            // goodsDownOrder.
            ApiUtils.eventGoodsDownOrder(UserInfo.getInstance().getShopId(), UserInfo.getInstance().getUid(), goodsId, skuJson, bispromote, bispromote.equals("1") ? "0" : "1", null, roomId, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String data, String msg) {
                    JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                    if (jsonObject.get("address").isJsonPrimitive()) {
                        GoodsDownOrderNoAddressBean goodsDownOrderNoAddressBean = new Gson().fromJson(data, GoodsDownOrderNoAddressBean.class);
                        OrderConfirmGoodsActivity.newIntent(mContext, goodsDownOrderNoAddressBean, bispromote, roomId);
                    } else if (jsonObject.get("address").isJsonObject()) {
                        GoodsDownOrderBean goodsDownOrderBean = new Gson().fromJson(data, GoodsDownOrderBean.class);
                        goodsDownOrderBean.setAddressisempty("0");
                        OrderConfirmGoodsActivity.newIntent(mContext, goodsDownOrderBean, bispromote, roomId);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Stops the adapter's timer so it does not keep running after the activity is
            // destroyed.
            adapter.destoryTimer();
        }
    }
}
