/*
 * Pages through a list of fragments, where the page count is the list's size and page i is element
 * i.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FgAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> mList;

    public FgAdapter(FragmentManager fm, List<T> mList) {
        super(fm);
        // The list is held by reference, so a change to it needs notifyDataSetChanged on the
        // adapter.
        this.mList = mList;
    }

    @Override
    public T getItem(int i) {
        return mList.get(i);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

}
