/*
 * Shows one page-by-page list of records fetched with the current uid and a time filter. The
 * `type` argument picks the endpoint: accList or streamAccList. The `position` argument picks
 * which records are shown: all of them, those whose issuccess is not "2", or those whose issuccess
 * is "2". A refresh reloads page 1 and replaces the list, while a pull-up asks for the next page
 * and appends it. A PaymentBus event swaps in a new time and forces a refresh. EventBus
 * registration happens in onAttach and is undone in onDestroy.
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
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.ReturnsDetailedBean;
import com.taldazo.jyg.livestreaming.bus.PaymentBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.ReturnsDetailedFragmentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReturnsDetailedFragment extends BasicFragment implements OnRefreshLoadMoreListener {
    /**
     * Bundle keys written by newInstance and read back in onAttach.
     */
    private static final String INTENT_POSITION = "position";
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_TIME = "time";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ReturnsDetailedFragmentAdapter adapter;
    /**
     * 0 shows every record, 1 shows records whose issuccess is not "2", and any other value shows
     * only records whose issuccess is "2".
     */
    private int position;
    /**
     * 0: accList, otherwise streamAccList
     */
    private int type;
    /**
     * Last page loaded successfully; onRefresh resets it to 1 and each successful response stores
     * the page it asked for.
     */
    private int page;
    /**
     * Time filter sent with both endpoints; a PaymentBus event replaces it.
     */
    private String time;

    public static ReturnsDetailedFragment newInstance(int position, String time,int type) {
        ReturnsDetailedFragment fragment = new ReturnsDetailedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_POSITION, position);
        bundle.putInt(INTENT_TYPE, type);
        bundle.putString(INTENT_TIME, time);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * autoRefresh goes through onRefresh, so the new time reloads the list from page 1 rather than
     * mixing old and new pages.
     */
    @Subscribe
    public void refreshUi(PaymentBus paymentBus){
        time = paymentBus.getTime();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments, position and type keep their current values, but time falls back to
        // an empty string.
        position = getArguments() != null ? getArguments().getInt(INTENT_POSITION) : position;
        type = getArguments() != null ? getArguments().getInt(INTENT_TYPE) : type;
        time = getArguments() != null ? getArguments().getString(INTENT_TIME,"") : "";
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_discount;
    }

    @Override
    public void initView() {
        initAdapter();
        // With auto load-more off, the next page is fetched only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh through the listener set just above, which performs the first load.
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new ReturnsDetailedFragmentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (type == 0 ){
            // After a refresh (page 1) the first pull-up requests page 2. The field advances once
            // that page has loaded.
            accList(page + 1);
        }else {
            streamAccList(page + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (type == 0 ){
            page = 1;
            accList(1);
        }else {
            page = 1;
            streamAccList(1);
        }
    }

    /**
     * The parameter shadows the field, so the field is written explicitly as
     * ReturnsDetailedFragment.this.page.
     */
    private void accList(int page) {
        ApiUtils.accList(page, UserInfo.getInstance().getUid(),time, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String string, String resultDesc) {
                // The page only advances on success, so a failed pull-up leaves it unchanged and
                // the next pull asks for the same page again.
                ReturnsDetailedFragment.this.page = page;
                ReturnsDetailedBean bean = new Gson().fromJson(string,ReturnsDetailedBean.class);
                List<ReturnsDetailedBean.DataBean> list = new ArrayList<>();
                List<ReturnsDetailedBean.DataBean> list2 = new ArrayList<>();
                for (int i = 0; i < bean.getData().size() ; i++) {
                    // items with issuccess "2" go to list, all others to list2
                    if(bean.getData().get(i).getIssuccess().equals("2")){
                        list.add(bean.getData().get(i));
                    }else {
                        list2.add(bean.getData().get(i));
                    }
                }
                // Page 1 replaces the data and later pages append. For example, with position 1
                // and a response whose issuccess values are "2", "1", "0", the two non-"2" records
                // are shown.
                if (page == 1) {
                    adapter.setNewData(position == 0 ? bean.getData() : position == 1 ? list2 : list);
                    // The empty view is set only on the first page; a later page whose subset is
                    // empty simply appends nothing.
                    if (adapter.getData().size() == 0){
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    adapter.addData(position == 0 ? bean.getData() : position == 1 ? list2 : list);
                }
            }

            @Override
            public void onFinish() {
                // Both indicators are stopped because the same call serves refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Same flow as accList, but with a different endpoint and argument order.
     */
    private void streamAccList(int page) {
        ApiUtils.streamAccList(UserInfo.getInstance().getUid(),time, page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String string, String resultDesc) {
                ReturnsDetailedFragment.this.page = page;
                ReturnsDetailedBean bean = new Gson().fromJson(string,ReturnsDetailedBean.class);
                List<ReturnsDetailedBean.DataBean> list = new ArrayList<>();
                List<ReturnsDetailedBean.DataBean> list2 = new ArrayList<>();
                for (int i = 0; i < bean.getData().size() ; i++) {
                    // items with issuccess "2" go to list, all others to list2
                    if(bean.getData().get(i).getIssuccess().equals("2")){
                        list.add(bean.getData().get(i));
                    }else {
                        list2.add(bean.getData().get(i));
                    }
                }
                if (page == 1) {
                    adapter.setNewData(position == 0 ? bean.getData() : position == 1 ? list2 : list);
                    if (adapter.getData().size() == 0){
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    adapter.addData(position == 0 ? bean.getData() : position == 1 ? list2 : list);
                }
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
