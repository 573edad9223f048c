/*
 * Adapter for ViewPager page-change callbacks: both scroll callbacks are empty, so a subclass must
 * implement only onPageSelected.
 */
package com.taldazo.jyg.livestreaming.callback;

import androidx.viewpager.widget.ViewPager;

public abstract class MyPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
