/*
 * Connects OrderConfirmGoodsActivity's annotated fields to views in its layout and sends clicks on
 * tvYHQ, btnConfirm and layoutAddress to the activity's onViewClicked. The constructor looks up
 * each view by id and fails if a view is missing or has the wrong type. It keeps the three
 * clickable views so that unbind can detach their listeners. unbind clears every field and
 * listener and may run only once per binding.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;

public class OrderConfirmGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private OrderConfirmGoodsActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners;
   * layoutAddress has no activity field of its own.
   */
  private View tvYHQView;

  private View btnConfirmView;

  private View layoutAddressView;

  /**
   * Binds against the window's decor view, so every id is searched for in the activity's whole
   * view hierarchy.
   */
  public OrderConfirmGoodsActivity_ViewBinding(OrderConfirmGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmGoodsActivity_ViewBinding(final OrderConfirmGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view cannot be cast; the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvPostMoney = Utils.findRequiredViewAsType(source, R.id.tvPostMoney, "field 'tvPostMoney'", TextView.class);
    target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tvAddressInfo, "field 'tvAddressInfo'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddressDetail, "field 'tvAddressDetail'", TextView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tvAddAddress, "field 'tvAddAddress'", TextView.class);
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView1'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    // tvYHQ is both a field and a click target, so it is looked up once, cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvYHQ, "field 'tvYHQ' and method 'onViewClicked'");
    target.tvYHQ = Utils.castView(view, R.id.tvYHQ, "field 'tvYHQ'", TextView.class);
    tvYHQView = view;
    // DebouncingOnClickListener forwards to doClick and ignores rapid repeat taps, which keeps a
    // double tap from launching a picker or submitting the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.editBZ = Utils.findRequiredViewAsType(source, R.id.editBZ, "field 'editBZ'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tvDiscounts, "field 'tvDiscounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutAddress is bound for clicks only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.layoutAddress, "method 'onViewClicked'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmGoodsActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.iv1 = null;
    target.tvPostMoney = null;
    target.tvAddressInfo = null;
    target.tvAddressDetail = null;
    target.tvAddAddress = null;
    target.cardView1 = null;
    target.recyclerView = null;
    target.tvYHQ = null;
    target.tv1 = null;
    target.editBZ = null;
    target.tv2 = null;
    target.tvAllMoney = null;
    target.tvDiscounts = null;
    target.btnConfirm = null;

    // Removing the listeners releases the anonymous listener objects, which hold a reference to
    // target.
    tvYHQView.setOnClickListener(null);
    tvYHQView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
  }
}
