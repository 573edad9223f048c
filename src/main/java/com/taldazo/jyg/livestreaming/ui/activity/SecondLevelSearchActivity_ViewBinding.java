/*
 * Connects SecondLevelSearchActivity to its layout. The constructor finds each view the activity
 * uses by id, casts it to the field's type and assigns it to the activity. Six of those views also
 * get a click listener that forwards to onViewClicked, and they are kept here so unbind can detach
 * those listeners. unbind clears the activity's view fields and the listeners, and it may run only
 * once.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondLevelSearchActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the binding is still live; unbind sets it to null.
   */
  private SecondLevelSearchActivity target;

  /**
   * These six references exist only so unbind can remove the click listeners installed on these
   * views.
   */
  private View ivReturnClickView;
  private View layoutZongheClickView;
  private View layoutXiaoliangClickView;
  private View layoutShaixuanClickView;
  private View btnClearClickView;
  private View btnConfirmClickView;

  @UiThread
  public SecondLevelSearchActivity_ViewBinding(SecondLevelSearchActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondLevelSearchActivity_ViewBinding(final SecondLevelSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not found; castView fails
    // the same way when the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.ivReturn, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.ivReturn, "field 'ivReturn'", ImageView.class);
    ivReturnClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, then forwards the view to
    // onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.ivZonghe = Utils.findRequiredViewAsType(source, R.id.ivZonghe, "field 'ivZonghe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutZonghe, "field 'layoutZonghe' and method 'onViewClicked'");
    target.layoutZonghe = Utils.castView(view, R.id.layoutZonghe, "field 'layoutZonghe'", LinearLayout.class);
    layoutZongheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tvXiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.ivXiaoliang = Utils.findRequiredViewAsType(source, R.id.ivXiaoliang, "field 'ivXiaoliang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutXiaoliang, "field 'layoutXiaoliang' and method 'onViewClicked'");
    target.layoutXiaoliang = Utils.castView(view, R.id.layoutXiaoliang, "field 'layoutXiaoliang'", RelativeLayout.class);
    layoutXiaoliangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShaixuan, "field 'layoutShaixuan' and method 'onViewClicked'");
    target.layoutShaixuan = Utils.castView(view, R.id.layoutShaixuan, "field 'layoutShaixuan'", LinearLayout.class);
    layoutShaixuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", MyRecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", MyRecyclerView.class);
    target.editMin = Utils.findRequiredViewAsType(source, R.id.editMin, "field 'editMin'", EditText.class);
    target.editMax = Utils.findRequiredViewAsType(source, R.id.editMax, "field 'editMax'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", Button.class);
    btnClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondLevelSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as released before any field is touched.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.ivReturn = null;
    target.layout1 = null;
    target.editSearch = null;
    target.ivZonghe = null;
    target.layoutZonghe = null;
    target.tvXiaoliang = null;
    target.ivXiaoliang = null;
    target.layoutXiaoliang = null;
    target.layoutShaixuan = null;
    target.layout2 = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.editMin = null;
    target.editMax = null;
    target.btnClear = null;
    target.btnConfirm = null;
    target.drawerLayout = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity.
    ivReturnClickView.setOnClickListener(null);
    ivReturnClickView = null;
    layoutZongheClickView.setOnClickListener(null);
    layoutZongheClickView = null;
    layoutXiaoliangClickView.setOnClickListener(null);
    layoutXiaoliangClickView = null;
    layoutShaixuanClickView.setOnClickListener(null);
    layoutShaixuanClickView = null;
    btnClearClickView.setOnClickListener(null);
    btnClearClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}
