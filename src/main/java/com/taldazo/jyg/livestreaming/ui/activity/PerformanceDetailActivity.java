/*
 * Shows one month's income records as a paged list with the month's total, and lets the user pick
 * another month. initView sets up the adapter with the current month and then triggers a refresh.
 * Refresh and load-more both go through roomincomeList, which requests one page for the user id
 * and monthStr. A first-page response replaces the list and shows an empty view when no rows came
 * back; later pages append and only then advance the page field. Picking a month in the dialog
 * overwrites monthStr and refreshes, so every later request uses that month.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.RoomincomeListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.dialog.DateTimeDialog;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 业绩明细
 */
public class PerformanceDetailActivity extends BasicActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvYeji)
    TextView tvYeji;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the rows of the current month; it is replaced on page 1 and appended to on later
     * pages.
     */
    private BaseQuickAdapter<RoomincomeListBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_performance_detail;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "业绩明细");
        initAdapter();
        // Auto load-more is off, so the next page loads only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh runs after the listener is set, so the first load goes through onRefresh and
        // fetches page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * The month sent with each request; it starts as the current month and changes only when the
     * dialog returns a value.
     */
    private String monthStr;

    private void initAdapter() {
        // The month is read in GMT+08:00 whatever the device zone, so near a month boundary it can
        // differ from the local calendar.
        final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        final int year = instance.get(Calendar.YEAR);
        final int monthOfYear = instance.get(Calendar.MONTH) + 1;
        // Months below 10 get a leading zero, so month 3 ends the string in "-03" and month 11
        // ends it in "-11".
        monthStr = year + "-" + (monthOfYear < 10 ? "0" + monthOfYear : monthOfYear);
        tvTime.setText(monthStr);

        adapter = new BaseQuickAdapter<RoomincomeListBean.DataBean, BaseViewHolder>(R.layout.item_roomincomelist) {
            @Override
            protected void convert(BaseViewHolder helper, RoomincomeListBean.DataBean item) {
                // Each row shows only the month and day of its ctime, plus the amount string as
                // received.
                helper.setText(R.id.tvTime, DateTimeUtil.formatDateTime(item.getCtime(), "MM-dd"));
                helper.setText(R.id.tvMoney, item.getAmount());

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration  getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.bottom = 0;
                // Only the last row gets a 10dp bottom gap; every other row has none.
                if (position == adapter.getData().size() - 1) {
                    decoration.bottom = DensityUtil.dp2px(mContext, 10);
                }
                return decoration;
            }
        });

    }

    @OnClick({R.id.tvTime})
    public void onViewClicked() {
        // The dialog's result replaces both the label and monthStr before refreshing, so the
        // reloaded list, the total and later pages all use the chosen month.
        DateTimeDialog.newInstance().setDateTimeListener(new DateTimeDialog.DateTimeListener() {
            @Override
            public void getDateTime(String dateTime) {
                tvTime.setText(dateTime);
                monthStr = dateTime;
                refreshLayout.autoRefresh();
            }
        }).setShowBottom(true).setDimAmout(0.5f).setOutCancel(true).show(getSupportFragmentManager());

    }

    /**
     * The last page that loaded. onRefresh resets it to 1 before its request returns.
     */
    private int page;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        roomincomeList(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The request asks for the next page; the field moves only once that page has loaded.
        roomincomeList(page + 1);
    }

    /**
     * The page parameter shadows the field, so the callback checks the page this request asked
     * for, not whatever the field holds when the reply arrives.
     */
    private void roomincomeList(final int page) {
        ApiUtils.roomincomeList(UserInfo.getInstance().getUid(), page, monthStr, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String msg) {
                RoomincomeListBean bean = new Gson().fromJson(json, RoomincomeListBean.class);
                // The total is rewritten on every successful response, load-more pages included.
                tvYeji.setText(String.format("总业绩：%s", bean.getMonthamount()));
                if (page == 1) {
                    adapter.setNewData(bean.getData());
                    // The empty view is attached only when the first page holds no rows.
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    adapter.addData(bean.getData());
                    // For example, with page at 1 a load-more asks for 2, and only this success
                    // sets the field to 2; without a success the field stays 1, so the next pull
                    // asks for 2 again.
                    PerformanceDetailActivity.this.page = page;
                }
            }

            @Override
            public void onFinish() {
                // Both are finished because the same callback serves refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
