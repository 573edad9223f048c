/*
 * Two-tab follow screen that reuses the coupon screen's layout and adapter: each KeepFragment gets
 * its tab index, and the tabs take their text from the titles list.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.ui.adapter.KeepFragmentThreeAdapter;
import com.taldazo.jyg.livestreaming.ui.fragment.KeepFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的关注：0 关注的直播间，1 关注的作者。
 */
public class MyKeepActivity extends BasicActivity {

    /**
     * Filled by MyKeepActivity_ViewBinding, so these must stay non-private.
     */
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_tab;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "我的关注");
        // Tab order fixes the index each KeepFragment receives, so reordering the titles swaps
        // what each tab loads.
        List<String> titles = Arrays.asList("直播间", "作者");
        List<BasicFragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // The index i is the only thing telling the fragment which list to show.
            fragments.add(KeepFragment.newInstance(i));
        }
        // Fragments and titles are built in one loop, so they line up by position.
        viewPager.setAdapter(new KeepFragmentThreeAdapter(fragments, titles, getSupportFragmentManager(), mContext));
        // Tabs take their text from the adapter's page titles and follow the pager.
        tabLayout.setupWithViewPager(viewPager);
    }
}
