/*
 * Shows a paged list from ApiUtils.discountCenterMine in a RecyclerView inside a pull-to-refresh
 * layout. The position from newInstance's arguments is read in onAttach and sent with every
 * request. initView sets up the adapter and listener, then starts a refresh. Refresh fetches page
 * 1 and replaces the list, while load-more fetches the page after the last loaded one and appends
 * it. The shared page field changes only inside the success callback.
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
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.DiscountMineListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.activity.ShoppingCartActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.DiscountAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class DiscountFragment extends BasicFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Request parameter taken from the "position" argument; it stays 0 when the fragment has no
     * arguments.
     */
    private int position;
    /**
     * Last page that loaded successfully: 1 after a refresh, then 2, 3 and so on after each
     * successful load-more.
     */
    private int page;
    private DiscountAdapter adapter;

    /**
     * Puts position in the argument bundle so it survives fragment re-creation; onAttach reads it
     * back before any request is made.
     */
    public static DiscountFragment newInstance(int position) {
        DiscountFragment fragment = new DiscountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("position");
        }
    }

    @Override
    public void initView() {
        initAdapter();
        // Load-more then fires only when the user pulls up, not automatically at the end of the
        // list.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The listener must be set first, because autoRefresh calls onRefresh and that is what
        // loads page 1.
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new DiscountAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Each item's use action hands off to ShoppingCartActivity.newIntent with the fragment's
        // context; the clicked bean is not passed on.
        adapter.setDiscountUseListener(bean -> ShoppingCartActivity.newIntent(mContext));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_discount;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances only once the next page has loaded.
        discountCenterMine(page + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        discountCenterMine(page);
    }

    /**
     * The parameter shadows the page field, so the field keeps its old value until a response
     * arrives.
     */
    private void discountCenterMine(final int page) {
        ApiUtils.discountCenterMine(page, position, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String error) {
                // Commits the requested number. For example, a successful page 3 request sets page
                // to 3, while one with no success callback leaves page at 2, so the next pull asks
                // for 3 again.
                DiscountFragment.this.page = page;
                DiscountMineListBean discountListBean = new Gson().fromJson(json, DiscountMineListBean.class);
                // Page 1 replaces the whole list and installs the base class's empty view when it
                // has no rows; any later page is appended.
                if (page == 1) {
                    adapter.setNewData(discountListBean.getData());
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView());
                    }
                } else {
                    adapter.addData(discountListBean.getData());
                }
            }

            @Override
            public void onFinish() {
                // Both are finished because this callback serves refresh and load-more alike, and
                // only the one that is running has anything to stop.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
