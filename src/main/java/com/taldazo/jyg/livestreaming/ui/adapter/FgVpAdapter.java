/*
 * Pages through pairs of a fragment and a title. Each page takes its fragment and its tab title
 * from the same list entry, so pages and titles stay aligned.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FgVpAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<FgTableBean<T>> mList;

    public FgVpAdapter(FragmentManager fm, List<FgTableBean<T>> mList) {
        super(fm);
        this.mList = mList;
    }

    @Override
    public T getItem(int i) {
        return mList.get(i).getFragment();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the entry at the same index as the page's fragment, and an index
        // outside the list throws.
        return mList.get(position).getTitle();
    }

}
