/*
 * Looks up the list and refresh layout of MainThreeItemFragment by id into its fields, and nulls
 * them on unbind. There is only a source-view constructor, so the caller passes the fragment's
 * root view. unbind may run once.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainThreeItemFragment_ViewBinding implements Unbinder {
  private MainThreeItemFragment target;

  public MainThreeItemFragment_ViewBinding(MainThreeItemFragment target, View source) {
    this.target = target;

    // Fails if the id is missing under source or the view has another type, naming the field in
    // the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainThreeItemFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
