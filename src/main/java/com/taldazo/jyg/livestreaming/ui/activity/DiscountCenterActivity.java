/*
 * Shows a paged list of discount items from the server, with pull-to-refresh and manual load-more
 * through a SmartRefreshLayout. initView() sets up the toolbar and the adapter, then starts an
 * automatic refresh. onRefresh() and onLoadMore() both lead into discountCenter(), which requests
 * one page and either replaces or appends the adapter data. The page field records the last page
 * that loaded successfully, so a failed load-more leaves it unchanged and the next pull-up asks
 * for the same page again.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.DiscountCenterListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.DiscountCenterAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class DiscountCenterActivity extends BasicActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tvTitle)
    TextView           tvTitle;
    @BindView(R.id.tvMenu)
    TextView           tvMenu;
    @BindView(R.id.ivMenu)
    ImageView          ivMenu;
    @BindView(R.id.toolBar)
    Toolbar            toolBar;
    @BindView(R.id.iv1)
    ImageView          iv1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView       recyclerView;
    @BindView(R.id.btnMyDiscount)
    Button             btnMyDiscount;

    private int                   page;
    private DiscountCenterAdapter adapter;

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolBar);
        tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhite));
        tvTitle.setText("领券中心");
        toolBar.setNavigationOnClickListener(view -> finish());
        // Posted so it runs after the toolbar is attached; the cast assumes the toolbar's parent
        // is a ConstraintLayout, and a top margin equal to the status-bar height places the
        // toolbar just below the status bar.
        toolBar.post(() -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) toolBar.getLayoutParams();
            layoutParams.topMargin = StatusUtils.getStatusBarHeight(mContext);
            toolBar.setLayoutParams(layoutParams);
        });

        initAdapter();
        // Load-more starts only on an explicit pull-up, not automatically when the list is
        // scrolled to its end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh() shows the refresh header and calls onRefresh() through the listener set
        // above, so the first page loads without user action.
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new DiscountCenterAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = DensityUtil.dp2px(mContext, 10.0f);
                // The last item gets 60dp of bottom space instead of 10dp; for example, with 5
                // items only position 4 gets 60dp. The size is read on every call, so the gap
                // follows the item as pages are appended.
                if (position == adapter.getData().size() - 1) {
                    decoration.bottom = DensityUtil.dp2px(mContext, 60.0f);
                }
                return decoration;
            }
        });
        btnMyDiscount.setOnClickListener(view-> startActivity(MyDiscountActivity.class,false));
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After a refresh sets page to 1, the first pull-up asks for page 2; page advances once it
        // has loaded.
        discountCenter(page + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, which makes the success handler replace the list
        // rather than append to it.
        page = 1;
        discountCenter(page);
    }

    /**
     * The parameter shadows the field, so the requested page is carried into the callback and
     * committed to the field only when that request succeeds.
     */
    private void discountCenter(final int page) {
        ApiUtils.discountCenterList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                // Committed only on success, so onLoadMore's page + 1 advances by exactly one per
                // loaded page: after pages 1 and 2 load, the next pull-up requests 3.
                DiscountCenterActivity.this.page = page;
                DiscountCenterListBean bean = new Gson().fromJson(data, DiscountCenterListBean.class);
                // Page 1 replaces the whole list, so a refresh discards earlier pages; the empty
                // view is set only when the first page returns no items.
                if (page == 1) {
                    adapter.setNewData(bean.getData());
                    if (adapter.getData().size() == 0) adapter.setEmptyView(getEmptyView());
                } else {
                    adapter.addData(bean.getData());
                }
            }

            @Override
            public void onFinish() {
                // Both indicators are stopped because this callback is shared by refresh and
                // load-more and does not know which one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_discount_center;
    }

}
