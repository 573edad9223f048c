/*
 * Links MainTwoEventActivity's annotated view fields to the views in its layout, and clears them
 * again later. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches the given source. Each lookup fails at once if the id is missing or the view has
 * the wrong type. unbind drops every one of these references.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainTwoEventActivity_ViewBinding implements Unbinder {
    private MainTwoEventActivity target;

    @UiThread
    public MainTwoEventActivity_ViewBinding(MainTwoEventActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainTwoEventActivity_ViewBinding(MainTwoEventActivity target, View source) {
        this.target = target;

        // The description string names the field in the exception raised when a lookup fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTwoEventActivity target = this.target;
        // unbind may run only once: a second call finds target null and throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.toolBar = null;
        target.banner = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
