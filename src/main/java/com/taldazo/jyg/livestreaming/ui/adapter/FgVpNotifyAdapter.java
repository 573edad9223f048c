/*
 * Pages through fragments whose titles come from a parallel list of strings, and builds custom tab
 * views for a tab layout. Pages that leave the pager are removed from the fragment manager rather
 * than detached. The removals of one update pass are collected in one transaction, which is
 * committed when the pager finishes that update.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.taldazo.jyg.livestreaming.R;

import java.util.List;

public class FgVpNotifyAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private FragmentManager fm;
    /**
     * fragments and mList are read with the same index, so both must have the same length and
     * order.
     */
    private List<T> fragments;
    private List<String> mList;
    private Context mContext;
    private FragmentTransaction mTransaction;

    public FgVpNotifyAdapter(FragmentManager fm, List<T> fragments, List<String> mList, Context mContext) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public T getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The transaction is started on the first removal of an update pass and reused for every
        // later removal in that pass.
        if (mTransaction == null) {
            mTransaction = fm.beginTransaction();
        }
        mTransaction.remove((Fragment) object);

    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        if (mTransaction != null) {
            // This runs after the base class has committed its own transaction. Committing right
            // away finishes the removals before the next pass, and allowing state loss lets it run
            // even after state has been saved. Clearing the field makes the next pass start a new
            // transaction.
            mTransaction.commitNowAllowingStateLoss();
            mTransaction = null;
        }
    }

    public View getTabView(int position){
        // The view is inflated without a parent, so the tab layout applies its own layout params.
        View v=LayoutInflater.from(mContext).inflate(R.layout.item_tablayout_two, null);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText(mList.get(position));
        ImageView imageView = v.findViewById(R.id.ivLines);
        // INVISIBLE keeps the line's space, unlike GONE, so every tab keeps the same height.
        imageView.setVisibility(View.INVISIBLE);
        return v;
    }
}
