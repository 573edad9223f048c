/*
 * Assigns MainTwoFragment's tabLayout and viewPager from the given root view by id, and clears
 * them again on unbind. The constructor fails if either view is missing or has the wrong type.
 * unbind may run only once, and a second call throws IllegalStateException.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.google.android.material.tabs.TabLayout;

public class MainTwoFragment_ViewBinding implements Unbinder {
  private MainTwoFragment target;

  public MainTwoFragment_ViewBinding(MainTwoFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields are cleared, so a repeated call sees null and throws.
    MainTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
