/*
 * Shows the first-level goods categories as tabs over a ViewPager, with one MainTwoItemFragment
 * page per category, and jumps to a category when a GoodsClassifyBus event arrives. initView
 * registers with EventBus and requests the category list, and the success callback stores it in
 * tags and calls initPager. initPager builds the pages, the custom tab views and their selected
 * styling. A category id that arrives before the list has loaded is kept in pendingCategoryId and
 * applied at the end of initPager. EventBus is unregistered in onDestroy.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.MainTwoTagBean;
import com.taldazo.jyg.livestreaming.bus.GoodsClassifyBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.FgVpNotifyAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类：一级分类做标签，每个分类一页 MainTwoItemFragment。首页点分类时由 GoodsClassifyBus 切到对应页。
 */
public class MainTwoFragment extends BasicFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Starts empty, so selectCategory finds no match until the request succeeds. The parsed
     * response then replaces it as a whole.
     */
    private List<MainTwoTagBean.DataBean> tags = new ArrayList<>();
    /**
     * 分类还没加载完时收到的分类id，加载完再切换。
     */
    private String pendingCategoryId;

    public static MainTwoFragment newInstance() {
        return new MainTwoFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_two;
    }

    @Override
    public void initView() {
        // Registering before the request means an event posted while the list is loading is still
        // received and parked in pendingCategoryId.
        EventBus.getDefault().register(this);
        ApiUtils.goodsClassify(1, "0", new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                // The order of entries in the response becomes the order of tabs and pages.
                tags = new Gson().fromJson(s, MainTwoTagBean.class).getData();
                initPager();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void initPager() {
        List<MainTwoItemFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (MainTwoTagBean.DataBean tag : tags) {
            // Each page gets its category id and sub-category list. fragments and titles are
            // filled in the same order, so index i in both refers to tags.get(i).
            fragments.add(MainTwoItemFragment.newInstance(tag.getCategory_id(), tag.getCategory_list()));
            titles.add(tag.getCategoryname());
        }
        FgVpNotifyAdapter<MainTwoItemFragment> adapter = new FgVpNotifyAdapter<>(getChildFragmentManager(), fragments, titles, mContext);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Custom views can only be set after setupWithViewPager has created the tabs. Each tab
        // starts styled by whether it is the pager's current item.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
            setTabSelected(tab, i == viewPager.getCurrentItem());
        }
        // Keeps the custom views' styling in step both when the user taps a tab and when
        // selectCategory moves the pager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelected(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Applies an id that arrived during loading. If it still matches no tag, selectCategory
        // keeps it pending.
        if (pendingCategoryId != null) {
            selectCategory(pendingCategoryId);
        }
    }

    /**
     * A selected tab gets a dark bold title and a visible underline image. Any other tab gets a
     * grey, normal-weight title, and its image is INVISIBLE rather than GONE, so the image's space
     * is kept.
     */
    private void setTabSelected(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.color212121 : R.color.color999999));
        tvTitle.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        ImageView ivLines = view.findViewById(R.id.ivLines);
        ivLines.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Matches ids by string equality. On a match it switches page without animation and clears the
     * pending id. With no match, including while tags is still empty, it stores the id so
     * initPager can retry. Example: with tag ids "3" and "7", id "7" selects page 1.
     */
    private void selectCategory(String categoryId) {
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getCategory_id().equals(categoryId)) {
                viewPager.setCurrentItem(i, false);
                pendingCategoryId = null;
                return;
            }
        }
        pendingCategoryId = categoryId;
    }

    @Subscribe
    public void goodsClassify(GoodsClassifyBus bus) {
        // The posted category id takes the same path as one applied after loading.
        selectCategory(bus.getCategoryId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first so that unregistering only happens for an instance that is registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
