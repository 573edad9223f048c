/*
 * A ClassicsHeader subclass that adds only a single-Context constructor, so it can be built from a
 * context alone.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * App全局默认的下拉刷新头（经典文字样式）
 */
public class SmartRefreshHeader extends ClassicsHeader {

    public SmartRefreshHeader(Context context) {
        super(context);
    }
}
