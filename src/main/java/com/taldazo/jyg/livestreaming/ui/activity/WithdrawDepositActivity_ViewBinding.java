/*
 * Binds the withdrawal screen's views into WithdrawDepositActivity and routes clicks on
 * tvAllMoney, tvZFB and btnTx to the activity's single onViewClicked method. The click listeners
 * are DebouncingOnClickListener instances, which drop a further click until the one being handled
 * has finished. The three clickable views are also kept in fields of this class so unbind can
 * detach their listeners after nulling the activity's fields. As with the other bindings, unbind
 * works only once.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

// Generated Binding Class
public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  /**
   * This field and the two below exist only so unbind can remove the click listeners.
   */
  private View tvAllMoneyView;

  private View tvZFBView;

  private View btnTxView;

  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // Uses the decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.editMoney, "field 'editMoney'", EditText.class);
    // findRequiredView and castView are separate steps because the same View is both stored in the
    // field and given a listener. The error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tvAllMoney, "field 'tvAllMoney' and method 'onViewClicked'");
    target.tvAllMoney = Utils.castView(view, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    tvAllMoneyView = view;
    // Debouncing stops a fast double tap on btnTx from calling accNumbAdd twice before the first
    // click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZFB, "field 'tvZFB' and method 'onViewClicked'");
    target.tvZFB = Utils.castView(view, R.id.tvZFB, "field 'tvZFB'", TextView.class);
    tvZFBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTx, "field 'btnTx' and method 'onViewClicked'");
    target.btnTx = Utils.castView(view, R.id.btnTx, "field 'btnTx'", Button.class);
    btnTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.tv = null;
    target.tvMoney = null;
    target.editMoney = null;
    target.tvAllMoney = null;
    target.tvZFB = null;
    target.btnTx = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    tvAllMoneyView.setOnClickListener(null);
    tvAllMoneyView = null;
    tvZFBView.setOnClickListener(null);
    tvZFBView = null;
    btnTxView.setOnClickListener(null);
    btnTxView = null;
  }
}
