/*
 * Connects EarningsActivity to its layout. The constructor looks up seventeen views from a root
 * and assigns them to the activity's fields. For tvTx and the three tvIntent views it also
 * installs debounced click listeners, and all four call the single onViewClicked(View), which
 * switches on the clicked view's id. Each clickable view is also kept in a private field so
 * unbind() can remove its listener after the activity's own fields are nulled. unbind() may run
 * once; a second call throws.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  /**
   * Held apart from target.tvTx so unbind() can still reach the view; the three fields below serve
   * the same purpose for the tvIntent views.
   */
  private View tvTxView;

  private View tvIntent1View;

  private View tvIntent2View;

  private View tvIntent3View;

  public EarningsActivity_ViewBinding(EarningsActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public EarningsActivity_ViewBinding(final EarningsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so a listener can be attached,
    // then cast for the activity's field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTx, "field 'tvTx' and method 'onViewClicked'");
    target.tvTx = Utils.castView(view, R.id.tvTx, "field 'tvTx'", TextView.class);
    tvTxView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked tell the four views apart by id.
        target.onViewClicked(v);
      }
    });
    target.ivBag = Utils.findRequiredViewAsType(source, R.id.ivBag, "field 'ivBag'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tvMoney1, "field 'tvMoney1'", TextView.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.ivHistory, "field 'ivHistory'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tvMoney2, "field 'tvMoney2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvIntent1, "field 'tvIntent1' and method 'onViewClicked'");
    target.tvIntent1 = Utils.castView(view, R.id.tvIntent1, "field 'tvIntent1'", TextView.class);
    tvIntent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIntent2, "field 'tvIntent2' and method 'onViewClicked'");
    target.tvIntent2 = Utils.castView(view, R.id.tvIntent2, "field 'tvIntent2'", TextView.class);
    tvIntent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If any required id is missing, the lookup throws partway through, and the views assigned
    // before it stay set on the activity.
    view = Utils.findRequiredView(source, R.id.tvIntent3, "field 'tvIntent3' and method 'onViewClicked'");
    target.tvIntent3 = Utils.castView(view, R.id.tvIntent3, "field 'tvIntent3'", TextView.class);
    tvIntent3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSY = Utils.findRequiredViewAsType(source, R.id.layoutSY, "field 'layoutSY'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EarningsActivity target = this.target;
    // target is nulled right after this check, so only the first unbind() gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.tv1 = null;
    target.tvMoney = null;
    target.tvTx = null;
    target.ivBag = null;
    target.tv2 = null;
    target.tvMoney1 = null;
    target.ivHistory = null;
    target.tv3 = null;
    target.tvMoney2 = null;
    target.tvIntent1 = null;
    target.tvIntent2 = null;
    target.tvIntent3 = null;
    target.layoutSY = null;

    // The listeners are removed through the kept views because the activity's fields were set to
    // null above.
    tvTxView.setOnClickListener(null);
    tvTxView = null;
    tvIntent1View.setOnClickListener(null);
    tvIntent1View = null;
    tvIntent2View.setOnClickListener(null);
    tvIntent2View = null;
    tvIntent3View.setOnClickListener(null);
    tvIntent3View = null;
  }
}
