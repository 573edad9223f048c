/*
 * Shows one event list of goods, picked by an integer type passed through newIntent, with a banner
 * carousel above a paged list. init reads title and type from the extras, and initView builds the
 * list and starts an automatic refresh. onRefresh then loads the banner and the first page, and
 * onLoadMore asks for the next page. Types 1, 2 and 3 each map to their own list request, and all
 * three callbacks share the same adapter, the page counter and the refresh layout they stop. The
 * banner plays on its own only while the activity is started.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.BannerBean;
import com.taldazo.jyg.livestreaming.bean.MaintwoEventListBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.GoodsListAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.GlideImageLoader;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainTwoEventActivity extends BasicActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String title;
    /**
     * List kind read from the extras. In onRefresh and onLoadMore, 1, 2 and 3 pick a request and
     * any other value ends the spinner with no list. getBanner also derives the banner position
     * from it.
     */
    private int type;
    /**
     * Last page whose data is in the adapter. onRefresh resets it to 1, and the list callbacks
     * raise it only after a later page arrives.
     */
    private int page;

    private GoodsListAdapter adapter;

    /**
     * Puts title and type into the extras under the keys that init reads back, so these keys must
     * stay in step with init.
     */
    public static void newIntent(Context context, String title, int type) {
        Intent intent = new Intent(context, MainTwoEventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main_two_event;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play is paired with stopAutoPlay in onStop, so the carousel only turns while the
        // activity is visible.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, title stays null and type stays 0, which onRefresh and onLoadMore treat
        // as the default case.
        if (bundle != null) {
            title = bundle.getString("title", "");
            type = bundle.getInt("type");
        }
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, title);
        initAdapter();
        // With auto load-more off, the next page is requested only when the user pulls up at the
        // end of the list, not just by scrolling to it.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh shows the header and calls onRefresh, which makes the first load, so the
        // listener must be set before this line.
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new GoodsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @NonNull
            @Override
            public Decoration getItemOffsets(int position) {
                // Every row gets a 12 dp gap on the left, right and top in the F5F5F5 color
                // resource, and none below.
                ColorDecoration decoration = new ColorDecoration(R.color.colorF5F5F5);
                decoration.left = DensityUtil.dp2px(mContext, 12);
                decoration.right = DensityUtil.dp2px(mContext, 12);
                decoration.top = DensityUtil.dp2px(mContext, 12);
                return decoration;
            }
        });
        // Opens the goods detail for the tapped row's goodsid, read from the adapter's current
        // data by position.
        adapter.setOnItemClickListener((adapter1, view, position) -> GoodsDetailActivity.newIntent(mContext, adapter.getData().get(position).getGoodsid(), null));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The banner is reloaded on every refresh, whatever the list request returns.
        getBanner();
        page = 1;
        // Example: type 2 sends orderPList(1), while type 4 or 0 requests no list and stops the
        // refresh spinner at once.
        switch (type) {
            case 1:
                groupPList(page);
                break;
            case 2:
                orderPList(page);
                break;
            case 3:
                newPList(page);
                break;
            default:
                refreshLayout.finishRefresh();
                break;
        }
    }

    /**
     * The next page is requested, and page advances only when that request succeeds. Each callback
     * compares its own page argument, so any value above 1 appends.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int next = page + 1;
        switch (type) {
            case 1:
                groupPList(next);
                break;
            case 2:
                orderPList(next);
                break;
            case 3:
                newPList(next);
                break;
            default:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    private void getBanner() {
        // banner positions 3 and 4 are swapped relative to the list type
        int position = type;
        // Example: type 3 asks for banner "4", type 4 asks for "3", and types 1 and 2 are sent as
        // they are.
        if (type == 3) {
            position = 4;
        } else if (type == 4) {
            position = 3;
        }
        ApiUtils.banner(String.valueOf(position), new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String s, String msg) {
                // The body is parsed into BannerBean and its data list drives initBanner. The
                // empty onFinish leaves the refresh spinner to the list callbacks.
                BannerBean eventBean = new Gson().fromJson(s, BannerBean.class);
                initBanner(eventBean.getData());
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void groupPList(int page) {
        ApiUtils.groupPList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                MaintwoEventListBean maintwoEventListBean = new Gson().fromJson(s, MaintwoEventListBean.class);
                // Page 1 replaces the whole list and shows the empty view if it came back empty.
                // Later pages are appended and only then stored as the current page. Example: with
                // page at 3, load more sends 4, and page becomes 4 only once this succeeds.
                if (page == 1) {
                    adapter.setNewData(maintwoEventListBean.getData());
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    MainTwoEventActivity.this.page = page;
                    adapter.addData(maintwoEventListBean.getData());
                }
            }

            @Override
            public void onFinish() {
                // Both spinners are stopped here because the same callback serves refresh and
                // load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Same page handling as groupPList, sent through ApiUtils.orderPList.
     */
    private void orderPList(int page) {
        ApiUtils.orderPList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                MaintwoEventListBean maintwoEventListBean = new Gson().fromJson(s, MaintwoEventListBean.class);
                if (page == 1) {
                    adapter.setNewData(maintwoEventListBean.getData());
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    MainTwoEventActivity.this.page = page;
                    adapter.addData(maintwoEventListBean.getData());
                }
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Same page handling as groupPList, sent through ApiUtils.newPList.
     */
    private void newPList(int page) {
        ApiUtils.newPList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                MaintwoEventListBean maintwoEventListBean = new Gson().fromJson(s, MaintwoEventListBean.class);
                if (page == 1) {
                    adapter.setNewData(maintwoEventListBean.getData());
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(getEmptyView(R.layout.layout_emptyview_f2f2f2));
                    }
                } else {
                    MainTwoEventActivity.this.page = page;
                    adapter.addData(maintwoEventListBean.getData());
                }
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Builds the carousel from the banner entries. Their titleimgurl values become the image list,
     * and a click reads the entry at the same position, so both lists share one order.
     */
    private void initBanner(final List<BannerBean.DataBean> adsBean) {
        List<String> list = new ArrayList<>();
        for (BannerBean.DataBean bannerBean : adsBean) {
            list.add(bannerBean.getTitleimgurl());
        }
        //设置样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Accordion);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置indicator位置
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A click first makes sure the shop request has been made. If it has not,
                // requestShop runs and navigation happens only when its callback reports true.
                if (!UserInfo.getInstance().isRequestShop()) {
                    UserInfo.getInstance().requestShop(b -> {
                        if (b) {
                            BannerBean.DataBean bannerBean = adsBean.get(position);
                            // Flag "0" opens the goods detail for goodsid, "1" opens the url in a
                            // web view, and any other flag does nothing.
                            if (bannerBean.getFlag().equals("0")) {
                                GoodsDetailActivity.newIntent(mContext, bannerBean.getGoodsid(), null);
                            } else if (bannerBean.getFlag().equals("1")) {
                                WebViewActivity.newIntent(bannerBean.getUrl());
                            }
                        }
                    });
                } else {
                    // The shop request was already made, so the same flag dispatch runs at once.
                    BannerBean.DataBean bannerBean = adsBean.get(position);
                    if (bannerBean.getFlag().equals("0")) {
                        GoodsDetailActivity.newIntent(mContext, bannerBean.getGoodsid(), null);
                    } else if (bannerBean.getFlag().equals("1")) {
                        WebViewActivity.newIntent(bannerBean.getUrl());
                    }
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
}
