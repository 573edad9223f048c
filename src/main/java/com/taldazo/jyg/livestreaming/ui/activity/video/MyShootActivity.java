/*
 * Lists the user's own videos in a two-column grid and keeps the list current. Every refresh runs
 * myVideoList. A refresh happens on opening through autoRefresh, on pull-down, on a VideoSubmitBus
 * event, and when ShootManagerActivity returns RESULT_OK. Tapping an item opens
 * ShootManagerActivity for a result with that item's fields. The menu text starts ShootActivity
 * through RxPermissionUtil with the camera, audio and storage permissions. The activity is
 * registered with EventBus in initView and unregistered in onDestroy.
 */
package com.taldazo.jyg.livestreaming.ui.activity.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.ShootListBean;
import com.taldazo.jyg.livestreaming.bus.VideoSubmitBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.activity.ShootManagerActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.MyshootAdapter;
import com.taldazo.jyg.livestreaming.utils.RxPermissionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的作品：自己的作品列表，点开可查看和删除，右上角"拍摄"去拍新作品。
 */
public class MyShootActivity extends BasicActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Request code matched in onActivityResult; results for other codes are ignored there.
     */
    private static final int REQUEST_MANAGER = 101;
    private MyshootAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_shoot;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; without it videoSubmit would never be called.
        EventBus.getDefault().register(this);
        initTitle(toolBar, tvTitle, "我的作品");
        tvMenu.setText("拍摄");
        // ShootActivity is started from the callback handed to RxPermissionUtil, together with
        // request code 102 and the three permissions, not directly by the click.
        tvMenu.setOnClickListener(view -> RxPermissionUtil.initPermission(this, 102,
                () -> startActivity(ShootActivity.class, false),
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        adapter = new MyshootAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, so this.adapter is used; i indexes the
        // adapter's current data.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            ShootListBean.DataBean bean = this.adapter.getData().get(i);
            ShootManagerActivity.newIntentResult(this, REQUEST_MANAGER, bean.getVideourl(), bean.getId(), bean.getHeadimg(),
                    bean.getNickname(), bean.getVideoname(), bean.getCtime(), bean.getPlaynum(), bean.getIsvideo());
        });
        // The whole list arrives in one request, so load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> myVideoList());
        // autoRefresh fires the refresh listener, so the first load also goes through myVideoList
        // and ends in finishRefresh.
        refreshLayout.autoRefresh();
    }

    private void myVideoList() {
        ApiUtils.myVideoList(UserInfo.getInstance().getUid(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                // Each success parses the response and replaces the whole list, so a refresh never
                // appends duplicates.
                adapter.setNewData(new Gson().fromJson(s, ShootListBean.class).getData());
                // The empty view is attached only when the new list has zero items.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(getEmptyView());
                }
            }

            @Override
            public void onFinish() {
                // Ends the refresh animation started by autoRefresh or by a pull.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 发布成功（SubmitShootActivity）后刷新列表
     */
    @Subscribe
    public void videoSubmit(VideoSubmitBus bus) {
        // Reloads the list through the refresh listener, the same path as a pull-down.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, undoing the register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 作品被删除后刷新列表
        if (requestCode == REQUEST_MANAGER && resultCode == Activity.RESULT_OK) {
            // Re-runs myVideoList through the refresh listener.
            refreshLayout.autoRefresh();
        }
    }
}
