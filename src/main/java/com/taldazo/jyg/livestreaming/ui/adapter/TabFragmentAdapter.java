/*
 * Feeds a ViewPager with fragments and matching title beans. getTabView builds a custom tab view
 * from the same position's title and subtitle, and the page count comes from the title list.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.TitleTypeBean;
import com.taldazo.jyg.livestreaming.ui.fragment.MainOneBottomFragment;

import java.util.List;

/**
 * @文件描述：切换标题适配器
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private List<MainOneBottomFragment> mFragments;
    private List<TitleTypeBean.DataBean> mTitles;
    private Context mContext;

    public TabFragmentAdapter(List<MainOneBottomFragment> fragments, List<TitleTypeBean.DataBean> titles, FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public MainOneBottomFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so the fragment list must have at least as many
        // entries, or getItem will go out of range.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).getTitle();
    }

    public View getTabView(int position) {
        // Inflating with a null parent creates a new, detached view on each call, so tab layout
        // params come from whoever attaches it.
        View  view = LayoutInflater.from(mContext).inflate(R.layout.item_tablayout_three, null);
        TextView titleTv =(TextView) view.findViewById(R.id.tvTitle);

        TextView tvTag =(TextView) view.findViewById(R.id.tvTag);

        TextView tvMsg =(TextView) view.findViewById(R.id.tvMsg);
        titleTv.setText(mTitles.get(position ).getTitle());
        tvTag.setText(mTitles.get(position ).getSubtitle());
        // The view has not been measured or laid out yet, so the logged height is 0.
        Log.e("viewHeight", "高度:" + view.getHeight());
        return view;
    }
}
