/*
 * Shows a refreshable, pageable list screen titled "秒杀" that requests time-limited goods in pages
 * of 10 through ApiUtils.timeGoodsList. initView turns off automatic load-more, registers this
 * activity as the refresh and load-more listener, and starts a refresh. A refresh resets to page
 * 1, and each load-more asks for the next page.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 描述：团购列表
 */
public class GroupBookingActivity extends BasicActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Starts at 0 and becomes 1 on the first refresh. onLoadMore pre-increments it, so after a
     * refresh the first load-more requests page 2.
     */
    private int page;

    @Override
    protected int getLayout() {
        return R.layout.activity_group_booking;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "秒杀");


        // With auto load-more off, a new page is fetched only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh fires onRefresh, so page 1 is requested as soon as the screen opens.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        timeGoodsList(++page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        timeGoodsList(page);
    }

    /**
     * 描述：秒杀商品接口
     */
    private void timeGoodsList(int page) {
        // The page size is fixed at 10.
        ApiUtils.timeGoodsList(page, 10, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String s, String msg) {

            }
        });
    }

}
