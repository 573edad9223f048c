/*
 * Shows a list of items in a ViewPager, one inflated layoutid view per page, and reuses page views
 * instead of throwing them away. instantiateItem takes a cached view or inflates a new one, lets
 * the subclass fill it through insItem, and adds it to the container. destroyItem detaches the
 * view and puts it back in the cache. A reused view keeps whatever an earlier insItem set, so
 * subclasses must reset every field they use.
 */
package com.taldazo.jyg.livestreaming.widget.maintwoview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

//这个类在条目被销毁时，并不是销毁条目（把视图销毁），而是添加到缓存里面去了，等待复用，这样就兼顾了性能

public abstract class TwoViewPagerAdapter<T>  extends PagerAdapter {
    //条目数据
    private List<T> drawableList;
    //context对象
    private Context mContext;
    //条目视图的缓存
    private List<View> mCache;
    //复用的布局的id
    private int layoutid;

    /**
     * The caller's list is stored as is, so getCount reflects later changes the caller makes to
     * it.
     */
    public TwoViewPagerAdapter(List<T> drawableList, Context context, int layoutid) {
        this.drawableList = drawableList;
        mContext = context;
        mCache = new ArrayList<>();
        this.layoutid = layoutid;
    }

    public TwoViewPagerAdapter(Context context, int layoutid) {
        drawableList = new ArrayList<>();
        mContext = context;
        mCache = new ArrayList<>();
        this.layoutid = layoutid;
    }

    @Override
    public int getCount() {

        return drawableList.size();
    }

    //viewpager的条目被实例化时回调,返回的条目被添加到上面了
    public abstract void insItem(View view, int position, T VT);

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // An empty list returns null here, and getCount is then zero too.
        if (drawableList != null && drawableList.size() > 0) {
            View view = null;
            if (mCache.isEmpty()) {
                view = LayoutInflater.from(mContext).inflate(layoutid, null);
            } else {
                // Reuses the oldest detached view, so insItem may receive a view still showing
                // another position's data.
                view = mCache.remove(0);
            }
            insItem(view,position,drawableList.get(position));
            container.addView(view);
            return view;
        }
        return null;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        //判断视图是否就是该条目对象
        return view == object;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //不销毁条目的view,而是移除后缓存起来,以便重用
        View view = (View) object;
        container.removeView(view);
        mCache.add(view);
    }
}
