/*
 * Onboarding pager that creates one WelcomeFragment per entry in imgs, passing each its index, and
 * shows them in a ViewPager through FgAdapter. The fragments report back through the
 * WelcomeListener callback, and onClick then opens LoginActivity.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.FgAdapter;
import com.taldazo.jyg.livestreaming.ui.fragment.WelcomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航
 */
public class WelcomeActivity extends BasicActivity implements WelcomeFragment.WelcomeListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Only the array's length is read here: it sets how many pages are built, two for the two
     * entries.
     */
    private Integer[] imgs = new Integer[]{R.mipmap.icon_screen_1, R.mipmap.icon_screen_2};

    private FgAdapter<WelcomeFragment> viewPagerAdapter;

    @Override
    protected void initView() {
        List<WelcomeFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            // The page gets only its index, 0 or 1, and not the image id itself.
            fragmentList.add(WelcomeFragment.newInstance(i));
        }
        viewPagerAdapter = new FgAdapter<>(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    public void onClick() {
        // Called by a WelcomeFragment through WelcomeListener.
        startActivity(LoginActivity.class, true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }
}
