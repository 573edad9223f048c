/*
 * Looks up each view of the shopping cart screen under a root view, stores it in the matching
 * field of a ShoppingCartActivity, and routes clicks on tvMenu, tvCheckAll, btnDelete and btnBuy
 * to the activity's onViewClicked. Each lookup goes through ButterKnife's Utils, which throws if
 * the id is absent or the view has another type, so a layout lacking any of these ids fails when
 * binding. The four clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners after clearing the activity's fields. unbind works once per binding, and
 * a second call throws.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and null marks that the bindings were already cleared.
   */
  private ShoppingCartActivity target;

  /**
   * tvCheckAll view, kept so unbind can remove its click listener.
   */
  private View view7f0902fa;

  /**
   * tvMenu view, kept for listener removal in unbind.
   */
  private View view7f090337;

  /**
   * btnDelete view, kept for listener removal in unbind.
   */
  private View view7f090077;

  /**
   * btnBuy view, kept for listener removal in unbind.
   */
  private View view7f090070;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Finding and casting are separate steps because the raw view is needed twice: as the typed
    // field and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    view7f090337 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been reset on the main thread, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call this same method, which must tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.recyclerViewCart = Utils.findRequiredViewAsType(source, R.id.recyclerViewCart, "field 'recyclerViewCart'", MyRecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerViewBottom, "field 'recyclerViewBottom'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCheckAll, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = Utils.castView(view, R.id.tvCheckAll, "field 'tvCheckAll'", TextView.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", Button.class);
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBuy = Utils.findRequiredViewAsType(source, R.id.layoutBuy, "field 'layoutBuy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the views are cleared, so a repeated call is caught by the null
    // check instead of writing into a released activity.
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views of a layout it no longer
    // uses.
    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.recyclerViewCart = null;
    target.recyclerViewBottom = null;
    target.refreshLayout = null;
    target.layout1 = null;
    target.tvCheckAll = null;
    target.btnDelete = null;
    target.tvMoney = null;
    target.btnBuy = null;
    target.layoutBuy = null;

    // Each listener references the activity through target, so removing it breaks that link from
    // the view back to the activity.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
