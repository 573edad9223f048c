/*
 * Looks up the toolbar, title, menu text, refresh layout and grid of MyShootActivity by id into
 * its fields, and nulls them on unbind. The one-argument constructor searches from the window's
 * decor view, so the content view must already be set. unbind may run once; a repeat throws.
 */
package com.taldazo.jyg.livestreaming.ui.activity.video;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyShootActivity_ViewBinding implements Unbinder {
  private MyShootActivity target;

  public MyShootActivity_ViewBinding(MyShootActivity target) {
    // The views are found under the decor view only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public MyShootActivity_ViewBinding(MyShootActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    // Fails if the id is missing or is not a SmartRefreshLayout, naming the field in the error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyShootActivity target = this.target;
    // Throwing makes a second unbind visible rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
