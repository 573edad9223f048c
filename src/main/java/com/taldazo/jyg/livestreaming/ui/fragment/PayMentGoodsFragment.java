/*
 * Shows a paged list of payment records filtered by a direction derived from the tab position and
 * by a time value, using pull-to-refresh for page 1 and pull-up for later pages. Position and time
 * come from the arguments in onAttach, which also registers with EventBus; a PaymentBus event
 * replaces the time and triggers a refresh from page 1. Each page number is committed only when
 * its request succeeds, and the fragment unregisters from EventBus in onDestroy.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.PaymentBean;
import com.taldazo.jyg.livestreaming.bus.PaymentBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.PaymentGoodsFragmentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayMentGoodsFragment extends BasicFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PaymentGoodsFragmentAdapter adapter;

    private static final String INTENT_POSITION = "position";
    private static final String INTENT_TIME = "time";

    /**
     * Tab index that selects the direction filter sent to the API.
     */
    private int position;
    private String time;
    /**
     * Last page loaded successfully; it is set only in onSuccess.
     */
    private int page;


    public static PayMentGoodsFragment newInstance(int position, String time) {
        PayMentGoodsFragment fragment = new PayMentGoodsFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_POSITION, position);
        bundle.putString(INTENT_TIME, time);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Subscribe
    public void refreshUi(PaymentBus paymentBus) {
        time = paymentBus.getTime();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        position = getArguments() != null ? getArguments().getInt(INTENT_POSITION) : position;
        // Without arguments, or without a time entry, the time filter is an empty string.
        time = getArguments() != null ? getArguments().getString(INTENT_TIME, "") : "";
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_discount;
    }

    @Override
    public void initView() {
        initAdapter();
        // Load-more runs only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new PaymentGoodsFragmentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last successful one, so a failed load is retried with the
        // same number.
        paymentList(page + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        paymentList(page);
    }


    private void paymentList(int page) {
        // The direction is "" for position 0, "out" for position 1 and "in" for any other
        // position, e.g. 2.
        ApiUtils.paymentList(UserInfo.getInstance().getUid(), position == 0 ? "" : position == 1 ? "out" : "in", time, page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String netTime) {
                PayMentGoodsFragment.this.page = page;
                PaymentBean paymentBean = new Gson().fromJson(s, PaymentBean.class);
                // Page 1 replaces the list and shows the empty view when no records came back;
                // later pages are appended.
                if (page == 1) {
                    adapter.setNewData(paymentBean.getData());
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    adapter.addData(paymentBean.getData());
                }
            }

            @Override
            public void onFinish() {
                // Ends both refresh and load-more, since either one may have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
