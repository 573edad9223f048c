/*
 * Shows the user's saved withdrawal accounts in a paged, pull-to-refresh list, and lets the user
 * add or delete one or, in picker mode, choose one. The refresh layout drives loading: onRefresh
 * and onLoadMore both call accNumbList, whose callback replaces the data for page 1 and appends it
 * for other pages. Adding opens WithdrawDepositDataActivity. A successful add or delete triggers
 * autoRefresh, so the list reloads from page 1.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.BankListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.BankListAdapter;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class WithdrawDepositListActivity extends BasicActivity implements
        OnRefreshLoadMoreListener {
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BankListAdapter adapter;
    /**
     * Last page that loaded successfully; onLoadMore requests the one after it.
     */
    private int page;
    /**
     * Value of the "type" extra, and 0 when no extras were passed; only 1 enables returning a
     * tapped account to the caller.
     */
    private int intentType;

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw_deposit_list;
    }

    @Override
    protected void initView() {
        intentType = getIntent().getExtras() != null ? getIntent().getExtras().getInt("type") : intentType;

        initTitle(toolBar, tvTitle, "提现资料");

        // Request code 0x65 must match the check in onActivityResult for the list to reload after
        // an add.
        btnCommit.setOnClickListener(v -> startActivityForResult(WithdrawDepositDataActivity.class, 0x65));
        initAdapter();
        // Auto load-more is off, so further pages load only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new BankListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // In picker mode, the tapped account's id and number are put into the launching intent
            // and returned with RESULT_OK; otherwise a tap does nothing.
            if (intentType == 1) {
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("cardId", this.adapter.getData().get(position).getId());
                bundle.putString("cardNumb", this.adapter.getData().get(position).getNumname());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            DialogUtils.showDialog(getSupportFragmentManager(),
                    R.layout.dialog_exit,
                    40,
                    (viewHolder, dialog) -> {
                        viewHolder.setText(R.id.tvContent, "删除此账户？");
                        viewHolder.getView(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
                        viewHolder.getView(R.id.tvConfirm).setOnClickListener(v -> {
                            // The deletion goes to the server first, and the list changes only
                            // when its success triggers a refresh.
                            accNumbDel(this.adapter.getData().get(position).getId());
                            dialog.dismiss();
                        });
                    });
            // Returning true consumes the long press so it is not also handled as a click.
            return true;
        });
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        page = 1;
        accNumbList(page);
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // The page field advances only after the next page has loaded.
        accNumbList(page + 1);
    }

    private void accNumbList(int page) {
        ApiUtils.accNumbList(page, UserInfo.getInstance().getUid(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                BankListBean bean = new Gson().fromJson(data, BankListBean.class);
                // page here is the parameter, which shadows the field. Page 1 replaces the list
                // and shows the empty view when no items come back; any other page is appended.
                if (page == 1) {
                    adapter.setNewData(bean.getData());
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    WithdrawDepositListActivity.this.page = page;
                    adapter.addData(bean.getData());
                }

            }

            @Override
            public void onFinish() {
                // Both indicators are finished whichever gesture started the request, and after a
                // failed request too, so the layout does not stay in a loading state.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void accNumbDel(String uId) {
        ApiUtils.accNumbDel(uId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add comes back without RESULT_OK and leaves the list as it is.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 0x65) {
            refreshLayout.autoRefresh();
        }
    }
}
