/*
 * Shows a paged list of earnings for one month, using one of two requests and data shapes chosen
 * by the integer "type" extra in the launching intent. initView sets the month to the current one,
 * wires a month picker and starts a refresh. The refresh layout then calls onRefresh or
 * onLoadMore, which send recList or roomincomeList. Those callbacks share the page and time fields
 * with the activity: time is sent with every request and page is written when a response arrives.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.EarningsListBean;
import com.taldazo.jyg.livestreaming.bean.RoomincomeListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.EarningsListAdapter;
import com.taldazo.jyg.livestreaming.ui.dialog.DateTimeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.TimeZone;

public class EarningsListActivity extends BasicActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private EarningsListAdapter adapter;
    /**
     * Zero selects the shop earnings request and the adapter's first data mode; any other value
     * selects the room income request and its second mode.
     */
    private int type;

    private int page;
    @BindView(R.id.layoutEmpty)
    ConstraintLayout layoutEmpty;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvSx)
    TextView tvSx;
    /**
     * Month filter sent with every request, in year-month form with a two-digit month.
     */
    private String time;

    @Override
    protected int getLayout() {
        return R.layout.activity_earnings_list;
    }

    @Override
    protected void init() {
        // Falls back to the field's current value, 0, both when there are no extras and when the
        // "type" key is missing.
        type = getIntent().getExtras() != null ? getIntent().getExtras().getInt("type", type) : type;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "收益明细");
        // The month is computed at a fixed UTC+8 offset rather than the device's zone, so near a
        // month boundary it can differ from the local calendar.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1: a raw value of 2 gives month 3, padded to
        // "03", while 11 stays "11".
        int month = cal.get(Calendar.MONTH) + 1;
        time = year + "-" + (month < 10 ? "0" + month : month);
        tvTime.setText(time);
        tvSx.setOnClickListener(v -> {
            // The lambda's parameter shadows the field, so this.time is needed to store the picked
            // month; autoRefresh then runs onRefresh, which reloads page 1 for that month.
            DateTimeDialog.newInstance().setDateTimeListener(time -> {
                this.time = time;
                tvTime.setText(time);
                refreshLayout.autoRefresh();
            }).setShowBottom(true)
                    .setDimAmout(0.5f)
                    .setOutCancel(true)
                    .show(getSupportFragmentManager());
        });
        initAdapter();
        // Load-more then fires only from the user's pull-up, not automatically on reaching the end
        // of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Must come after the listener is set, since this call is what triggers the first
        // onRefresh.
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new EarningsListAdapter(mContext, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The page advances only once the request for the next page succeeds.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (type == 0) {
            recList(page + 1);
        } else {
            roomincomeList(page + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (type == 0) {
            // Both branches reset page to 1 before requesting, so a refresh always replaces the
            // list instead of appending.
            page = 1;
            recList(page);
        } else {
            page = 1;
            roomincomeList(page);
        }
    }

    private void recList(int page) {
        ApiUtils.recList(page, UserInfo.getInstance().getShopId(), time, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String success, String message) {
                // Hidden on every successful response; it is shown again only below, when a first
                // page leaves the adapter with no items.
                layoutEmpty.setVisibility(View.GONE);
                EarningsListBean listBean = new Gson().fromJson(success, EarningsListBean.class);
                // The page parameter shadows the field, so the field is updated through the
                // outer-class reference.
                EarningsListActivity.this.page = page;
                // Page 1 replaces the adapter's data and is the only case that can show the empty
                // view; later pages append to what is there.
                if (page == 1) {
                    adapter.setNewData1(listBean.getData());
                    if (adapter.getItemCount() == 0) layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    adapter.addData1(listBean.getData());
                }
            }

            @Override
            public void onFinish() {
                // Both indicators are closed because this one callback serves requests started by
                // either a refresh or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Same flow as recList, but keyed by the user id instead of the shop id, parsed into the room
     * income bean and fed to the adapter's second set of data methods.
     */
    private void roomincomeList(int page) {
        ApiUtils.roomincomeList(UserInfo.getInstance().getUid(), page, time, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String success, String message) {
                layoutEmpty.setVisibility(View.GONE);
                RoomincomeListBean listBean = new Gson().fromJson(success, RoomincomeListBean.class);
                EarningsListActivity.this.page = page;
                if (page == 1) {
                    adapter.setNewData2(listBean.getData());
                    if (adapter.getItemCount() == 0) layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    adapter.addData2(listBean.getData());
                }
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

}
