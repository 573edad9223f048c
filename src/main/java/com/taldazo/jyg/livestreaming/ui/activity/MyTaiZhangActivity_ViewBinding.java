/*
 * Binds MyTaiZhangActivity's eight view fields to their ids in a view tree and nulls them on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTaiZhangActivity_ViewBinding implements Unbinder {
  private MyTaiZhangActivity target;

  @UiThread
  public MyTaiZhangActivity_ViewBinding(MyTaiZhangActivity target) {
    // The one-argument form searches the activity's decor view, which only holds these views once
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaiZhangActivity_ViewBinding(MyTaiZhangActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, and the message
    // names the field. tvTime and refreshLayout, for instance, must exist because init and
    // initView use them directly.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTaiZhangActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw, and the binding stops
    // referencing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
