/*
 * Binds twelve views of a MainThreeFragment's layout to its fields. Unlike the first screen's
 * binder, it wires no click listeners, because the fragment sets its own search click in initView.
 * unbind() clears the fields and may be called only once.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taldazo.jyg.livestreaming.R;
import com.youth.banner.Banner;

public class MainThreeFragment_ViewBinding implements Unbinder {
  private MainThreeFragment target;

  /**
   * Each lookup is required, so a layout without any one of these ids makes construction fail with
   * an exception that names the missing field.
   */
  public MainThreeFragment_ViewBinding(MainThreeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolBarLayout, "field 'toolBarLayout'", ConstraintLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.coordLayout = Utils.findRequiredViewAsType(source, R.id.coordLayout, "field 'coordLayout'", CoordinatorLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.relTitle, "field 'relTitle'", RelativeLayout.class);
    target.relTitleTop = Utils.findRequiredViewAsType(source, R.id.relTitleTop, "field 'relTitleTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is detached before its fields are cleared, so a second unbind() throws "Bindings
    // already cleared." and does nothing else.
    MainThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.cardView = null;
    target.tabLayout = null;
    target.toolBarLayout = null;
    target.toolBar = null;
    target.appBar = null;
    target.viewPager = null;
    target.scrollView = null;
    target.coordLayout = null;
    target.tvSearch = null;
    target.relTitle = null;
    target.relTitleTop = null;
  }
}
