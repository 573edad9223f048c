/*
 * Shows a screen with a collapsing header that holds a banner and a search entry, and below it a
 * ViewPager of MainThreeItemFragment pages, one for each stream tag. initView first sizes the
 * title, card and toolbar around the status bar once the layout has been measured. It then links
 * the app bar scroll offset to the title background and starts two independent requests, one for
 * tags and one for banners. The tags response builds the pager adapter, the tabs and their custom
 * views. doSomething repeats the tag request, which rebuilds the pager and tabs. The banner
 * response passes the image URLs to the carousel.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import com.taldazo.jyg.livestreaming.bean.StreamListTagsBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.activity.StreamSearchActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.TabFragmentThreeAdapter;
import com.taldazo.jyg.livestreaming.utils.GlideImageLoader;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainThreeFragment extends BasicFragment {
    @BindView(R.id.relTitle)
    RelativeLayout relTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.toolBarLayout)
    ConstraintLayout toolBarLayout;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.coordLayout)
    CoordinatorLayout coordLayout;
    @BindView(R.id.relTitleTop)
    RelativeLayout relTitleTop;

    /**
     * Takes no arguments; every tag-specific page is created later in initBottomFragment.
     */
    public static MainThreeFragment newInstance() {
        return new MainThreeFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_three_test;
    }

    @Override
    public void initView() {
        // Runs after layout so that relTitle.getHeight() is measured. Example: a 24px status bar
        // and a 48px title give relTitleTop a height of 72, a card top margin of 72, and, with a
        // 40px tab strip, a toolbar height of 112. The toolbar height sets how much of the header
        // stays visible when the app bar collapses.
        relTitle.post(() -> {
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) relTitle.getLayoutParams();
            int statusHeight = StatusUtils.getStatusBarHeight(mContext);
            titleParams.topMargin = statusHeight;
            relTitle.setLayoutParams(titleParams);

            ConstraintLayout.LayoutParams topTitleParams = (ConstraintLayout.LayoutParams) relTitleTop.getLayoutParams();
            topTitleParams.height = (relTitle.getHeight() + statusHeight);
            relTitleTop.setLayoutParams(topTitleParams);

            ConstraintLayout.LayoutParams cardViewParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
            cardViewParams.topMargin = (relTitle.getHeight() + statusHeight);
            cardView.setLayoutParams(cardViewParams);

            CollapsingToolbarLayout.LayoutParams toolBarParams = (CollapsingToolbarLayout.LayoutParams) toolBar.getLayoutParams();
            toolBarParams.height = (relTitle.getHeight() + statusHeight + tabLayout.getHeight());
            toolBar.setLayoutParams(toolBarParams);
        });
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // An offset of 0 means the app bar is fully expanded. Any scroll gives the title bar
            // an image background and an elevation of 5px, and returning to 0 makes it transparent
            // again.
            if (verticalOffset != 0) {
                relTitleTop.setBackgroundResource(R.mipmap.icon_main_one_top_title);
                relTitleTop.setElevation(5);
            } else {
                relTitleTop.setBackgroundResource(R.color.colorLucency);
                relTitleTop.setElevation(0);
            }
        });
        tvSearch.setOnClickListener(view -> startActivity(StreamSearchActivity.class));

        streamListTags();

        getBanner();
    }

    /**
     * The arguments are ignored; each call fetches the tag list again and replaces the adapter and
     * tabs.
     */
    @Override
    public void doSomething(String... args) {
        streamListTags();
    }

    /**
     * 流程标签列表
     */
    private void streamListTags() {
        // Tags are requested for the shop id held by the UserInfo singleton, and the parsed data
        // list goes straight to initBottomFragment.
        ApiUtils.streamListTags(UserInfo.getInstance().getShopId(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String res, String msg) {
                StreamListTagsBean tagsBean = new Gson().fromJson(res, StreamListTagsBean.class);
                initBottomFragment(tagsBean.getData());
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Builds two parallel lists, so tab title i always belongs to the page fragment for tag i, in
     * the order of the response. With an empty list no tabs are created, getTabAt(0) returns null,
     * and the styling of the first tab is skipped.
     */
    private void initBottomFragment(List<StreamListTagsBean.DataBean> data) {
        List<BasicFragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            titleList.add(data.get(i).getTypename());
            fragmentList.add(MainThreeItemFragment.newInstance(data.get(i).getId()));
        }

        //添加数据
        TabFragmentThreeAdapter adapter = new TabFragmentThreeAdapter(fragmentList, titleList, getChildFragmentManager(), mContext);
        // Keeps up to six pages on each side of the current one alive, so switching between nearby
        // tags does not recreate their fragments.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setCurrentItem(0);
        // A reload drops the tab listener of the last build first: the new adapter rebuilds the
        // tabs, and that listener would style them before they have their custom views.
        tabLayout.clearOnTabSelectedListeners();
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom views must
        // be attached after this call, not before.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabCostomView = adapter.getTabView(i);
                tab.setCustomView(tabCostomView);
            }
        }

        // The listener is added only at the end, so it never sees the initial selection of tab 0.
        // That tab is styled by hand here to match the selected state.
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        if (firstTab != null) {
            View tabCostomView = firstTab.getCustomView();
            TextView textView = tabCostomView.findViewById(R.id.tvTitle);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color212121));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ImageView ivLines = tabCostomView.findViewById(R.id.ivLines);
            ivLines.setVisibility(View.VISIBLE);
        }

        setTabListener();
    }

    /**
     * Selection toggles bold text and shows the underline image ivLines; unselection sets normal
     * weight and hides ivLines but keeps the space it takes. The text colour is the same in both
     * states. Each tab must already have a custom view that contains tvTitle and ivLines.
     */
    private void setTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//我选中
                LogUtil.i("======我选中了====");
                View tabCostomView = tab.getCustomView();
                TextView textView = tabCostomView.findViewById(R.id.tvTitle);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color212121));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ImageView ivLines = tabCostomView.findViewById(R.id.ivLines);
                ivLines.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//我未被选中
                LogUtil.i("======我未被选中====");
                View tabCostomView = tab.getCustomView();
                TextView textView = tabCostomView.findViewById(R.id.tvTitle);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color212121));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ImageView ivLines = tabCostomView.findViewById(R.id.ivLines);
                ivLines.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {//我再次被选中
                LogUtil.i("======我再次被选中====");
            }
        });
    }

    /**
     * banner列表
     */
    private void getBanner() {
        // Requests the banner list, passing the fixed argument "5" as it stands. The parsed
        // entries go to initBanner.
        ApiUtils.banner("5", new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String res, String msg) {
                BannerBean bannerBean = new Gson().fromJson(res, BannerBean.class);
                initBanner(bannerBean.getData());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Collects the title image URL of each entry in response order and passes them to the
     * carousel. The carousel cycles every 5000 ms using the Accordion page transition and shows a
     * centred circle indicator.
     */
    private void initBanner(List<BannerBean.DataBean> data) {
        List<String> lists = new ArrayList<>();
        for (BannerBean.DataBean bean : data) {
            lists.add(bean.getTitleimgurl());
        }
        //设置样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(lists);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Accordion);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
}
