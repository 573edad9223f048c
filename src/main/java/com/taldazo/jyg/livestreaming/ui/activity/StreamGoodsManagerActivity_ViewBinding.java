/*
 * ButterKnife binding for StreamGoodsManagerActivity. The constructor looks up each required view
 * in the source view and assigns it to the activity's fields. The select-all view and the confirm
 * button get debounced click listeners that both call onViewClicked. unbind() clears those fields
 * and listeners and may run only once.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.taldazo.jyg.livestreaming.R;

public class StreamGoodsManagerActivity_ViewBinding implements Unbinder {
  private StreamGoodsManagerActivity target;

  private View tvCheckAllView;
  private View btnConfirmView;

  public StreamGoodsManagerActivity_ViewBinding(StreamGoodsManagerActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StreamGoodsManagerActivity_ViewBinding(final StreamGoodsManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The view is looked up once, stored as the field and kept so unbind() can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tvCheckAll, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = Utils.castView(view, R.id.tvCheckAll, "field 'tvCheckAll'", TextView.class);
    tvCheckAllView = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsNumb = Utils.findRequiredViewAsType(source, R.id.tvGoodsNumb, "field 'tvGoodsNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StreamGoodsManagerActivity target = this.target;
    // A second unbind() fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvCheckAll = null;
    target.tvGoodsNumb = null;
    target.btnConfirm = null;

    // Listeners are removed so the retained views no longer call back into the activity.
    tvCheckAllView.setOnClickListener(null);
    tvCheckAllView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
