/*
 * Connects OrderConfirmCartActivity to its layout. The two-argument constructor looks up each
 * bound view in the source view, casts it, and assigns it to the matching activity field. It also
 * attaches a DebouncingOnClickListener to the coupon label, the confirm button and the address
 * layout, each forwarding to onViewClicked. unbind nulls those fields, detaches the three
 * listeners, and drops the target.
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

public class OrderConfirmCartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there makes a second unbind throw instead of running
   * again.
   */
  private OrderConfirmCartActivity target;

  /**
   * Holds the tvYHQ view so unbind can remove its click listener.
   */
  private View view7f090382;

  /**
   * Holds the btnConfirm view so unbind can remove its click listener.
   */
  private View view7f090075;

  /**
   * Holds the layoutAddress view, which has no field in the activity and is kept here only to
   * remove its listener in unbind.
   */
  private View view7f09019e;

  public OrderConfirmCartActivity_ViewBinding(OrderConfirmCartActivity target) {
    // Uses the window's decor view as the root, so every bound id must lie somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmCartActivity_ViewBinding(final OrderConfirmCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or of
    // the wrong type, so layout changes must keep these ids.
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
    // Looked up first as a plain View because the same view both fills a field and receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvYHQ, "field 'tvYHQ' and method 'onViewClicked'");
    target.tvYHQ = Utils.castView(view, R.id.tvYHQ, "field 'tvYHQ'", TextView.class);
    view7f090382 = view;
    // The debouncing listener drops clicks that arrive while a previous one is still being
    // handled, which keeps a quick double tap from opening the coupon picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.editBZ = Utils.findRequiredViewAsType(source, R.id.editBZ, "field 'editBZ'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view7f090075 = view;
    // The confirm button also forwards to onViewClicked, so rapid repeat taps do not send
    // orderSure more than once per debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tvDiscounts, "field 'tvDiscounts'", TextView.class);
    // layoutAddress is needed only for its click, so it is found but never assigned to a field in
    // the activity.
    view = Utils.findRequiredView(source, R.id.layoutAddress, "method 'onViewClicked'");
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmCartActivity target = this.target;
    // A second unbind, or an unbind on a binding already cleared, fails here rather than touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means any later access from the activity fails instead of reaching
    // detached views.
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
    target.btnConfirm = null;
    target.tvDiscounts = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener classes.
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
  }
}
