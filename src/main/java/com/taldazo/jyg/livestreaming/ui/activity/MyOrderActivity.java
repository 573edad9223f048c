/*
 * Shows the user's orders as seven scrollable tabs, one page per order status, and opens on the
 * tab the caller asks for. newIntent stores the tab index in the launching intent. initView builds
 * the titles and the fragments in the same order, so a tab's index is also the status handed to
 * its fragment. It then reads the index back to pick the starting page.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.ui.adapter.KeepFragmentThreeAdapter;
import com.taldazo.jyg.livestreaming.ui.fragment.MyEventOrderFragment;
import com.taldazo.jyg.livestreaming.ui.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单。标签序号即订单状态：0全部 1待付款 2待发货 3待收货 4待成团 5待成单 6已完成，
 * 4、5 是活动订单。
 */
public class MyOrderActivity extends BasicActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Extra key shared by newIntent, which writes the start tab, and initView, which reads it.
     */
    private static final String INTENT_POSITION = "position";

    /**
     * position is a tab index from 0 to 6; ViewPager clamps anything outside that range to the
     * first or last page.
     */
    public static void newIntent(Context context, int position) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra(INTENT_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_tab;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "我的订单");
        List<String> titles = Arrays.asList("全部", "待付款", "待发货", "待收货", "待成团", "待成单", "已完成");
        List<BasicFragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Each fragment gets its own index as the status. For example i = 4 gives
            // MyEventOrderFragment.newInstance(4), and i = 3 gives MyOrderFragment.newInstance(3).
            fragments.add(i == 4 || i == 5 ? MyEventOrderFragment.newInstance(i) : MyOrderFragment.newInstance(i));
        }
        viewPager.setAdapter(new KeepFragmentThreeAdapter(fragments, titles, getSupportFragmentManager(), mContext));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager builds the tabs from the adapter's page titles, which is why titles
        // goes to the adapter rather than straight to the TabLayout.
        tabLayout.setupWithViewPager(viewPager);
        // With no extra the default 0 opens the all-orders tab; false jumps there without the
        // scroll animation.
        viewPager.setCurrentItem(getIntent().getIntExtra(INTENT_POSITION, 0), false);
    }
}
