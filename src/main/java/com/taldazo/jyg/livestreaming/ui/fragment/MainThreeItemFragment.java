/*
 * Shows a two-column grid of live streams for a single tag, with paging through pull-to-refresh
 * and pull-up load-more. The tag id comes from the fragment arguments. initView sets up the grid
 * and triggers the first refresh. onRefresh and onLoadMore both go through streamListTags. On
 * success that method records the page that was loaded, then replaces or appends the data. Tapping
 * a stream asks for camera, storage and audio permissions, then opens the player with that
 * stream's room id and play URL.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.StreamListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.stream.streamplay.PLVideoViewActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.MainThreeItemAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.PerMissionsUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MainThreeItemFragment extends BasicFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MainThreeItemAdapter adapter;
    /**
     * The last page that loaded successfully. It starts at 0 and becomes 1 after the first
     * refresh.
     */
    private int page;
    private String tagsId;

    /**
     * The tag id travels in the arguments Bundle under "tagId", so it is restored with the
     * fragment.
     */
    public static MainThreeItemFragment newInstance(String tagId) {
        MainThreeItemFragment myThreeFragment = new MainThreeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tagId", tagId);
        myThreeFragment.setArguments(bundle);
        return myThreeFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_three_pager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments, or no "tagId" key, the id becomes an empty string rather than null.
        tagsId = getArguments() != null ? getArguments().getString("tagId", "") : "";
    }

    @Override
    public void initView() {
        initAdapter();

        // Load-more needs an explicit pull-up. autoRefresh starts the first load through
        // onRefresh, which requests page 1.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new MainThreeItemAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                if (position == 0 || position == 1) {
                    decoration.top = DensityUtil.dp2px(mContext, 8);
                } else {
                    decoration.top = 0;
                }

                if (position % 2 == 0) {
                    decoration.left = DensityUtil.dp2px(mContext, 12);
                    decoration.right = DensityUtil.dp2px(mContext, 4);
                } else {
                    decoration.right = DensityUtil.dp2px(mContext, 12);
                    decoration.left = DensityUtil.dp2px(mContext, 4);
                }
                decoration.bottom = DensityUtil.dp2px(mContext, 8);
                return decoration;
            }
        });
        // The lambda's adapter parameter shadows the field, so the item is read through
        // this.adapter at the tapped position.
        adapter.setOnItemClickListener((adapter, view, position) -> PerMissionsUtil.applyPerMissions(getActivity(), getChildFragmentManager(), granted -> {
            StreamListBean.DataBean bean = this.adapter.getData().get(position);
            PLVideoViewActivity.newIntent(mContext, bean.getRoomid(), bean.getPlayurl());
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        streamListTags(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page counter advances only once the next page has loaded successfully.
        streamListTags(page + 1);
    }

    /**
     * 加载指定页的直播列表
     */
    private void streamListTags(int page) {
        ApiUtils.streamList(page, tagsId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String res, String msg) {
                StreamListBean dataBean = new Gson().fromJson(res, StreamListBean.class);
                // The page parameter shadows the field; here it is copied in, so the field only
                // changes after a successful response.
                MainThreeItemFragment.this.page = page;
                // Page 1 replaces the whole list; if the result is empty, the f2f2f2 empty view is
                // shown instead.
                if (page == 1) {
                    adapter.setNewData(dataBean.getData());
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    adapter.addData(dataBean.getData());
                }
            }

            @Override
            public void onFinish() {
                // The same callback serves refresh and load-more, so both indicators are finished
                // here, whichever one is running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
