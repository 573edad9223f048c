/*
 * Shows a two-column grid loaded by streamTbList on pull-down refresh. Tapping a cell requests
 * camera, storage-read and audio permissions, then opens PLVideoViewActivity with the cell's room
 * id and play url. Each cell's toggle calls streamTbOpen or streamTbClose for its room. Both calls
 * reload the whole list on success, so the toggles reflect what the server returns.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.Manifest;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.StreamAgreeCopyBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.stream.streamplay.PLVideoViewActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.Stream2Adapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.PerMissionsUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class Stream2Fragment extends BasicFragment implements OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Stream2Adapter adapter;
    private static final String ARGUMENTS_BEAN = "arguments_bean";

    public static Stream2Fragment newInstance() {
        return new Stream2Fragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_stream_2;
    }

    @Override
    public void initView() {
        initAdapter();
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new Stream2Adapter();
        // Two spans per row, so each item sits in column position % 2.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF5F5F5);
                // Even positions are in the left column, with 12dp of outer-left and 4dp of
                // inner-right spacing; odd positions mirror this. Position 3, for example, gets
                // left 4dp and right 12dp, and every item gets 8dp on top.
                if (position % 2 == 0) {
                    decoration.left = DensityUtil.dp2px(mContext, 12);
                    decoration.right = DensityUtil.dp2px(mContext, 4);
                } else {
                    decoration.right = DensityUtil.dp2px(mContext, 12);
                    decoration.left = DensityUtil.dp2px(mContext, 4);
                }
                decoration.top = DensityUtil.dp2px(mContext, 8);
                return decoration;
            }
        });

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The row is looked up by the tapped position only when the permission callback runs.
            PerMissionsUtil.applyPerMissions(getActivity(), getChildFragmentManager(), granted -> {
                StreamAgreeCopyBean.DataBean item = adapter.getData().get(position);
                PLVideoViewActivity.newIntent(mContext, item.getRoomid(), item.getPlayurl());
            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        });
        // Checked opens the room and unchecked closes it.
        adapter.setStreamTbListener((isChecked, roomId) -> {
            if (isChecked) {
                streamTbOpen(roomId);
            } else {
                streamTbClose(roomId);
            }
        });
    }

    private void streamTbList() {
        ApiUtils.streamTbList(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String string, String resultDesc) {
                StreamAgreeCopyBean bean = new Gson().fromJson(string, StreamAgreeCopyBean.class);
                // The list is replaced as a whole, and the empty view is used when the response
                // holds no items.
                adapter.setNewData(bean.getData());
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                }
            }

            @Override
            public void onFinish() {
                // Only the refresh indicator is stopped, since no load-more listener is set.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void streamTbOpen(String roomId) {
        ApiUtils.streamTbOpen(UserInfo.getInstance().getUid(), roomId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String string, String resultDesc) {
                // Reloading after success lets the list show the state the server now holds for
                // the room; a failed call leaves the list as it was.
                streamTbList();
            }

            // Empty because these calls are not started by the refresh layout, so there is no
            // indicator to stop.
            @Override
            public void onFinish() {

            }
        });
    }

    private void streamTbClose(String roomId) {
        ApiUtils.streamTbClose(UserInfo.getInstance().getUid(), roomId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String string, String resultDesc) {
                streamTbList();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        streamTbList();
    }
}
