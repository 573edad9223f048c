/*
 * Feeds a tab pager with fragments and matching titles, and builds a custom tab view for each
 * title.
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
 * Fragments and titles are paired by index.
 */
public class StreamAdapter extends FragmentPagerAdapter {

    private List<BasicFragment> mFragments;
    private List<String> mTitles;
    private Context mContext;

    public StreamAdapter(List<BasicFragment> fragments, List<String> titles, FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public BasicFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so the fragment list must be at least as long, or
        // getItem fails with an out-of-range index.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    public View getTabView(int position) {
        // Inflating with a null parent ignores the root's layout_ attributes.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_stream_tablayout_title, null);
        TextView textView = view.findViewById(R.id.tvTitle);
        textView.setText(mTitles.get(position));
        ImageView imageView = view.findViewById(R.id.ivLines);
        // The indicator starts hidden; INVISIBLE keeps its space, so the tab does not change size
        // when it is shown.
        imageView.setVisibility(View.INVISIBLE);
        return view;
    }
}
