/*
 * Shows a paged list of goods for one category id, ten items per page, and lets a tap open a goods
 * detail screen. newInstance stores the position and category id, onAttach reads them back, and
 * initView registers with EventBus, builds the adapter and loads page 1. Load-more asks for the
 * next page, and the page counter moves only when a response succeeds. A
 * FragmentOneBottomRefreshBus event reloads page 1. A tap opens the detail screen only when
 * UserInfo reports isRequestShop; otherwise it calls requestShop instead.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.GoodsListDataBean;
import com.taldazo.jyg.livestreaming.bean.MainOneBottomBean;
import com.taldazo.jyg.livestreaming.bus.FragmentOneBottomRefreshBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.activity.GoodsDetailActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.GoodsListAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainOneBottomFragment extends BasicFragment implements OnRefreshLoadMoreListener {

    private static final String INTENT_TID = "tid";
    private static final String INTENT_POSITION = "position";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * page is the last page that loaded successfully. position is read from the arguments in
     * onAttach.
     */
    private int page, position;
    private String tId;

    @Subscribe
    public void refreshData(FragmentOneBottomRefreshBus refreshBus) {
        page = 1;
        titleTypeDataList(page);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Missing arguments or keys fall back to an empty category id and position 0.
        tId = getArguments() != null ? getArguments().getString(INTENT_TID, "") : "";
        position = getArguments() != null ? getArguments().getInt(INTENT_POSITION, 0) : 0;
    }

    public static MainOneBottomFragment newInstance(int position, String tId) {
        MainOneBottomFragment fragment = new MainOneBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_POSITION, position);
        bundle.putString(INTENT_TID, tId);
        Log.e("Mainonebottom", "tid = " + tId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mainone_bottom;
    }

    @Override
    public void initView() {
        // EventBus refuses to register the same subscriber twice, so the check lets initView run
        // again on an instance that is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initAdapter();
        page = 1;
        titleTypeDataList(page);
        // Pull-to-refresh is off, so onRefresh stays empty. Automatic load-more is off, so new
        // pages come only from an explicit load-more gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Worked case: after page 2 has loaded, this requests 3. If that request does not succeed,
        // page stays 2 and the next load-more asks for 3 again.
        titleTypeDataList(page + 1);
    }

    private GoodsListAdapter adapter;

    private void initAdapter() {
        adapter = new GoodsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // Every item gets the same decoration: a 10dp gap above it and 12dp on each side,
                // filled with colorF5F5F5.
                ColorDecoration decoration = new ColorDecoration(R.color.colorF5F5F5);
                decoration.top = DensityUtil.dp2px(mContext, 10);
                decoration.left = DensityUtil.dp2px(mContext, 12);
                decoration.right = DensityUtil.dp2px(mContext, 12);
                return decoration;
            }
        });
        // The lambda's adapter parameter hides the field of the same name. Its items are cast to
        // GoodsListDataBean to read the goods id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (UserInfo.getInstance().isRequestShop()){
                GoodsDetailActivity.newIntent(mContext, ((GoodsListDataBean) adapter.getData().get(position)).getGoodsid(), null);

            } else {
                UserInfo.getInstance().requestShop();
            }
        });
    }

    private void titleTypeDataList(int page) {
        // Page size is fixed at 10, and tId limits the results to this tab's category.
        ApiUtils.titleTypeDataList(page, 10, tId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                // The page is committed here and nowhere else, so a failed load-more leaves the
                // counter unchanged.
                MainOneBottomFragment.this.page = page;
                MainOneBottomBean dataBean = new Gson().fromJson(s, MainOneBottomBean.class);
                // Page 1 replaces the list and sets the empty view when nothing came back. Later
                // pages only append.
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
                // Ends the load-more indicator started by onLoadMore.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so a destroyed fragment no longer reloads on refresh
        // events.
        EventBus.getDefault().unregister(this);
    }
}
