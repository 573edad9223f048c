/*
 * Builds one category's page of a shopping home screen. It shows a paged grid of subcategories,
 * four groups of promo tiles filled with product images, and a hot-goods list that loads further
 * pages on pull-up. initView sends all the requests at once. Each callback fills only its own
 * views, so the order in which responses arrive does not matter. Every request is scoped by
 * category_id, which onAttach reads from the arguments. The page field is shared between
 * onLoadMore and eventHotGoodsList and advances only when a page's data arrives.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.MainTwoEventBean;
import com.taldazo.jyg.livestreaming.bean.MainTwoHotListBean;
import com.taldazo.jyg.livestreaming.bean.MainTwoTagBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.activity.EventSeckillActivity;
import com.taldazo.jyg.livestreaming.ui.activity.GoodsDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MainTwoEventActivity;
import com.taldazo.jyg.livestreaming.ui.activity.SecondLevelSearchActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.GoodsListAdapter;
import com.taldazo.jyg.livestreaming.ui.adapter.MainTwoTopAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;
import com.taldazo.jyg.livestreaming.widget.maintwoview.TopViewIndicator;
import com.taldazo.jyg.livestreaming.widget.maintwoview.TwoViewPagerAdapter;
import com.taldazo.jyg.livestreaming.widget.maintwoview.WrapContentHeightViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife from fragment_two_item, so every annotated id must exist in that
 * layout. Listening for load-more lets the fragment append hot-goods pages when the user pulls up.
 */
public class MainTwoItemFragment extends BasicFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.viewPager)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.indicator)
    TopViewIndicator indicator;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.layout6)
    LinearLayout layout6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.iv8)
    ImageView iv8;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.iv9)
    ImageView iv9;
    @BindView(R.id.iv10)
    ImageView iv10;
    @BindView(R.id.iv11)
    ImageView iv11;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    /**
     * Holds an empty string, never null, when no argument was given, because onAttach supplies ""
     * as the default in both branches.
     */
    private String category_id;
    private GoodsListAdapter adapter;
    /**
     * Last hot-goods page that was loaded successfully. It starts at 1 in initView, and
     * eventHotGoodsList's callback raises it.
     */
    private int page;
    private static final String INTENT_ID = "intent_id";
    private static final String INTENT_LIST = "intent_list";

    /**
     * Stores both strings in the argument bundle, which Android keeps when it recreates the
     * fragment. Setting fields directly would lose them on recreation.
     */
    public static MainTwoItemFragment newInstance(String category_id, String category_list) {
        MainTwoItemFragment fragment = new MainTwoItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_ID, category_id);
        bundle.putString(INTENT_LIST, category_list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before the fragment's view lifecycle, so the id is set before any
        // view-driven code uses it. The default "" covers a bundle that lacks the key.
        category_id = getArguments() != null ? getArguments().getString(INTENT_ID, "") : "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_two_item;
    }

    @Override
    public void initView() {
        // The adapter must exist before eventHotGoodsList is called, because that callback writes
        // into it.
        initHotAdapter();
        // Only pull-up loading is active. Auto load-more is off, so the next page is fetched only
        // when the user pulls, not when the list nears its end.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);
        goodsClassify();
        groupList();
        orderList();
        timeList();
        roomList();
        newList();
        // The first request explicitly asks for page 1, so its callback takes the replace branch
        // rather than the append branch.
        page = 1;
        eventHotGoodsList(page);
    }

    private void initHotAdapter() {
        adapter = new GoodsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Every hot-goods row gets a 12dp margin on its left, right and bottom. The gap is painted
        // in the colorF2F2F2 resource.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.left = DensityUtil.dp2px(MainTwoItemFragment.this.mContext, 12);
                decoration.right = DensityUtil.dp2px(MainTwoItemFragment.this.mContext, 12);
                decoration.bottom = DensityUtil.dp2px(MainTwoItemFragment.this.mContext, 12);
                return decoration;
            }
        });
        // The lambda's own parameter is named adapter, so the field is reached through
        // this.adapter to look up the tapped item's goods id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsDetailActivity.newIntent(mContext, this.adapter.getData().get(position).getGoodsid(), null);
        });
    }

    @Override
    public void doSomething(String... strings) {
        goodsClassify();
    }

    /**
     * Turns the category list into pages for the view pager. With 23 categories, 23 % 10 is 3, so
     * dataCount is 3: pages 0 and 1 take 10 each and the last takes 23 - 20 = 3. With 20
     * categories, dataCount is 2 and the last page takes 20 - 10 = 10. An empty list gives no
     * pages.
     */
    private void initTopViewPager(MainTwoTagBean data) {
        // Split the categories into pages of 10
        List<List<MainTwoTagBean.DataBean>> dataList = new ArrayList<List<MainTwoTagBean.DataBean>>();
        int dataCount;
        if (data.getData().size() % 10 == 0) {
            dataCount = data.getData().size() / 10;
        } else {
            dataCount = data.getData().size() / 10 + 1;
        }
        for (int i = 0; i < dataCount; i++) {
            List<MainTwoTagBean.DataBean> dataList1 =
                    new ArrayList<MainTwoTagBean.DataBean>();
            // Only the last page can be short. Its count is the total minus the items already
            // placed, so the index never runs past the end of the list.
            if (i == dataCount - 1) {
                for (int j = 0; j < data.getData().size() - i * 10; j++) {
                    dataList1.add(data.getData().get(i * 10 + j));
                }
            } else {
                for (int j = 0; j < 10; j++) {
                    dataList1.add(data.getData().get(i * 10 + j));
                }
            }

            dataList.add(dataList1);
        }
        // Each pager page inflates item_banner_maintwo and gets its own 5-column grid, so a full
        // page of 10 shows as two rows of five.
        TwoViewPagerAdapter pagerAdapter = new TwoViewPagerAdapter<List<MainTwoTagBean.DataBean>>(dataList, getContext(), R.layout.item_banner_maintwo) {
            @Override
            public void insItem(View item, int position, List<MainTwoTagBean.DataBean> data) {
                RecyclerView recyclerView = item.findViewById(R.id.recyclerView);
                MainTwoTopAdapter adapter = new MainTwoTopAdapter();
                recyclerView.setLayoutManager(new GridLayoutManager(MainTwoItemFragment.this.getContext(), 5));
                recyclerView.setAdapter(adapter);
                adapter.setNewData(data);
                adapter.setOnItemClickListener((adapter1, view, position1) -> {
                    // Opens the second-level search with the tapped subcategory's id, list and
                    // name, read from this page's own adapter rather than from the outer list.
                    SecondLevelSearchActivity.newIntent(MainTwoItemFragment.this.mContext, adapter.getData().get(position1).getCategory_id(), adapter.getData().get(position1).getCategory_list(), adapter.getData().get(position1).getCategoryname());
                });
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // The indicator is attached after the adapter is set, so it can read the final page count.
        indicator.setUpWidthViewPager(viewPager);
    }

    /**
     * Left empty. Pull-down refresh is switched off in initView, so this listener is not triggered
     * by a pull.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one loaded: initView already loaded page 1, so the
        // first load-more asks for page 2. The counter only advances once that page arrives.
        eventHotGoodsList(page + 1);
    }

    private void goodsClassify() {
        ApiUtils.goodsClassify(1, category_id, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                // The response is parsed into MainTwoTagBean and the whole pager is rebuilt, so a
                // second call replaces the old pages instead of adding to them.
                MainTwoTagBean bean = new Gson().fromJson(data, MainTwoTagBean.class);
                initTopViewPager(bean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void groupList() {
        ApiUtils.groupList(category_id, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                MainTwoEventBean bean = new Gson().fromJson(data, MainTwoEventBean.class);
                // Item 0 goes to iv1 and every later item to iv2. Fixed icons fill any slot
                // without data. With one item, iv1 gets its product image and iv2 gets
                // icon_yingxiao_2. When data is null, both tiles keep what they already showed.
                if (bean.getData() != null) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        GlideUtils.setBackgroud(i == 0 ? iv1 : iv2, bean.getData().get(i).getGoods_img(), R.mipmap.icon_goods_loading);
                    }
                    if (bean.getData().size() == 0) {
                        GlideUtils.setBackgroud(iv1, R.mipmap.icon_yingxiao_1);
                        GlideUtils.setBackgroud(iv2, R.mipmap.icon_yingxiao_2);
                    }
                    if (bean.getData().size() == 1) {
                        GlideUtils.setBackgroud(iv2, R.mipmap.icon_yingxiao_2);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void orderList() {
        ApiUtils.orderList(category_id, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                MainTwoEventBean bean = new Gson().fromJson(data, MainTwoEventBean.class);
                // Same slot rule as groupList, applied to the iv3 and iv4 tiles. With an empty
                // list, both show their fixed icons, icon_yingxiao_3 and icon_yingxiao_4.
                if (bean.getData() != null) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        GlideUtils.setBackgroud(i == 0 ? iv3 : iv4, bean.getData().get(i).getGoods_img(), R.mipmap.icon_goods_loading);
                    }
                    if (bean.getData().size() == 0) {
                        GlideUtils.setBackgroud(iv3, R.mipmap.icon_yingxiao_3);
                        GlideUtils.setBackgroud(iv4, R.mipmap.icon_yingxiao_4);
                    }
                    if (bean.getData().size() == 1) {
                        GlideUtils.setBackgroud(iv4, R.mipmap.icon_yingxiao_4);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void timeList() {
        ApiUtils.timeList(category_id, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                MainTwoEventBean bean = new Gson().fromJson(data, MainTwoEventBean.class);
                // This group has three slots: index 0 goes to iv9, index 1 to iv10, and index 2 or
                // later to iv11. With two items, iv9 and iv10 get product images and only iv11
                // falls back to icon_yingxiao_2.
                if (bean.getData() != null) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        GlideUtils.setBackgroud(i == 0 ? iv9 : (i == 1 ? iv10 : iv11), bean.getData().get(i).getGoods_img(), R.mipmap.icon_goods_loading);
                    }
                    if (bean.getData().size() == 0) {
                        GlideUtils.setBackgroud(iv9, R.mipmap.icon_yingxiao_7);
                        GlideUtils.setBackgroud(iv10, R.mipmap.icon_yingxiao_8);
                        GlideUtils.setBackgroud(iv11, R.mipmap.icon_yingxiao_2);
                    }
                    if (bean.getData().size() == 1) {
                        GlideUtils.setBackgroud(iv10, R.mipmap.icon_yingxiao_8);
                        GlideUtils.setBackgroud(iv11, R.mipmap.icon_yingxiao_2);
                    }
                    if (bean.getData().size() == 2) {
                        GlideUtils.setBackgroud(iv11, R.mipmap.icon_yingxiao_2);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void roomList() {
        ApiUtils.roomList(category_id, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                MainTwoEventBean bean = new Gson().fromJson(data, MainTwoEventBean.class);
                // Same two-slot rule, applied to iv5 and iv6 with the icon_yingxiao_5 and
                // icon_yingxiao_6 fallbacks.
                if (bean.getData() != null) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        GlideUtils.setBackgroud(i == 0 ? iv5 : iv6, bean.getData().get(i).getGoods_img(), R.mipmap.icon_goods_loading);
                    }
                    if (bean.getData().size() == 0) {
                        GlideUtils.setBackgroud(iv5, R.mipmap.icon_yingxiao_5);
                        GlideUtils.setBackgroud(iv6, R.mipmap.icon_yingxiao_6);
                    }
                    if (bean.getData().size() == 1) {
                        GlideUtils.setBackgroud(iv6, R.mipmap.icon_yingxiao_6);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void newList() {
        ApiUtils.newList(category_id, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                MainTwoEventBean bean = new Gson().fromJson(data, MainTwoEventBean.class);
                // Same two-slot rule, applied to iv7 and iv8 with the icon_yingxiao_7 and
                // icon_yingxiao_8 fallbacks.
                if (bean.getData() != null) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        GlideUtils.setBackgroud(i == 0 ? iv7 : iv8, bean.getData().get(i).getGoods_img(), R.mipmap.icon_goods_loading);
                    }
                    if (bean.getData().size() == 0) {
                        GlideUtils.setBackgroud(iv7, R.mipmap.icon_yingxiao_7);
                        GlideUtils.setBackgroud(iv8, R.mipmap.icon_yingxiao_8);
                    }
                    if (bean.getData().size() == 1) {
                        GlideUtils.setBackgroud(iv8, R.mipmap.icon_yingxiao_8);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Of the five tile requests, only this one stops the refresh indicator when it
                // finishes.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * The parameter page shadows the field. The callback compares the requested page, not the
     * stored one, which decides between replacing and appending the list.
     */
    private void eventHotGoodsList(int page) {
        ApiUtils.eventHotGoodsList(page, category_id, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                MainTwoHotListBean bean = new Gson().fromJson(data, MainTwoHotListBean.class);
                // Page 1 replaces the list, so a reload starts clean. The empty view is set only
                // when that first page has no rows.
                if (page == 1) {
                    adapter.setNewData(bean.getData());
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    // Later pages are appended after the rows already shown.
                    adapter.addData(bean.getData());
                }
                // The field is raised only here, after the data has been applied. A load-more
                // whose response never reaches onSuccess asks for the same page again next time.
                MainTwoItemFragment.this.page = page;
            }

            @Override
            public void onFinish() {
                // Both indicators are stopped, because this request can be started either from
                // initView or from a pull-up.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Tiles are grouped by pairs: iv1/iv2, iv3/iv4 and iv7/iv8 each open MainTwoEventActivity with
     * their own title and type code 1, 2 or 3. All three of iv9, iv10 and iv11 open the seckill
     * screen. iv5 and iv6 are not listed, so tapping them does nothing here.
     */
    @OnClick({R.id.iv7, R.id.iv8, R.id.iv9, R.id.iv10, R.id.iv11, R.id.iv1, R.id.iv2, R.id.iv3,
            R.id.iv4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
            case R.id.iv2:
                MainTwoEventActivity.newIntent(mContext, "拼团", 1);
                break;
            case R.id.iv3:
            case R.id.iv4:
                MainTwoEventActivity.newIntent(mContext, "拼单", 2);
                break;
            case R.id.iv7:
            case R.id.iv8:
                MainTwoEventActivity.newIntent(mContext, "预售", 3);
                break;
            case R.id.iv9:
            case R.id.iv10:
            case R.id.iv11:
                EventSeckillActivity.newIntent(mContext);
                break;
        }
    }
}
