/*
 * Binds the views of a MainOneFragment's layout to its fields and routes taps on six of those
 * views to the fragment's onViewClicked method. The constructor does all lookups and listener
 * wiring at once from the inflated root view. unbind() undoes that work and may be called only
 * once. The bound views with click listeners are kept in this object's own fields, because the
 * fragment's fields are cleared first and the listeners still have to be detached.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainOneFragment_ViewBinding implements Unbinder {
  private MainOneFragment target;

  /**
   * Each of these six views is kept so that unbind() can remove its click listener. Five of them
   * are also fragment fields, and the fragment's fields are set to null before the listeners are
   * removed.
   */
  private View tvScanView;

  private View tvFlView;

  private View tvMsgView;

  private View ivLingquanView;

  private View tvMoreView;

  private View tvSearchView;

  /**
   * Every lookup is required: if an id is missing from the layout, the ButterKnife Utils call
   * fails with an exception whose message quotes the description string, such as "field 'appBar'".
   * The constructor therefore only succeeds for a layout that contains all these ids.
   */
  public MainOneFragment_ViewBinding(final MainOneFragment target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    // A single findRequiredView serves both the typed field (through castView) and the click
    // listener, so the view is looked up only once.
    view = Utils.findRequiredView(source, R.id.tvScan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tvScan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    // The DebouncingOnClickListener from ButterKnife ignores a second tap that arrives before the
    // first one has been handled. All six handlers call the same onViewClicked and pass it the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFl, "field 'tvFl' and method 'onViewClicked'");
    target.tvFl = Utils.castView(view, R.id.tvFl, "field 'tvFl'", TextView.class);
    tvFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMsg, "field 'tvMsg' and method 'onViewClicked'");
    target.tvMsg = Utils.castView(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conTop = Utils.findRequiredViewAsType(source, R.id.conTop, "field 'conTop'", ConstraintLayout.class);
    target.conTopTitle = Utils.findRequiredViewAsType(source, R.id.conTopTitle, "field 'conTopTitle'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivLingquan, "field 'ivLingquan' and method 'onViewClicked'");
    target.ivLingquan = Utils.castView(view, R.id.ivLingquan, "field 'ivLingquan'", ImageView.class);
    ivLingquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewLiveStreaming = Utils.findRequiredViewAsType(source, R.id.recyclerViewLiveStreaming, "field 'recyclerViewLiveStreaming'", MyRecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tvSearch has no fragment field; only its click is bound, so this object keeps the view for
    // unbind() to clear.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is nulled at once. A second call to unbind() then
    // fails with "Bindings already cleared." instead of clearing the bindings twice.
    MainOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolBar = null;
    target.ivLogo = null;
    target.tvScan = null;
    target.tvFl = null;
    target.tvMsg = null;
    target.conTop = null;
    target.conTopTitle = null;
    target.cardView = null;
    target.banner = null;
    target.recyclerView = null;
    target.ivLingquan = null;
    target.tvMore = null;
    target.recyclerViewLiveStreaming = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;

    // Detaching each listener stops the views from keeping the anonymous handlers alive, and with
    // them the fragment they call.
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvFlView.setOnClickListener(null);
    tvFlView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    ivLingquanView.setOnClickListener(null);
    ivLingquanView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
