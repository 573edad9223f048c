package com.taldazo.jyg.livestreaming.ui.adapter;

import androidx.fragment.app.Fragment;

/**
 * One page of FgVpAdapter: the fragment and its tab title (callers also pass its index).
 */
public class FgTableBean<T extends Fragment> {
    private T fragment;
    private String title;

    public FgTableBean(T fragment, String title, int position) {
        this.fragment = fragment;
        this.title = title;
    }

    public T getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
