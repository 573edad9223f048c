/*
 * Lists the user's kept items in one of two modes set by the position argument: 0 shows followed
 * streams through KeepStreamAdapter, and any other value shows kept videos through
 * KeepInfoAdapter. Refresh and load-more call the request for the current mode with the uid from
 * UserInfo, replacing the list for page 1 and appending later pages. The page field advances only
 * on success. An item's unkeep action sends its id behind a loading indicator and, on success,
 * refreshes the list from page 1.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.KeepVideoInfoBean;
import com.taldazo.jyg.livestreaming.bean.StreamKeepBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.KeepInfoAdapter;
import com.taldazo.jyg.livestreaming.ui.adapter.KeepStreamAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class KeepFragment extends BasicFragment implements OnRefreshLoadMoreListener {


    /**
     * Argument key shared by newInstance and onAttach.
     */
    private static final String INTENT_TYPE_POSITION = "position";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 0 selects the stream list and any other value the video list; the value is set once in
     * onAttach.
     */
    private int position;
    /**
     * Created only when position is 0; otherwise it stays null.
     */
    private KeepStreamAdapter adapterStream;
    /**
     * Created only when position is not 0; otherwise it stays null.
     */
    private KeepInfoAdapter adapterInfo;
    /**
     * Last page that loaded successfully in the current mode.
     */
    private int page;

    public static KeepFragment newInstance(int position) {
        KeepFragment fragment = new KeepFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_TYPE_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments the field keeps its default of 0, which selects the stream list.
        position = getArguments() != null ? getArguments().getInt(INTENT_TYPE_POSITION) : position;
    }

    @Override
    public void initView() {
        initAdapter();
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Only one adapter is built, and the request methods below use only the one that matches
        // this branch.
        if (position == 0) {
            adapterStream = new KeepStreamAdapter();
            recyclerView.setAdapter(adapterStream);
            adapterStream.setUnKeepListener(streamId -> unKeep(streamId));
        } else {
            adapterInfo = new KeepInfoAdapter();
            recyclerView.setAdapter(adapterInfo);
            adapterInfo.setUnKeepListener(videoId -> videoUnKeep(videoId));
        }
    }

    @Override
    public int getLayoutRes() {
        // Reuses the discount layout, so that layout must keep both the recyclerView and
        // refreshLayout ids that these two fragments bind.
        return R.layout.fragment_discount;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (position == 0) {
            // Both modes restart from page 1.
            page = 1;
            myStreamFollow(page);
        } else {
            page = 1;
            videoUnKeepList(page);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (position == 0) {
            // After page 1 has loaded this asks for page 2. If no success callback arrives, page
            // stays at 1 and the next pull asks for 2 again.
            myStreamFollow(page + 1);
        } else {
            videoUnKeepList(page + 1);
        }
    }

    private void videoUnKeepList(int page) {
        ApiUtils.videoUnKeepList(UserInfo.getInstance().getUid(), page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String error) {
                // Records the requested page only once a successful response arrives.
                KeepFragment.this.page = page;
                KeepVideoInfoBean mKeepInfoBean = new Gson().fromJson(json, KeepVideoInfoBean.class);
                // Page 1 replaces the data and shows the empty view built from
                // layout_emptyview_f2f2f2 when there are no rows; later pages are appended.
                if (page == 1) {
                    adapterInfo.setNewData(mKeepInfoBean.getData());
                    if (adapterInfo.getData().size() == 0) {
                        adapterInfo.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    adapterInfo.addData(mKeepInfoBean.getData());
                }
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void videoUnKeep(String videoId) {
        ApiUtils.videoUnKeep(UserInfo.getInstance().getUid(), videoId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows the loading indicator while the request runs; onFinish hides it.
                showLoading();
            }

            @Override
            public void onSuccess(String json, String error) {
                // autoRefresh goes back through onRefresh and reloads page 1, so the list matches
                // the server after the call.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void myStreamFollow(final int page) {
        ApiUtils.myStreamFollow(UserInfo.getInstance().getUid(), page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String error) {
                // Same rule as the video list: the field moves to the requested page only here.
                KeepFragment.this.page = page;
                StreamKeepBean mKeepStreamBean = new Gson().fromJson(json, StreamKeepBean.class);
                // Same replace-or-append rule as the video list, applied to the stream adapter.
                if (page == 1) {
                    adapterStream.setNewData(mKeepStreamBean.getData());
                    if (adapterStream.getData().size() == 0) {
                        adapterStream.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    adapterStream.addData(mKeepStreamBean.getData());
                }
            }

            @Override
            public void onFinish() {
                // Finishes whichever of refresh or load-more started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void unKeep(String streamId) {
        // Posts the stream id with the uid to ApiUtils.streamKeep, then follows the same loading
        // and reload steps as the video unkeep.
        ApiUtils.streamKeep(UserInfo.getInstance().getUid(), streamId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String error) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
