/*
 * Pages through a fixed list of fragments with matching titles and builds a custom tab view for
 * each title. The page count comes from the titles, so the fragment list needs at least as many
 * entries as the title list.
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

public class KeepFragmentThreeAdapter extends FragmentPagerAdapter {

    private List<BasicFragment> mFragments ;
    private List<String> mTitles ;
    private Context mContext ;


    public KeepFragmentThreeAdapter(List<BasicFragment> mFragments, List<String> mTitles, FragmentManager fm , Context mContext) {
        super(fm);
        this.mContext = mContext ;
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

    @Override
    public BasicFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A title without a matching fragment makes getItem throw for that position.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    public View getTabView(int position){
        // Inflating with a null parent means the layout's root layout parameters are not applied
        // until the view is attached.
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.item_tablayout_title,null) ;
        TextView tvTitle = tabView.findViewById(R.id.tvTitle) ;
        tvTitle.setText(mTitles.get(position));

        ImageView ivLines = tabView.findViewById(R.id.ivLines) ;
        // Each tab's line indicator starts invisible.
        ivLines.setVisibility(View.INVISIBLE);

        return tabView ;
    }
}
