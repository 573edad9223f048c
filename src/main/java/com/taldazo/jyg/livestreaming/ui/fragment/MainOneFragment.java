/*
 * Drives the home tab: it sizes the top bar around the status bar once layout is done, and sets up
 * a five-column category grid and a single-row horizontal live-stream list. It then starts a
 * pull-to-refresh that loads the banner, categories, live rooms and, until one load succeeds, the
 * titles that build the bottom ViewPager pages. Item, banner and button clicks first check
 * UserInfo; when the shop request has not been made yet, they call requestShop and act only if it
 * succeeds. Actions either post EventBus events for other screens or open activities. The fragment
 * keeps its adapters and the isFirst flag across refreshes.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.Manifest;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.BannerBean;
import com.taldazo.jyg.livestreaming.bean.KefuBean;
import com.taldazo.jyg.livestreaming.bean.MainOneStreamListBean;
import com.taldazo.jyg.livestreaming.bean.MenuTypeBean;
import com.taldazo.jyg.livestreaming.bean.TitleTypeBean;
import com.taldazo.jyg.livestreaming.bus.FragmentOneBottomRefreshBus;
import com.taldazo.jyg.livestreaming.bus.GoodsClassifyBus;
import com.taldazo.jyg.livestreaming.bus.RefreshMainUiBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.stream.streamplay.PLVideoViewActivity;
import com.taldazo.jyg.livestreaming.ui.activity.DiscountCenterActivity;
import com.taldazo.jyg.livestreaming.ui.activity.GoodsDetailActivity;
import com.taldazo.jyg.livestreaming.ui.activity.SecondLevelSearchActivity;
import com.taldazo.jyg.livestreaming.ui.activity.WebViewActivity;
import com.taldazo.jyg.livestreaming.ui.activity.ZXingActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.MainOneStreamingAdapter;
import com.taldazo.jyg.livestreaming.ui.adapter.MainOneTopAdapter;
import com.taldazo.jyg.livestreaming.ui.adapter.TabFragmentAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.GlideImageLoader;
import com.taldazo.jyg.livestreaming.utils.PerMissionsUtil;
import com.taldazo.jyg.livestreaming.utils.RxPermissionUtil;
import com.taldazo.jyg.livestreaming.utils.TelUtils;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles its own pull-to-refresh. onRefresh is started from initView through autoRefresh and
 * again on each user pull.
 */
public class MainOneFragment extends BasicFragment implements OnRefreshListener {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvScan)
    TextView tvScan;
    @BindView(R.id.conTopTitle)
    RelativeLayout conTopTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivLingquan)
    ImageView ivLingquan;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.tvFl)
    TextView tvFl;
    @BindView(R.id.tvMore)
    TextView tvMore;

    @BindView(R.id.recyclerViewLiveStreaming)
    MyRecyclerView recyclerViewLiveStreaming;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.conTop)
    ConstraintLayout conTop;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.cardView)
    CardView cardView;


    /**
     * Category grid adapter. Its data is replaced on each refresh by menuTypeList, and click
     * handlers index into it by position.
     */
    private MainOneTopAdapter adapter;
    /**
     * Live-stream adapter, filled by popularityList. The item decoration also reads its size to
     * find the last item.
     */
    private MainOneStreamingAdapter adapterStreaming;
    /**
     * Stays true until titleTypeList succeeds, so the tab pages are built once; a failed first
     * load is retried on the next refresh.
     */
    private boolean isFirst = true;


    public static MainOneFragment newInstance() {
        return new MainOneFragment();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_one;
    }

    /**
     * Banner auto-play is tied to onStart/onStop so the carousel only cycles while the fragment is
     * started.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void initView() {

        //设置小标题布局
        conTop.post(() -> {
            //顶部导航栏
            RelativeLayout.LayoutParams conTopLayoutParams = (RelativeLayout.LayoutParams) conTop.getLayoutParams();
            // Runs inside post() so conTop has been laid out and getHeight returns its measured
            // size rather than 0. The status bar height is added as a top margin so the bar sits
            // below it.
            int statusBarHeight = StatusUtils.getStatusBarHeight(mContext);
            conTopLayoutParams.topMargin = statusBarHeight;
            conTop.setLayoutParams(conTopLayoutParams);
            //顶部小标题
            ConstraintLayout.LayoutParams conTopTitlesLayoutParams = (ConstraintLayout.LayoutParams) conTopTitle.getLayoutParams();
            // Example: status bar 24px and conTop 48px give a title area of 72px and a white card
            // offset of 72px, so the card starts where the title area ends.
            conTopTitlesLayoutParams.height = conTop.getHeight() + statusBarHeight;
            conTopTitle.setLayoutParams(conTopTitlesLayoutParams);
            //白色底色
            ConstraintLayout.LayoutParams cardViewLayoutParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
            cardViewLayoutParams.topMargin = conTop.getHeight() + statusBarHeight;
            cardView.setLayoutParams(cardViewLayoutParams);

            //toolbar
            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolBar.getLayoutParams();
            // The collapsed toolbar height is the title height as currently measured, plus the
            // status bar and the tab strip, so the tabs stay visible when the app bar collapses.
            layoutParams.height = conTopTitle.getHeight() + statusBarHeight + tabLayout.getHeight();
            toolBar.setLayoutParams(layoutParams);
        });


        //scroll滑动
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, i) -> {
            // An offset of 0 means the app bar is fully expanded, which gives a transparent title
            // with no shadow. Any scroll away from that shows the image background with 5px
            // elevation.
            if (i != 0) {
                conTopTitle.setBackgroundResource(R.mipmap.icon_main_one_top_title);
                conTopTitle.setElevation(5f);
            } else {
                conTopTitle.setBackgroundResource(R.color.colorLucency);
                conTopTitle.setElevation(0f);
            }

        });


        // Adapters must exist before autoRefresh, because the refresh callbacks call setNewData on
        // them.
        initAdapter();

        // Only pull-down refresh is used; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }


    private void initAdapter() {

        //顶部推荐数据
        adapter = new MainOneTopAdapter();
        // Five categories per row with 8dp under each row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = DensityUtil.dp2px(mContext, 8);
                return decoration;
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {

            // Same gate as every other click here: if shop info was never requested, request it
            // and continue only on success, otherwise continue at once. The item is read by
            // position after the callback, not before.
            if (!UserInfo.getInstance().isRequestShop()) {
                UserInfo.getInstance().requestShop(isSuccess -> {
                    if (isSuccess) {
                        MenuTypeBean.DataBean bean = (MenuTypeBean.DataBean) MainOneFragment.this.adapter.getData().get(position);
                        // Posts index 1 first, the same event the tvFl button sends, then the
                        // chosen category id for the receiving screen.
                        EventBus.getDefault().post(new RefreshMainUiBus(1));
                        EventBus.getDefault().post(new GoodsClassifyBus(bean.getCategory_id()));
                    }
                });
            } else {
                MenuTypeBean.DataBean bean = (MenuTypeBean.DataBean) this.adapter.getData().get(position);
                EventBus.getDefault().post(new RefreshMainUiBus(1));
                EventBus.getDefault().post(new GoodsClassifyBus(bean.getCategory_id()));
            }

        });

        //直播adapter
        adapterStreaming = new MainOneStreamingAdapter();
        // One span with HORIZONTAL orientation gives a single scrolling row.
        recyclerViewLiveStreaming.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerViewLiveStreaming.setAdapter(adapterStreaming);
        recyclerViewLiveStreaming.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.left = DensityUtil.dp2px(mContext, 4);
                decoration.right = DensityUtil.dp2px(mContext, 4);
                decoration.bottom = DensityUtil.dp2px(mContext, 8);
                // With 3 items, item 0 gets 12dp left and 4dp right, item 1 gets 4dp on both
                // sides, and item 2 gets 4dp left and 12dp right. With a single item only the
                // first branch runs, so its right gap stays 4dp.
                if (position == 0) {
                    decoration.left = DensityUtil.dp2px(mContext, 12);
                } else if (position == adapterStreaming.getData().size() - 1) {
                    decoration.right = DensityUtil.dp2px(mContext, 12);
                }
                return decoration;
            }
        });
        adapterStreaming.setOnItemClickListener((adapter, view, position) -> {

            if (!UserInfo.getInstance().isRequestShop()) {
                UserInfo.getInstance().requestShop(isSuccess -> {
                    if (isSuccess) {
                        // Camera, storage and audio permissions are requested through the child
                        // fragment manager before the player opens with the room id and play URL
                        // of the tapped item.
                        PerMissionsUtil.applyPerMissions(getActivity(), getChildFragmentManager(), isAllGranted -> {
                            PLVideoViewActivity.newIntent(mContext, adapterStreaming.getData().get(position).getRoomid(), adapterStreaming.getData().get(position).getPlayurl());
                        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                    }
                });
            } else {

                PerMissionsUtil.applyPerMissions(getActivity(), getChildFragmentManager(), isAllGranted -> {
                    PLVideoViewActivity.newIntent(mContext, adapterStreaming.getData().get(position).getRoomid(), adapterStreaming.getData().get(position).getPlayurl());
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
            }


        });

    }


    /**
     * The switch is duplicated in the shop-request callback and in the direct branch, so a new
     * button or a changed action must be edited in both.
     */
    @OnClick({R.id.tvSearch, R.id.tvMsg, R.id.tvScan, R.id.ivLingquan, R.id.tvFl, R.id.tvMore})
    public void onViewClicked(View view) {

        if (!UserInfo.getInstance().isRequestShop()) {
            UserInfo.getInstance().requestShop(isSuccess -> {
                if (isSuccess) {
                    switch (view.getId()) {
                        case R.id.tvSearch:
                            //二级搜索
                            SecondLevelSearchActivity.newIntent(mContext, "", "", "");

                            break;
                        case R.id.tvMsg:
                            getTel();

                            break;
                        case R.id.tvScan:
                            // Request code 101 goes with a camera-only request, and the scanner
                            // opens in the granted callback. The cast needs the host to be an
                            // AppCompatActivity.
                            RxPermissionUtil.initPermission((AppCompatActivity) mContext, 101, () -> startActivity(ZXingActivity.class), Manifest.permission.CAMERA);
                            break;
                        case R.id.ivLingquan:
                            startActivity(DiscountCenterActivity.class);

                            break;
                        case R.id.tvFl:
                            // tvFl posts index 1 and tvMore below posts index 2; the receiver
                            // decides what each index shows.
                            EventBus.getDefault().post(new RefreshMainUiBus(1));

                            break;
                        case R.id.tvMore:
                            EventBus.getDefault().post(new RefreshMainUiBus(2));

                            break;
                        default:
                            break;
                    }
                }
            });
        } else {

            switch (view.getId()) {
                case R.id.tvSearch:
                    //二级搜索
                    SecondLevelSearchActivity.newIntent(mContext, "", "", "");

                    break;
                case R.id.tvMsg:
                    getTel();

                    break;
                case R.id.tvScan:
                    RxPermissionUtil.initPermission((AppCompatActivity) mContext, 101, () -> startActivity(ZXingActivity.class), Manifest.permission.CAMERA);
                    break;
                case R.id.ivLingquan:
                    startActivity(DiscountCenterActivity.class);

                    break;
                case R.id.tvFl:
                    EventBus.getDefault().post(new RefreshMainUiBus(1));

                    break;
                case R.id.tvMore:
                    EventBus.getDefault().post(new RefreshMainUiBus(2));

                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Fetches the "customer" dictionary entry, then shows a confirm dialog; Confirm dismisses the
     * dialog and dials the entry's dict value. onFinish is empty because this request does not
     * touch the refresh indicator.
     */
    private void getTel() {
        ApiUtils.getDictOne("customer", new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String response, String msg) {
                KefuBean bean = new Gson().fromJson(response, KefuBean.class);
                DialogUtils.showDialog(getChildFragmentManager(), R.layout.dialog_exit, 60, (holder, dialog) -> {
                    holder.setText(R.id.tvContent, "拨打客服电话？");
                    holder.getView(R.id.tvCancel).setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    holder.getView(R.id.tvConfirm).setOnClickListener(v -> {
                        dialog.dismiss();
                        TelUtils.callPhone(bean.getData().getDict_value());
                    });

                });

            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // All requests start together and run in parallel. Each one's onFinish calls
        // finishRefresh, so the indicator is closed by whichever request finishes first.
        getBanner();
        menuTypeList();
        popularityList();
        // Tabs are built only until the first success. After that, the bottom pages are kept and
        // only notified through the event below.
        if (isFirst) {
            titleTypeList();

        }

        // Posted on every refresh, the first one included, whether or not the other requests
        // succeed.
        EventBus.getDefault().post(new FragmentOneBottomRefreshBus());


    }


    private void menuTypeList() {
        ApiUtils.menuTypeList(1, 10, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String response, String msg) {
                MenuTypeBean bean = new Gson().fromJson(response, MenuTypeBean.class);
                // Replaces the whole grid, so a refresh never appends to old items.
                adapter.setNewData(bean.getData());
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
            }
        });
    }

    private void popularityList() {
        ApiUtils.popularityList(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String response, String msg) {
                MainOneStreamListBean mainOneStreamListBean = new Gson().fromJson(response, MainOneStreamListBean.class);

                // Replaces the live list; the decoration then uses this new size to pick the last
                // item.
                adapterStreaming.setNewData(mainOneStreamListBean.getData());
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
            }
        });
    }


    private void getBanner() {
        ApiUtils.banner("0", new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String response, String msg) {
                BannerBean bannerBean = new Gson().fromJson(response, BannerBean.class);

                // Rebuilds the banner on every successful refresh, so the click listener always
                // holds the newest list.
                initBanner(bannerBean.getData());

            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * URLs are added in the same order as adsBean, so a banner position indexes straight into
     * adsBean in the click listener.
     */
    private void initBanner(List<BannerBean.DataBean> adsBean) {
        List<String> list = new ArrayList<>();
        for (BannerBean.DataBean bean : adsBean) {
            list.add(bean.getTitleimgurl());
        }
        //设置图片加载器
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Accordion);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                if (!UserInfo.getInstance().isRequestShop()) {
                    UserInfo.getInstance().requestShop(isSuccess -> {
                        if (isSuccess) {
                            BannerBean.DataBean bean1 = adsBean.get(position);
                            // Flag "0" opens the goods detail for goodsid and flag "1" opens the
                            // web page URL; any other flag does nothing.
                            if (bean1.getFlag().equals("0")) {
                                GoodsDetailActivity.newIntent(mContext, bean1.getGoodsid(), null);
                            } else if (bean1.getFlag().equals("1")) {
                                WebViewActivity.newIntent(bean1.getUrl());
                            }
                        }
                    });
                } else {

                    BannerBean.DataBean bean = adsBean.get(position);
                    if (bean.getFlag().equals("0")) {
                        GoodsDetailActivity.newIntent(mContext, bean.getGoodsid(), null);
                    } else if (bean.getFlag().equals("1")) {
                        WebViewActivity.newIntent(bean.getUrl());
                    }
                }
            }
        });
        // Applies all the settings above and shows the images; it runs after each successful
        // banner load.
        banner.start();
    }


    /**
     * The raw response is logged before parsing. isFirst is cleared only after initBottomFragment
     * returns, so an exception while building the tabs leaves it true for the next refresh.
     */
    private void titleTypeList() {
        ApiUtils.titleTypeList(1, 10, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String response, String msg) {
                Log.e("mainonefrag", response);
                TitleTypeBean bean = new Gson().fromJson(response, TitleTypeBean.class);

                initBottomFragment(bean);

                isFirst = false;

            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * Builds one page per title, passing its index and titleid. The adapter gets the pages and the
     * titles in the same order, so tab i, page i and data i always match.
     */
    private void initBottomFragment(TitleTypeBean titleTypeBean) {

        //初始化Fragment容器
        List<MainOneBottomFragment> fragments = new ArrayList<>();
        for (int i = 0; i < titleTypeBean.getData().size(); i++) {
            fragments.add(MainOneBottomFragment.newInstance(i, titleTypeBean.getData().get(i).getTitleid()));
        }

        //设置Adapter
        TabFragmentAdapter mFragmentAdapter = new TabFragmentAdapter(fragments, titleTypeBean.getData(), getChildFragmentManager(), mContext);
        viewPager.setAdapter(mFragmentAdapter);


        //将TabLayout和ViewPager关联起来
        tabLayout.setupWithViewPager(viewPager);


        // setupWithViewPager above has already created one tab per adapter page. The loop then
        // swaps each tab's default view for a custom one built from the matching title.
        viewPager.setCurrentItem(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {

                tabAt.setCustomView(getTabView(titleTypeBean.getData().get(i)));
            }
        }

        // The tab listener is attached only after this, so tab 0's initial selected look is set by
        // hand here. This needs at least one title, because otherwise getTabAt(0) is null.
        View select = tabLayout.getTabAt(0).getCustomView();
        TextView tvTitle = select.findViewById(R.id.tvTitle);
        TextView tvTag = select.findViewById(R.id.tvTag);
        TextView tvMsg = select.findViewById(R.id.tvMsg);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color212121));
        tvTag.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_oval);
        tvTag.setTextColor(Color.WHITE);


        // Reached once per successful title load; with the isFirst guard, that means once in
        // normal use.
        setTabListener();


    }


    private void setTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.i("======我选中了====");
                View view = tab.getCustomView();
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                TextView tvTag = view.findViewById(R.id.tvTag);
                TextView tvMsg = view.findViewById(R.id.tvMsg);

                // Selected style: dark title, gradient tag and white tag text. Keep it the same as
                // the hand-styled tab 0 in initBottomFragment.
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color212121));
                tvTag.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_oval);
                tvTag.setTextColor(Color.WHITE);


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtil.i("======我未被选中====");
                View view = tab.getCustomView();
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                TextView tvTag = view.findViewById(R.id.tvTag);
                TextView tvMsg = view.findViewById(R.id.tvMsg);

                // Unselected style: grey title, white tag background and grey tag text, the
                // reverse of the selected style.
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
                tvTag.setBackgroundResource(R.color.colorWhite);
                tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                LogUtil.i("======我再次被选中====");

            }
        });
    }


    //新建一个view来对应tablayout的Item
    public View getTabView(TitleTypeBean.DataBean bean) {
        // Inflated with no parent, so the view's root layout params are not applied until the tab
        // attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tablayout_three, null);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvTag = view.findViewById(R.id.tvTag);
        TextView tvMsg = view.findViewById(R.id.tvMsg);

        tvTitle.setText(bean.getTitle());
        tvTag.setText(bean.getSubtitle());
        // Logs 0, because the new view has not been measured or laid out yet.
        Log.e("viewHeight", "高度:" + view.getHeight());
        return view;

    }


}
