/*
 * Shows a paged goods list for one category, plus a right-hand drawer of filters. goodsClassList
 * builds each list request from the search text, the sort order, the drawer's category and brand
 * selections and the price bounds, all held in fields. onRefresh, onLoadMore, the sort headers,
 * the drawer buttons and every change in the search box all lead to it. Drawer taps and price
 * edits only update those fields, so they take effect on the next refresh, which Confirm or Clear
 * starts. Opening the drawer fills its two grids from brand and sub-category requests, and the
 * results are cached in brandBean and tagBean.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.BrandListBean;
import com.taldazo.jyg.livestreaming.bean.MainTwoTagBean;
import com.taldazo.jyg.livestreaming.bean.SecondLevelSearchListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.GoodsListAdapter;
import com.taldazo.jyg.livestreaming.ui.adapter.SearchFiltrateFLAdapter;
import com.taldazo.jyg.livestreaming.ui.adapter.SearchFiltratePPAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The activity is both the refresh/load-more listener of refreshLayout and the drawer listener of
 * drawerLayout; it registers itself in initView and initClickListener.
 */
public class SecondLevelSearchActivity extends BasicActivity implements OnRefreshLoadMoreListener, DrawerLayout.DrawerListener {
    @BindView(R.id.ivReturn)
    ImageView ivReturn;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.ivZonghe)
    ImageView ivZonghe;
    @BindView(R.id.layoutZonghe)
    LinearLayout layoutZonghe;
    @BindView(R.id.tvXiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.ivXiaoliang)
    ImageView ivXiaoliang;
    @BindView(R.id.layoutXiaoliang)
    RelativeLayout layoutXiaoliang;
    @BindView(R.id.layoutShaixuan)
    LinearLayout layoutShaixuan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    MyRecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    MyRecyclerView recyclerView2;
    @BindView(R.id.editMin)
    EditText editMin;
    @BindView(R.id.editMax)
    EditText editMax;
    @BindView(R.id.btnClear)
    Button btnClear;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;

    private GoodsListAdapter adapter;
    /**
     * Cached drawer responses; each is reused only while its data list has items, otherwise the
     * request is made again on every drawer opening.
     */
    private BrandListBean brandBean;
    private MainTwoTagBean tagBean;
    private SearchFiltrateFLAdapter adapterSearch1;
    private SearchFiltratePPAdapter adapterSearch2;
    /**
     * category_id selects which sub-categories the drawer offers, while category_list is sent with
     * every goods list request.
     */
    private String category_id, category_list;
    //参数
    private String itemcategory_id, brand_id, searchmin, searchmax;
    /**
     * sort is sent as "0" or "1", set by the two header tabs; page holds the last page number
     * whose response arrived, and stays 0 until the first load.
     */
    private int sort, page;
    //顶部分类名称
    private String topName;

    /**
     * The extras are stored under fixed keys that init reads back, so the two places must use the
     * same key strings.
     */
    public static void newIntent(Context mContext, String category_id, String category_list, String topName) {
        Intent intent = new Intent(mContext, SecondLevelSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("category_id", category_id);
        bundle.putString("category_list", category_list);
        bundle.putString("topName", topName);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void init() {
        // Each value falls back to an empty string when there are no extras, when the key is
        // absent, or when the caller passed null.
        category_id = getIntent().getExtras() != null ? getIntent().getExtras().getString("category_id", "") : "";
        category_list = getIntent().getExtras() != null ? getIntent().getExtras().getString("category_list", "") : "";
        topName = getIntent().getExtras() != null ? getIntent().getExtras().getString("topName", "") : "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_second_level_search;
    }

    @Override
    protected void initView() {
        // Moves the top bar down by the status bar height; the cast requires layout1's parent to
        // be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout1.getLayoutParams();
        params.topMargin = StatusUtils.getStatusBarHeight(mContext);
        layout1.setLayoutParams(params);

        initAdapter();
        initClickListener();

        // Load-more runs only on an explicit pull-up, and autoRefresh triggers onRefresh, so page
        // 1 loads as soon as the views are set up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new GoodsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Every row gets the same offsets whatever its position: 10 dp on top and 12 dp on each
        // side, converted through DensityUtil.dp2px and filled with colorF2F2F2.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.top = DensityUtil.dp2px(mContext, 10);
                decoration.left = DensityUtil.dp2px(mContext, 12);
                decoration.right = DensityUtil.dp2px(mContext, 12);
                return decoration;
            }
        });
        // this.adapter is needed because the lambda parameter named adapter shadows the field.
        adapter.setOnItemClickListener((adapter, view, position) -> GoodsDetailActivity.newIntent(mContext, this.adapter.getData().get(position).getGoodsid(), null));

        adapterSearch1 = new SearchFiltrateFLAdapter();
        recyclerView1.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView1.setAdapter(adapterSearch1);
        // The id is taken only when the adapter reports a selection after the tap, so
        // itemcategory_id follows the grid's selection state; it is not sent until the next
        // refresh.
        adapterSearch1.setOnItemClickListener((adapter, view, position) -> {
            adapterSearch1.setSelected(position);
            if (adapterSearch1.isSelected()) {
                itemcategory_id = adapterSearch1.getData().get(position).getCategory_id();
            } else {
                itemcategory_id = null;
            }
        });
        // Grid cells get 5 dp on each side and 8 dp below, with no top offset.
        recyclerView1.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.left = DensityUtil.dp2px(mContext, 5);
                decoration.right = DensityUtil.dp2px(mContext, 5);
                decoration.bottom = DensityUtil.dp2px(mContext, 8);
                return decoration;
            }
        });

        adapterSearch2 = new SearchFiltratePPAdapter();
        recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView2.setAdapter(adapterSearch2);
        // Same pattern as the category grid: brand_id follows the brand grid's selection and waits
        // for the next refresh.
        adapterSearch2.setOnItemClickListener((adapter, view, position) -> {
            adapterSearch2.setSelected(position);
            if (adapterSearch2.isSelected()) {
                brand_id = adapterSearch2.getData().get(position).getBrandid();
            } else {
                brand_id = null;
            }
        });
        recyclerView2.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.left = DensityUtil.dp2px(mContext, 5);
                decoration.right = DensityUtil.dp2px(mContext, 5);
                decoration.bottom = DensityUtil.dp2px(mContext, 8);
                return decoration;
            }
        });
    }

    private void initClickListener() {
        //搜索
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change restarts at page 1 and sends a request at once, outside the
                // refresh gesture; onFinish still closes both indicators.
                page = 1;
                goodsClassList(page);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //最小价格
        editMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw text is stored, so emptying the box leaves an empty string here rather
                // than null.
                searchmin = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //最大价格
        editMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same as the minimum bound: the raw text is kept, and an empty box gives an empty
                // string.
                searchmax = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //侧滑栏监听
        drawerLayout.addDrawerListener(this);
    }

    @OnClick({R.id.ivReturn, R.id.layoutZonghe, R.id.layoutXiaoliang, R.id.layoutShaixuan, R.id.btnClear, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.layoutZonghe:
                // Both sort tabs update the header icons and colours, then reload from page 1
                // through autoRefresh and onRefresh.
                sort = 0;
                ivZonghe.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_search_xiala));
                ivXiaoliang.setVisibility(View.GONE);
                tvXiaoliang.setTextColor(ContextCompat.getColor(mContext, R.color.color212121));
                refreshLayout.autoRefresh();
                break;
            case R.id.layoutXiaoliang:
                sort = 1;
                ivZonghe.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_search_right));
                ivXiaoliang.setVisibility(View.VISIBLE);
                tvXiaoliang.setTextColor(ContextCompat.getColor(mContext, R.color.colorF74A4B));
                refreshLayout.autoRefresh();
                break;
            case R.id.layoutShaixuan:
                drawerLayout.openDrawer(Gravity.END);
                break;
            // setText("") fires the price watchers, which set searchmin and searchmax to empty
            // strings; the null assignments below must come after it so the bounds end up unset.
            case R.id.btnClear:
                drawerLayout.closeDrawer(Gravity.END);
                adapterSearch1.clearSelected();
                adapterSearch2.clearSelected();
                editMin.setText("");
                editMax.setText("");
                brand_id = null;
                searchmin = null;
                searchmax = null;
                itemcategory_id = null;
                refreshLayout.autoRefresh();
                break;
            // Confirm adds nothing itself: the selections and prices are already in fields, and
            // the refresh picks them up.
            case R.id.btnConfirm:
                drawerLayout.closeDrawer(Gravity.END);
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1; page is set again when the response arrives.
        page = 1;
        goodsClassList(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances only once the next page has loaded.
        goodsClassList(page + 1);
    }

    //搜索商品列表
    private void goodsClassList(final int page) {
        ApiUtils.goodsClassList(page, editSearch.getText().toString(), itemcategory_id,
                category_list, String.valueOf(sort), brand_id, searchmin, searchmax, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String str, String msg) {
                        // Only a successful response moves page forward; for example, a load-more
                        // for page 3 that fails leaves page at 2, so the next pull asks for 3
                        // again.
                        SecondLevelSearchActivity.this.page = page;
                        SecondLevelSearchListBean bean = new Gson().fromJson(str, SecondLevelSearchListBean.class);
                        // Page 1 replaces the whole list and shows the empty view when it has no
                        // rows; any later page appends to it.
                        if (page == 1) {
                            adapter.setNewData(bean.getData());
                            if (adapter.getData().size() == 0) {
                                adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                            }
                        } else {
                            adapter.addData(bean.getData());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Both finish calls run whichever of refresh, load-more or a search-box
                        // change started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    //品牌列表，侧滑栏打开时查询
    private void goodsBrandList(GoodsBrandListener listener) {
        // With a non-empty cache the listener is called at once; otherwise the parsed server
        // response is cached first and then passed on.
        if (brandBean != null && brandBean.getData() != null && brandBean.getData().size() > 0) {
            listener.onSuccess(brandBean);
            return;
        }
        ApiUtils.goodsBrandList(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String str, String msg) {
                brandBean = new Gson().fromJson(str, BrandListBean.class);
                listener.onSuccess(brandBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //筛选二级分类，侧滑栏打开时查询
    private void goodsClassify(GoodsTagListener listener) {
        // Same cache rule as goodsBrandList, keyed on nothing but the presence of data, so a
        // changed category_id would still get the old list.
        if (tagBean != null && tagBean.getData() != null && tagBean.getData().size() > 0) {
            listener.onSuccess(tagBean);
            return;
        }
        ApiUtils.goodsClassify(1, category_id, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String str, String msg) {
                tagBean = new Gson().fromJson(str, MainTwoTagBean.class);
                listener.onSuccess(tagBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // Brand data goes to adapterSearch2 and sub-categories to adapterSearch1, matching the
        // click handlers that set brand_id and itemcategory_id.
        goodsBrandList(bean -> adapterSearch2.setNewData(bean.getData()));
        goodsClassify(bean -> adapterSearch1.setNewData(bean.getData()));
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    //品牌回调
    private interface GoodsBrandListener {
        /**
         * Receives the brand response, either straight from the cache or from the request
         * callback.
         */
        void onSuccess(BrandListBean bean);
    }

    //筛选回调
    private interface GoodsTagListener {
        /**
         * Receives the sub-category response, either straight from the cache or from the request
         * callback.
         */
        void onSuccess(MainTwoTagBean bean);
    }
}
