/*
 * Connects MainFiveFragment's annotated fields and click handler to views in its inflated layout.
 * The constructor looks up each id in the source view, assigns typed fields on the target, and
 * attaches click listeners that forward to target.onViewClicked. Each clickable view is also kept
 * in a field of its own, so that unbind() can remove its listener later. unbind() may run only
 * once: it nulls the target's fields and detaches every listener.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MainFiveFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value marks these bindings as already released.
   */
  private MainFiveFragment target;

  /**
   * This field and the seven after it hold the clickable views, so that unbind() can detach their
   * listeners. Three of them (tvMsg, con1, con2) have no matching field on the target.
   */
  private View tvCarMoreCarOrderView;

  private View tvCarWaitPayView;

  private View tvCarWaitOrderView;

  private View tvCarReceptionView;

  private View tvCarWaitPjView;

  private View tvMsgView;

  private View con1View;

  private View con2View;

  public MainFiveFragment_ViewBinding(final MainFiveFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the ButterKnife error raised when the id is missing from
    // the layout or the view has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", ClassicsHeader.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.conTop = Utils.findRequiredViewAsType(source, R.id.conTop, "field 'conTop'", ConstraintLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    // Views that are both fields and click targets are found once, cast into the field, stored
    // locally, and given a listener.
    view = Utils.findRequiredView(source, R.id.tvCarMoreCarOrder, "field 'tvCarMoreCarOrder' and method 'onViewClicked'");
    target.tvCarMoreCarOrder = Utils.castView(view, R.id.tvCarMoreCarOrder, "field 'tvCarMoreCarOrder'", TextView.class);
    tvCarMoreCarOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarWaitPay, "field 'tvCarWaitPay' and method 'onViewClicked'");
    target.tvCarWaitPay = Utils.castView(view, R.id.tvCarWaitPay, "field 'tvCarWaitPay'", TextView.class);
    tvCarWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarWaitOrder, "field 'tvCarWaitOrder' and method 'onViewClicked'");
    target.tvCarWaitOrder = Utils.castView(view, R.id.tvCarWaitOrder, "field 'tvCarWaitOrder'", TextView.class);
    tvCarWaitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarReception, "field 'tvCarReception' and method 'onViewClicked'");
    target.tvCarReception = Utils.castView(view, R.id.tvCarReception, "field 'tvCarReception'", TextView.class);
    tvCarReceptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarWaitPj, "field 'tvCarWaitPj' and method 'onViewClicked'");
    target.tvCarWaitPj = Utils.castView(view, R.id.tvCarWaitPj, "field 'tvCarWaitPj'", TextView.class);
    tvCarWaitPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // tvMsg, con1 and con2 only need click handling, so they are found but never cast or assigned
    // to the target.
    view = Utils.findRequiredView(source, R.id.tvMsg, "method 'onViewClicked'");
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.con1, "method 'onViewClicked'");
    con1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.con2, "method 'onViewClicked'");
    con2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFiveFragment target = this.target;
    // A second call throws instead of failing on the fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference on the fragment, so it no longer holds the old view tree.
    target.ivBack = null;
    target.headerView = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvDesc = null;
    target.conTop = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv4 = null;
    target.tvCarMoreCarOrder = null;
    target.tvCarWaitPay = null;
    target.tvCarWaitOrder = null;
    target.tvCarReception = null;
    target.tvCarWaitPj = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.cardView = null;

    // Each listener is removed before its reference is dropped, because the listeners capture
    // target.
    tvCarMoreCarOrderView.setOnClickListener(null);
    tvCarMoreCarOrderView = null;
    tvCarWaitPayView.setOnClickListener(null);
    tvCarWaitPayView = null;
    tvCarWaitOrderView.setOnClickListener(null);
    tvCarWaitOrderView = null;
    tvCarReceptionView.setOnClickListener(null);
    tvCarReceptionView = null;
    tvCarWaitPjView.setOnClickListener(null);
    tvCarWaitPjView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    con1View.setOnClickListener(null);
    con1View = null;
    con2View.setOnClickListener(null);
    con2View = null;
  }
}
