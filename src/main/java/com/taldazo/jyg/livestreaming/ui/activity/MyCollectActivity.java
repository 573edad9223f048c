/*
 * Lists the goods that myCollect returns for the current shop id and lets the user check and
 * delete them. A refresh fetches page 1, and the menu text switches between browsing and an
 * editing mode that shows the bottom bar. In editing mode, tapping a row checks it instead of
 * opening the goods detail. Deleting sends the adapter's checked ids and refreshes the list once
 * that succeeds. The text of tvMenu is the only record of the active mode, so the handlers compare
 * it against the two strings it is set to.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.CollectBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.MyCollectAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyCollectActivity extends BasicActivity implements OnRefreshLoadMoreListener {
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
    @BindView(R.id.tvCheckAll)
    TextView tvCheckAll;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.relBottom)
    RelativeLayout relBottom;

    /**
     * Last page loaded. myCollect stores every page that arrives, page 1 included.
     */
    private int page;

    private MyCollectAdapter adapter;
    /**
     * Result of the last check-all tap. Each tap recomputes it from the adapter rather than
     * reading it back.
     */
    private boolean checkAll;

    @Override
    protected  int getLayout(){
        return  R.layout.activity_my_collect;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "我的收藏");
        tvMenu.setText("管理");
        initAdapter();
        // Load more is disabled, so the pull gesture does not reach onLoadMore and the list holds
        // what page 1 returns.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new MyCollectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @NonNull
            @Override
            public Decoration getItemOffsets(int position) {
                // Rows get a 10 dp top gap and 12 dp sides. Only the last item also gets a 10 dp
                // bottom gap: with 5 items, only position 4, where size minus 1 equals position.
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.top = DensityUtil.dp2px(mContext, 10);
                decoration.left = DensityUtil.dp2px(mContext, 12);
                decoration.right = DensityUtil.dp2px(mContext, 12);
                decoration.bottom = 0;
                if (adapter.getData().size() - 1 == position) {
                    decoration.bottom = DensityUtil.dp2px(mContext, 10);
                }
                return decoration;
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // "完成" on the menu means editing mode. A tap flips that row's check, and the check-all
            // icon is updated to show whether every row is now checked.
            if (tvMenu.getText().toString().equals("完成")) {
                this.adapter.setChecked(!this.adapter.getData().get(position).isChecked(), position);
                tvCheckAll.setCompoundDrawablesRelativeWithIntrinsicBounds(this.adapter.allChecked() ? R.mipmap.icon_checked : R.drawable.oval_stroke_cccccc, 0, 0, 0);
            } else {
                GoodsDetailActivity.newIntent(mContext, this.adapter.getData().get(position).getGoodsid(), null);
            }
        });
    }

    @OnClick({R.id.tvMenu, R.id.tvCheckAll, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMenu:
                if (tvMenu.getText().toString().equals("管理")) {
                    // Switches the adapter's selection display together with the menu text, and
                    // shows or hides the bottom bar with the delete controls.
                    adapter.show(true);
                    tvMenu.setText("完成");
                    relBottom.setVisibility(View.VISIBLE);
                } else {
                    adapter.show(false);
                    tvMenu.setText("管理");
                    relBottom.setVisibility(View.GONE);
                }
                break;
            case R.id.tvCheckAll:
                // Sets checkAll to the opposite of the adapter's current all-checked state and
                // applies it to every row, then sets the icon to match.
                checkAll = !adapter.allChecked();
                adapter.setAllChecked(checkAll);
                tvCheckAll.setCompoundDrawablesRelativeWithIntrinsicBounds(checkAll ? R.mipmap.icon_checked : R.drawable.oval_stroke_cccccc, 0, 0, 0);
                break;
            case R.id.tvDelete:
                // The adapter's getCheckedId result is sent as the goodsid argument of the delete
                // request.
                myCollectDel(adapter.getCheckedId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // page is reset here, and again by the callback once page 1 arrives.
        myCollect(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        myCollect(page + 1);
    }

    private void myCollect(int page) {
        ApiUtils.myCollect(UserInfo.getInstance().getShopId(), page, new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String s, String msg) {
                // The page is stored before parsing, so a later load more would continue from
                // here.
                MyCollectActivity.this.page = page;
                CollectBean collectBean = new Gson().fromJson(s, CollectBean.class);
                if (page == 1) {
                    adapter.setNewData(collectBean.getData());
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    adapter.addData(collectBean.getData());
                }
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void myCollectDel(String goodsid) {
        ApiUtils.myCollectDel(goodsid, new AbsPostJsonStringCb() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading indicator shown here is closed in onFinish.
                showLoading();
            }

            @Override
            public void onSuccess(String s, String msg) {
                // After a successful delete, the list is reloaded from page 1 by autoRefresh
                // instead of removing rows locally.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
