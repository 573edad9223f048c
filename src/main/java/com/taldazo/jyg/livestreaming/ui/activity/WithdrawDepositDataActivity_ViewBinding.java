/*
 * Connects the views of WithdrawDepositDataActivity to its fields and sends clicks on tvZFB, tvYHK
 * and btnCommit to onViewClicked. The constructor looks up each view under the given root and
 * fails at once if a required id is missing or has the wrong type. unbind later clears those
 * fields and listeners. The three clickable views are also kept here, because the target's fields
 * are nulled before their listeners are removed.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class WithdrawDepositDataActivity_ViewBinding implements Unbinder {
  private WithdrawDepositDataActivity target;

  private View tvZFBView;

  private View tvYHKView;

  private View btnCommitView;

  /**
   * Uses the window's decor view as the root, so it must be called after the activity's content
   * view is set.
   */
  @UiThread
  public WithdrawDepositDataActivity_ViewBinding(WithdrawDepositDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositDataActivity_ViewBinding(final WithdrawDepositDataActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is not found under source or the view is
    // not of the given class, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Looked up as a plain View first so the same reference can be stored for unbind, then cast to
    // the field type and given a click listener.
    view = Utils.findRequiredView(source, R.id.tvZFB, "field 'tvZFB' and method 'onViewClicked'");
    target.tvZFB = Utils.castView(view, R.id.tvZFB, "field 'tvZFB'", TextView.class);
    tvZFBView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's handling
    // has finished and the main thread has re-enabled clicks, which damps rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYHK, "field 'tvYHK' and method 'onViewClicked'");
    target.tvYHK = Utils.castView(view, R.id.tvYHK, "field 'tvYHK'", TextView.class);
    tvYHKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // viewLines3 is bound without a type check because the field is a plain View.
    target.viewLines3 = Utils.findRequiredView(source, R.id.viewLines3, "field 'viewLines3'");
    target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit3, "field 'edit3'", EditText.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDepositDataActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.tvZFB = null;
    target.tvYHK = null;
    target.tv1 = null;
    target.edit1 = null;
    target.layout1 = null;
    target.tv2 = null;
    target.edit2 = null;
    target.layout2 = null;
    target.tv3 = null;
    target.viewLines3 = null;
    target.edit3 = null;
    target.layout3 = null;
    target.btnCommit = null;

    // Listeners are detached through the stored views, since the target's fields were nulled just
    // above.
    tvZFBView.setOnClickListener(null);
    tvZFBView = null;
    tvYHKView.setOnClickListener(null);
    tvYHKView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
