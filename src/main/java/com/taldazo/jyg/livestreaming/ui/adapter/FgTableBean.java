package com.taldazo.jyg.livestreaming.ui.adapter;

import androidx.fragment.app.Fragment;

/**
 * One page of FgVpAdapter: the fragment, its tab title and its index.
 */
public class FgTableBean<T extends Fragment> {
    private T fragment;
    private String title;
    private int position;

    public FgTableBean(T fragment, String title, int position) {
        this.fragment = fragment;
        this.title = title;
        this.position = position;
    }

    public T getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }
}
