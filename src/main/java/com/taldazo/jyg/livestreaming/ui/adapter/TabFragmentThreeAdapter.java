/*
 * Feeds a ViewPager with a list of fragments and plain string titles. getTabView builds a custom
 * tab with the title and an indicator image that starts out hidden.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicFragment;

import java.util.List;

/**
 * @文件描述：切换标题适配器
 */
public class TabFragmentThreeAdapter extends FragmentPagerAdapter {
    private List<BasicFragment> mFragments;
    private List<String> mTitles;
    private Context mContext;

    public TabFragmentThreeAdapter(List<BasicFragment> fragments, List<String> titles, FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public BasicFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the titles, so mFragments needs at least as many entries as mTitles.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    public View getTabView(int position) {
        // Each call inflates a new detached tab view.
        View  view = LayoutInflater.from(mContext).inflate(R.layout.item_tablayout_title, null);
        TextView titleTv =(TextView) view.findViewById(R.id.tvTitle);
        titleTv.setText(mTitles.get(position ));
        ImageView  ivLines=(ImageView) view.findViewById(R.id.ivLines);
        // INVISIBLE, unlike GONE, keeps the indicator's space, so tab sizes do not change when it
        // is shown later.
        ivLines.setVisibility(View.INVISIBLE);
        return view;
    }
}
