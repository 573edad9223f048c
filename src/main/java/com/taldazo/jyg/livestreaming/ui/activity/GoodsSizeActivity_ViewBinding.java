/*
 * Binds GoodsSizeActivity's annotated view fields to views found under a root, and routes clicks
 * on both buttons to onViewClicked. The one-argument constructor uses the activity's decor view as
 * the root. The two-argument constructor looks up each required view, casts it to the field's
 * type, and keeps the two button views so unbind can detach their listeners. unbind nulls the
 * activity's view fields and listeners, and may run only once.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class GoodsSizeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call meets the guard and throws.
   */
  private GoodsSizeActivity target;

  /**
   * Keeps the btnConfirm view so unbind can remove its click listener after the field is cleared.
   */
  private View view7f090075;

  /**
   * Keeps the btnDownOrder view for the same reason.
   */
  private View view7f090078;

  public GoodsSizeActivity_ViewBinding(GoodsSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSizeActivity_ViewBinding(final GoodsSizeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is by id under source. The text names the field for the error raised when the
    // view is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvStartNumb = Utils.findRequiredViewAsType(source, R.id.tvStartNumb, "field 'tvStartNumb'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'recyclerViewRight'", RecyclerView.class);
    target.tvAllNumb = Utils.findRequiredViewAsType(source, R.id.tvAllNumb, "field 'tvAllNumb'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    // The buttons are found and cast in two steps, because the raw view is also kept and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view7f090075 = view;
    // The debouncing listener collapses rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDownOrder, "field 'btnDownOrder' and method 'onViewClicked'");
    target.btnDownOrder = Utils.castView(view, R.id.btnDownOrder, "field 'btnDownOrder'", Button.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSizeActivity target = this.target;
    // Reading target into a local first lets the field be cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.ivPic = null;
    target.tvContentTitle = null;
    target.tvPrice = null;
    target.tvStartNumb = null;
    target.tv1 = null;
    target.tv2 = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
    target.tvAllNumb = null;
    target.tvAllMoney = null;
    target.btnConfirm = null;
    target.btnDownOrder = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the activity.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
