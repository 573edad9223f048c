/*
 * Binds the views of the StreamGoodsActivity layout to that activity's ten fields and sends clicks
 * on btnConfirm, tvCheckAll and tvDelete to its onViewClicked, matching the ids listed in the
 * activity's @OnClick. Each lookup throws if the id is absent or the view has a different type, so
 * the layout must contain all ten ids. The three clickable views are also held here so unbind can
 * remove their listeners after clearing the activity's fields. unbind may run only once, and the
 * second call throws.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StreamGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private StreamGoodsActivity target;

  /**
   * btnConfirm view, held for listener removal in unbind.
   */
  private View view7f090075;

  /**
   * tvCheckAll view, held for listener removal in unbind.
   */
  private View view7f0902fa;

  /**
   * tvDelete view, held for listener removal in unbind.
   */
  private View view7f09030a;

  @UiThread
  public StreamGoodsActivity_ViewBinding(StreamGoodsActivity target) {
    // The decor view as root lets every id in the activity's content view be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreamGoodsActivity_ViewBinding(final StreamGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The raw view is kept separately from the typed field because it also receives the click
    // listener and is needed again in unbind.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked switches on v.getId() to choose between confirm, check-all and delete.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckAll, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = Utils.castView(view, R.id.tvCheckAll, "field 'tvCheckAll'", TextView.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsNumb = Utils.findRequiredViewAsType(source, R.id.tvGoodsNumb, "field 'tvGoodsNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    view7f09030a = view;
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
    StreamGoodsActivity target = this.target;
    // Because target is nulled right after this check, any later call throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btnConfirm = null;
    target.tvCheckAll = null;
    target.tvGoodsNumb = null;
    target.tvDelete = null;

    // Removing each listener drops the view's path back to the activity, which the listener
    // reaches through target.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f09030a.setOnClickListener(null);
    view7f09030a = null;
  }
}
