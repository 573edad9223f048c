/*
 * Looks up the views of a goods detail layout, stores each in a field of a GoodsDetailActivity,
 * and sends clicks on fourteen of them to the activity's single onViewClicked method. The
 * constructor does every lookup and listener hookup in one pass over a root view. For each
 * clickable view it also keeps the plain View in a private field here, so that unbind can later
 * detach the listener. unbind reverses everything: it clears the activity's view fields, then each
 * listener, and it may be called only once per instance.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;

/**
 * Each instance binds exactly one activity. Its lifetime runs from the constructor to the single
 * unbind call.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null. That null is the only record
   * that the bindings were already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * This field and the thirteen like it below hold the raw View of each clickable id. unbind nulls
   * the activity's typed fields before it removes listeners, so these copies are what it still has
   * to call setOnClickListener(null) on.
   */
  private View tvStreamingView;

  private View layoutYHQView;

  private View layoutLSView;

  private View layoutLogisticsView;

  private View layoutCSView;

  private View layoutGGView;

  private View tvPlView;

  private View tvTuanMoreView;

  private View tvBottom1View;

  private View tvBottom2View;

  private View tvBottom3View;

  private View btnBottom1View;

  private View btnBottom2View;

  private View ivReturnView;

  /**
   * Searches the whole window by using its decor view as the root. So the activity must already
   * have set its content view, or every required lookup below fails.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can capture it. Each listener therefore holds
   * a reference back to the activity until unbind removes the listener.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // Saved before any lookup so unbind has the activity to clear. If a lookup below throws, the
    // constructor never returns, and no one can call unbind on this object.
    this.target = target;

    // findRequiredViewAsType fails with an exception whose message includes the quoted description
    // when the id is absent under source or the view has another type. A missing view fails fast
    // here instead of surfacing later as a null field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    // Reused for every clickable id: it holds the untyped View found, which is then cast into the
    // activity's field and also kept in this class's own field.
    View view;
    // The description names both the field and onViewClicked, so a missing tvStreaming reports
    // both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tvStreaming, "field 'tvStreaming' and method 'onViewClicked'");
    target.tvStreaming = Utils.castView(view, R.id.tvStreaming, "field 'tvStreaming'", TextView.class);
    // Kept untyped here so unbind can reach it after target.tvStreaming has been set to null.
    tvStreamingView = view;
    // A DebouncingOnClickListener passes a click to doClick but drops further clicks that arrive
    // in quick succession. A fast double tap therefore runs onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every handler in this constructor forwards the clicked view to the same method, so
        // onViewClicked must branch on the view's id to tell the fourteen sources apart.
        target.onViewClicked(clickedView);
      }
    });
    target.tvEventPrice = Utils.findRequiredViewAsType(source, R.id.tvEventPrice, "field 'tvEventPrice'", TextView.class);
    target.tvEventUnPrice = Utils.findRequiredViewAsType(source, R.id.tvEventUnPrice, "field 'tvEventUnPrice'", TextView.class);
    target.tvEventSale = Utils.findRequiredViewAsType(source, R.id.tvEventSale, "field 'tvEventSale'", TextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tvPercentage, "field 'tvPercentage'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    target.layoutEvent = Utils.findRequiredViewAsType(source, R.id.layoutEvent, "field 'layoutEvent'", LinearLayout.class);
    target.layoutEventForeshow = Utils.findRequiredViewAsType(source, R.id.layoutEventForeshow, "field 'layoutEventForeshow'", LinearLayout.class);
    target.tvEventForeshowName = Utils.findRequiredViewAsType(source, R.id.tvEventForeshowName, "field 'tvEventForeshowName'", TextView.class);
    target.tvEventForeshowTime = Utils.findRequiredViewAsType(source, R.id.tvEventForeshowTime, "field 'tvEventForeshowTime'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodsTitle, "field 'tvGoodsTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'layoutPrice'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.viewLines = Utils.findRequiredView(source, R.id.viewLines, "field 'viewLines'");
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tvPrice3, "field 'tvPrice3'", TextView.class);
    target.tvS1 = Utils.findRequiredViewAsType(source, R.id.tvS1, "field 'tvS1'", TextView.class);
    target.tvS2 = Utils.findRequiredViewAsType(source, R.id.tvS2, "field 'tvS2'", TextView.class);
    target.tvS3 = Utils.findRequiredViewAsType(source, R.id.tvS3, "field 'tvS3'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tvMemo, "field 'tvMemo'", TextView.class);
    target.layoutPriceLadder = Utils.findRequiredViewAsType(source, R.id.layoutPriceLadder, "field 'layoutPriceLadder'", LinearLayout.class);
    target.layoutCount = Utils.findRequiredViewAsType(source, R.id.layoutCount, "field 'layoutCount'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tvDiscounts, "field 'tvDiscounts'", TextView.class);
    target.layoutLevel = Utils.findRequiredViewAsType(source, R.id.layoutLevel, "field 'layoutLevel'", LinearLayout.class);
    // A LinearLayout is used as a click target here. Clicks on its children reach this listener
    // only when the child itself does not take the click.
    view = Utils.findRequiredView(source, R.id.layoutYHQ, "field 'layoutYHQ' and method 'onViewClicked'");
    target.layoutYHQ = Utils.castView(view, R.id.layoutYHQ, "field 'layoutYHQ'", LinearLayout.class);
    layoutYHQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as layoutYHQ: lookup, typed cast, raw copy for unbind, debounced forward to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layoutLS, "field 'layoutLS' and method 'onViewClicked'");
    target.layoutLS = Utils.castView(view, R.id.layoutLS, "field 'layoutLS'", LinearLayout.class);
    layoutLSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound for display only, with no listener; this TextView sits next to the clickable logistics
    // row bound just below.
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tvPostage, "field 'tvPostage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutLogistics, "field 'layoutLogistics' and method 'onViewClicked'");
    target.layoutLogistics = Utils.castView(view, R.id.layoutLogistics, "field 'layoutLogistics'", LinearLayout.class);
    layoutLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display only; the row that contains it, layoutCS, is the click target bound next.
    target.tvCS = Utils.findRequiredViewAsType(source, R.id.tvCS, "field 'tvCS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCS, "field 'layoutCS' and method 'onViewClicked'");
    target.layoutCS = Utils.castView(view, R.id.layoutCS, "field 'layoutCS'", LinearLayout.class);
    layoutCSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display only, paired with the clickable layoutGG below.
    target.tvGG = Utils.findRequiredViewAsType(source, R.id.tvGG, "field 'tvGG'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutGG, "field 'layoutGG' and method 'onViewClicked'");
    target.layoutGG = Utils.castView(view, R.id.layoutGG, "field 'layoutGG'", LinearLayout.class);
    layoutGGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Another untyped View, like viewLines; no cast is checked.
    target.viewLinesGG = Utils.findRequiredView(source, R.id.viewLinesGG, "field 'viewLinesGG'");
    // Cast to the app's own MyRecyclerView, so a plain RecyclerView with this id in the layout
    // would fail the type check.
    target.recyclerViewBZ = Utils.findRequiredViewAsType(source, R.id.recyclerViewBZ, "field 'recyclerViewBZ'", MyRecyclerView.class);
    // tvPl is clickable and shares onViewClicked with the other thirteen sources.
    view = Utils.findRequiredView(source, R.id.tvPl, "field 'tvPl' and method 'onViewClicked'");
    target.tvPl = Utils.castView(view, R.id.tvPl, "field 'tvPl'", TextView.class);
    tvPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutPjTitle = Utils.findRequiredViewAsType(source, R.id.layoutPjTitle, "field 'layoutPjTitle'", LinearLayout.class);
    // Second MyRecyclerView, checked the same way as recyclerViewBZ.
    target.recyclerViewTuan = Utils.findRequiredViewAsType(source, R.id.recyclerViewTuan, "field 'recyclerViewTuan'", MyRecyclerView.class);
    target.layoutTuan = Utils.findRequiredViewAsType(source, R.id.layoutTuan, "field 'layoutTuan'", LinearLayout.class);
    target.tvTuanTitle = Utils.findRequiredViewAsType(source, R.id.tvTuanTitle, "field 'tvTuanTitle'", TextView.class);
    // tvTuanMore is the only clickable view in the layoutTuan group; its siblings are display
    // only.
    view = Utils.findRequiredView(source, R.id.tvTuanMore, "field 'tvTuanMore' and method 'onViewClicked'");
    target.tvTuanMore = Utils.castView(view, R.id.tvTuanMore, "field 'tvTuanMore'", TextView.class);
    tvTuanMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivPlAvatar = Utils.findRequiredViewAsType(source, R.id.ivPlAvatar, "field 'ivPlAvatar'", ImageView.class);
    target.tvPlNick = Utils.findRequiredViewAsType(source, R.id.tvPlNick, "field 'tvPlNick'", TextView.class);
    target.tvPlTime = Utils.findRequiredViewAsType(source, R.id.tvPlTime, "field 'tvPlTime'", TextView.class);
    target.tvPlContent = Utils.findRequiredViewAsType(source, R.id.tvPlContent, "field 'tvPlContent'", TextView.class);
    target.layoutPj = Utils.findRequiredViewAsType(source, R.id.layoutPj, "field 'layoutPj'", LinearLayout.class);
    // Only bound here. Loading content and releasing the WebView are left to the activity, since
    // unbind just drops the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The three bottom TextViews and the two bottom Buttons below each get their own listener
    // instance, all forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvBottom1, "field 'tvBottom1' and method 'onViewClicked'");
    target.tvBottom1 = Utils.castView(view, R.id.tvBottom1, "field 'tvBottom1'", TextView.class);
    tvBottom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBottom2, "field 'tvBottom2' and method 'onViewClicked'");
    target.tvBottom2 = Utils.castView(view, R.id.tvBottom2, "field 'tvBottom2'", TextView.class);
    tvBottom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBottom3, "field 'tvBottom3' and method 'onViewClicked'");
    target.tvBottom3 = Utils.castView(view, R.id.tvBottom3, "field 'tvBottom3'", TextView.class);
    tvBottom3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display only, placed among the clickable bottom controls.
    target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tvCarnum, "field 'tvCarnum'", TextView.class);
    // Cast to Button, unlike the TextView bottom items, so the layout must declare a Button (or
    // subclass) for this id.
    view = Utils.findRequiredView(source, R.id.btnBottom1, "field 'btnBottom1' and method 'onViewClicked'");
    target.btnBottom1 = Utils.castView(view, R.id.btnBottom1, "field 'btnBottom1'", Button.class);
    btnBottom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBottom2, "field 'btnBottom2' and method 'onViewClicked'");
    target.btnBottom2 = Utils.castView(view, R.id.btnBottom2, "field 'btnBottom2'", Button.class);
    btnBottom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    // Untyped View, like the other divider-style fields.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    // Cast to ImageView. It is the last of the fourteen clickable bindings.
    view = Utils.findRequiredView(source, R.id.ivReturn, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.ivReturn, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvDetailTitle, "field 'tvDetailTitle'", TextView.class);
    // ivShare gets no listener here, unlike ivReturn. Any click handling for it must be set up
    // elsewhere.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.relTitleTop = Utils.findRequiredViewAsType(source, R.id.relTitleTop, "field 'relTitleTop'", RelativeLayout.class);
    target.relTop = Utils.findRequiredViewAsType(source, R.id.relTop, "field 'relTop'", RelativeLayout.class);
  }

  /**
   * Must run once per instance after a successful constructor call. Afterward, any use of the
   * activity's bound fields sees null.
   */
  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind call ends here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above rejects any later call, even one made while
    // the rest of this method runs.
    this.target = null;

    // Dropping every view reference lets the view tree be collected separately from the activity.
    // Code that touches these fields after unbind will get a NullPointerException.
    target.banner = null;
    target.tvMark = null;
    target.tvStreaming = null;
    target.tvEventPrice = null;
    target.tvEventUnPrice = null;
    target.tvEventSale = null;
    target.tvPercentage = null;
    target.progressBar = null;
    target.layoutProgress = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.layoutEvent = null;
    target.layoutEventForeshow = null;
    target.tvEventForeshowName = null;
    target.tvEventForeshowTime = null;
    target.tvGoodsTitle = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.layoutPrice = null;
    target.tv1 = null;
    target.tv2 = null;
    target.viewLines = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.tvS1 = null;
    target.tvS2 = null;
    target.tvS3 = null;
    target.tvMemo = null;
    target.layoutPriceLadder = null;
    target.layoutCount = null;
    target.tvLevel = null;
    target.tvDiscounts = null;
    target.layoutLevel = null;
    target.layoutYHQ = null;
    target.layoutLS = null;
    target.tvPostage = null;
    target.layoutLogistics = null;
    target.tvCS = null;
    target.layoutCS = null;
    target.tvGG = null;
    target.layoutGG = null;
    target.viewLinesGG = null;
    target.recyclerViewBZ = null;
    target.tvPl = null;
    target.layoutPjTitle = null;
    target.recyclerViewTuan = null;
    target.layoutTuan = null;
    target.tvTuanTitle = null;
    target.tvTuanMore = null;
    target.ivPlAvatar = null;
    target.tvPlNick = null;
    target.tvPlTime = null;
    target.tvPlContent = null;
    target.layoutPj = null;
    target.webView = null;
    target.scrollView = null;
    target.tvBottom1 = null;
    target.tvBottom2 = null;
    target.tvBottom3 = null;
    target.tvCarnum = null;
    target.btnBottom1 = null;
    target.btnBottom2 = null;
    target.layoutBottom = null;
    target.viewTop = null;
    target.ivReturn = null;
    target.tvDetailTitle = null;
    target.ivShare = null;
    target.relTitleTop = null;
    target.relTop = null;

    // Uses the raw copies, since the typed fields were nulled above. Removing each listener also
    // drops its captured reference to the activity, so the views no longer keep it reachable.
    tvStreamingView.setOnClickListener(null);
    tvStreamingView = null;
    layoutYHQView.setOnClickListener(null);
    layoutYHQView = null;
    layoutLSView.setOnClickListener(null);
    layoutLSView = null;
    layoutLogisticsView.setOnClickListener(null);
    layoutLogisticsView = null;
    layoutCSView.setOnClickListener(null);
    layoutCSView = null;
    layoutGGView.setOnClickListener(null);
    layoutGGView = null;
    tvPlView.setOnClickListener(null);
    tvPlView = null;
    tvTuanMoreView.setOnClickListener(null);
    tvTuanMoreView = null;
    // The bottom controls are cleared in the same order they were bound; order does not matter
    // here, since each pair only touches its own view.
    tvBottom1View.setOnClickListener(null);
    tvBottom1View = null;
    tvBottom2View.setOnClickListener(null);
    tvBottom2View = null;
    tvBottom3View.setOnClickListener(null);
    tvBottom3View = null;
    btnBottom1View.setOnClickListener(null);
    btnBottom1View = null;
    btnBottom2View.setOnClickListener(null);
    btnBottom2View = null;
    // The last clickable binding is released, so this object holds no views and no activity once
    // unbind returns.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
