/*
 * Implements all three ViewPager page callbacks as empty methods, so a subclass can override only
 * the ones it needs.
 */
package com.taldazo.jyg.livestreaming.utils;

import androidx.viewpager.widget.ViewPager;

public class OnPageChangeCallBack implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
