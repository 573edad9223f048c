/*
 * Shows a single, non-paged list from streamDetial, reloaded on pull-down or on a
 * StreamInfoRefreshBus event. The list is shown only when the response reports room "yes";
 * otherwise it is cleared and an empty view appears. Tapping a row acts on the row's flag: 0 shows
 * a toast, 1 opens ApplyStreamActivity with that row, and 2 opens StreamSettingActivity with its
 * room id. The apply button opens ApplyStreamActivity with no row.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.StreamDetailBean;
import com.taldazo.jyg.livestreaming.bus.StreamInfoRefreshBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.activity.ApplyStreamActivity;
import com.taldazo.jyg.livestreaming.ui.activity.StreamSettingActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.Stream1Adapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 申请直播间
 */
public class Stream1Fragment extends BasicFragment implements OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnApply)
    Button btnApply;
    private Stream1Adapter adapter;

    public static Stream1Fragment newInstance() {
        return new Stream1Fragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_stream_1;
    }

    @Override
    public void initView() {
        // Registered here; onDestroy unregisters only if registration is still in place.
        EventBus.getDefault().register(this);
        initAdapter();
        // A null row is passed here, whereas tapping a flag-1 row passes that row.
        btnApply.setOnClickListener(v -> ApplyStreamActivity.newIntent(mContext, null));
        // Load-more is off, so streamDetial is only ever called through a refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new Stream1Adapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 0;
                // Only the last row gets extra space below it. With 5 rows, position 4 gets a 60dp
                // bottom offset and positions 0 to 3 get none.
                if (adapter.getData().size() == position + 1) {
                    decoration.bottom = DensityUtil.dp2px(mContext, 60);
                }
                return decoration;
            }
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            StreamDetailBean.DataBean item = adapter.getData().get(position);
            // Flags other than 0, 1 and 2 make a tap do nothing.
            switch (item.getFlag()) {
                case 0:
                    toastShort("已提交申请，审核中...");
                    break;
                case 1:
                    ApplyStreamActivity.newIntent(mContext, item);
                    break;
                case 2:
                    StreamSettingActivity.newIntent(mContext, item.getRoomid());
                    break;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        streamDetial();
    }

    private void streamDetial() {
        ApiUtils.streamDetial(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String string, String resultDesc) {
                StreamDetailBean bean = new Gson().fromJson(string, StreamDetailBean.class);
                // The comparison is written "yes".equals(...) so a missing room value counts as
                // "not yes" instead of throwing.
                if ("yes".equals(bean.getRoom())) {
                    adapter.setNewData(bean.getData());
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView());
                    }
                } else {
                    // The old rows are cleared, so a refresh that reports no room never leaves
                    // stale rows on screen.
                    adapter.clearData();
                    adapter.setEmptyView(getEmptyView());
                }
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Subscribe
    public void refreshDetail(StreamInfoRefreshBus streamInfoRefreshBus) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
