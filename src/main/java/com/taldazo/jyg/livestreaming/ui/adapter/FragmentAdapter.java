/*
 * Supplies the five pages of the home ViewPager. Each page fragment is created once, when the
 * adapter is built, and getItem hands back that same instance for its position. The count of 5 and
 * the switch cases 0 to 4 must change together.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.ui.fragment.MainFiveFragment;
import com.taldazo.jyg.livestreaming.ui.fragment.MainFourFragment;
import com.taldazo.jyg.livestreaming.ui.fragment.MainOneFragment;
import com.taldazo.jyg.livestreaming.ui.fragment.MainThreeFragment;
import com.taldazo.jyg.livestreaming.ui.fragment.MainTwoFragment;

/**
 * 首页ViewPager分页
 *
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    /**
     * Created eagerly with the adapter; getItem only returns these instances and never builds new
     * ones.
     */
    private MainOneFragment oneFragment = MainOneFragment.newInstance();
    private MainTwoFragment twoFragment = MainTwoFragment.newInstance();
    private MainThreeFragment threeFragment = MainThreeFragment.newInstance();
    private MainFourFragment fourFragment = MainFourFragment.newInstance();
    private MainFiveFragment fiveFragment = MainFiveFragment.newInstance();



    public FragmentAdapter(@NonNull FragmentManager manager) {
        super(manager);
    }

    @NonNull
    @Override
    public BasicFragment getItem(int position) {
        // Positions outside 0 to 4 match no case, so they get the first page.
        BasicFragment fragment = oneFragment;

        switch (position) {
            case 0:
                fragment = oneFragment;
                break;
            case 1:
                fragment = twoFragment;
                break;
            case 2:
                fragment = threeFragment;
                break;
            case 3:
                fragment = fourFragment;
                break;
            case 4:
                fragment = fiveFragment;
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Matches the five cases handled in getItem.
        return 5;
    }

}
