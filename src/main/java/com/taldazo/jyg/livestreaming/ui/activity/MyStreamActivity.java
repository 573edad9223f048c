/*
 * Shows the "my live stream" screen: a toolbar title above a TabLayout linked to a ViewPager with
 * two pages, each backed by its own fragment. initView sets the title and then builds the pager,
 * whose adapter also supplies a custom view for each tab. The first tab is styled as selected by
 * hand. After that, a selection listener switches each tab between the selected style (dark, bold
 * title, line image visible) and the unselected style (grey, normal title, line hidden). The
 * custom tab views must contain tvTitle and ivLines, because every styling step looks them up
 * without a null check.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.facebook.stetho.common.LogUtil;
import com.google.android.material.tabs.TabLayout;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.StreamAdapter;
import com.taldazo.jyg.livestreaming.ui.fragment.Stream1Fragment;
import com.taldazo.jyg.livestreaming.ui.fragment.Stream2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的直播
 */
public class MyStreamActivity extends BasicActivity {


    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;

    /**
     * Starts this screen from any Context and passes no extras.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyStreamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_stream;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "我的直播");
        initBottomFragment();
    }


    /**
     * Pairs each tab title with a fragment by index: index 0 gets fragment1 and every other index
     * gets fragment2. With the two titles here, the first title maps to Stream1Fragment and the
     * second to Stream2Fragment.
     */
    private void initBottomFragment() {
        String[] title = new String[]{"直播间", "同步直播间"};
        BasicFragment fragment1 = Stream1Fragment.newInstance();
        BasicFragment fragment2 = Stream2Fragment.newInstance();
        List<BasicFragment> fragmentList = new ArrayList<>();
        List<String> title_list = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            //把每个标题值放入List<String>集合
            title_list.add(title[i]);
            //把每个要跳转的Fragment放入List<Fragment>集合
            if (i == 0) {
                fragmentList.add(fragment1);
            } else {
                fragmentList.add(fragment2);
            }
        }
        // The adapter receives both lists in the same order, so titles and pages stay aligned by
        // position.
        StreamAdapter pagerAdapter = new StreamAdapter(fragmentList, title_list, getSupportFragmentManager(), mContext);
        //设置全部页面缓存6个
        viewPager.setOffscreenPageLimit(6);
        /*---默认选中第一个页面---*/
        viewPager.setCurrentItem(0);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so the loop below can replace each
        // tab with the adapter's custom view for the same index.
        tabLayout.setupWithViewPager(viewPager);

        /*---设置自定义Tab视图---*/
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
            }
        }

        // The listener is only added at the end, so the first tab's initial selection never
        // reaches onTabSelected, and its selected style is applied here instead. This relies on
        // tab 0 existing and having a custom view.
        View view = tabLayout.getTabAt(0).getCustomView();
        TextView title1 = view.findViewById(R.id.tvTitle);
        title1.setTextColor(ContextCompat.getColor(mContext, R.color.color212121));
        title1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ImageView ivLines = view.findViewById(R.id.ivLines);
        ivLines.setVisibility(View.VISIBLE);

        setTabListener();

    }

    /**
     * Keeps tab styles in step with selection: the newly selected tab gets the bold dark title and
     * visible line, and the tab being left gets the grey normal title and hidden line. Reselecting
     * a tab only logs.
     */
    private void setTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.i("======我选中了====");
                View view = tab.getCustomView();
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color212121));
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ImageView ivLines = view.findViewById(R.id.ivLines);
                ivLines.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtil.i("======我未被选中====");
                View view = tab.getCustomView();
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ImageView ivLines = view.findViewById(R.id.ivLines);
                ivLines.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtil.i("======我再次被选中====");
            }
        });
    }
}
