/*
 * Lists the signed-in user's addresses and lets the caller pick one by leaving the screen. A
 * pull-to-refresh calls onRefresh, which requests page 1 through addressManager, and the response
 * replaces the adapter data. Tapping a row sets it as the default on the server, then reloads page
 * 1. The add button and the adapter's edit callback open AddressAddActivity under request code
 * 101, so a successful return refreshes the list. Both the toolbar navigation and the back key
 * return the adapter's default address as the "address" extra before closing.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.AddressListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.AddressManagerAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AddressManagerActivity extends BasicActivity implements OnRefreshLoadMoreListener {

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
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.layoutEmpty)
    ConstraintLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnAddAddress)
    Button btnAddAddress;

    /**
     * Shared by refresh, load-more and the default-change callback; refresh and a successful
     * default change reset it to 1, and only onLoadMore increments it.
     */
    private int page;
    private AddressManagerAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initView() {
        tvTitle.setText("地址管理");
        setSupportActionBar(toolBar);
        // Returns the adapter's current default address with RESULT_OK; if the adapter reports
        // none, no result is set and the screen just finishes. The launching intent is reused, so
        // its original extras travel back along with the address.
        toolBar.setNavigationOnClickListener(view -> {
            AddressListBean.DataBean addressBean = adapter.getDefaultAddress();
            if (addressBean != null) {
                Intent mIntent = getIntent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("address", addressBean);
                mIntent.putExtras(mBundle);
                setResult(RESULT_OK, mIntent);
            }
            finish();
        });

        // Uses the same request code 101 as the edit flow, so onActivityResult refreshes after
        // either one.
        btnAddAddress.setOnClickListener(v ->
                startActivityForResult(new Intent(mContext, AddressAddActivity.class), 101));

        initAdapter();

        // With load-more switched off, the pull-up gesture never reaches onLoadMore; autoRefresh
        // starts the first load through onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new AddressManagerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Every row gets a white decoration with no bottom offset, except the last row, which gets
        // 60 dp below it; with 3 items, only position 2 gets the extra space. The size is read at
        // layout time, so the decoration follows the list as it changes.
        UniversalItemDecoration decoration = new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration1 = new ColorDecoration(R.color.colorWhite);
                decoration1.bottom = 0;
                if (position == adapter.getData().size() - 1) {
                    decoration1.bottom = DensityUtil.dp2px(mContext, 60);
                }
                return decoration1;
            }
        };
        recyclerView.addItemDecoration(decoration);
        // Tapping a row makes it the default on the server rather than opening it.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            String addressId = adapter.getData().get(position).getId();
            addressDefault(addressId);
        });
        adapter.setAddressEditListener(bean -> {
            Intent mIntent = new Intent(mContext, AddressAddActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", bean);
            mIntent.putExtras(mBundle);
            startActivityForResult(mIntent, 101);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK under code 101, from add or edit, reloads through autoRefresh, which ends
        // in onRefresh and page 1.
        if (RESULT_OK == resultCode && requestCode == 101) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        addressManager(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        addressManager(page);
    }

    //地址管理
    private void addressManager(int page) {
        // The page parameter shadows the field, so the page == 1 test below uses the value sent
        // with this request. Page 1 replaces the data and shows the empty layout when nothing came
        // back; any other page appends.
        ApiUtils.addressManager(page,
                UserInfo.getInstance().getUid(),
                new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        AddressListBean bean = new Gson().fromJson(data, AddressListBean.class);
                        if (page == 1) {
                            adapter.setNewData(bean.getData());
                            if (adapter.getData().size() == 0) {
                                adapter.setEmptyView(getEmptyView(R.layout.layout_address_emptyview));
                            }
                        } else {
                            adapter.addData(bean.getData());
                        }
                    }

                    @Override
                    public void onFinish() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    //设置默认接口
    private void addressDefault(String addressId) {
        ApiUtils.addressDefault(UserInfo.getInstance().getUid(),
                addressId,
                new AbsPostJsonStringCb() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showLoading();
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        // Reloads page 1 directly rather than through autoRefresh, so the list
                        // shows the new default.
                        page = 1;
                        addressManager(page);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        toastShort("设置默认地址失败!!");
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Same result handling as the toolbar navigation, done before the normal back handling
        // closes the screen.
        AddressListBean.DataBean addressBean = adapter.getDefaultAddress();
        if (addressBean != null) {
            Intent mIntent = getIntent();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("address", addressBean);
            mIntent.putExtras(mBundle);
            setResult(RESULT_OK, mIntent);
        }
        super.onBackPressed();
    }
}
