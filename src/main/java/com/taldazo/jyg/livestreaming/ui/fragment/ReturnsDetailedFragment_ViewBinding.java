/*
 * Looks up the recyclerView and refreshLayout views by id in the given root view and assigns them
 * to the fragment's fields. unbind nulls both fields, and a second call throws.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReturnsDetailedFragment_ViewBinding implements Unbinder {
  private ReturnsDetailedFragment target;

  public ReturnsDetailedFragment_ViewBinding(ReturnsDetailedFragment target, View source) {
    this.target = target;

    // A required lookup fails when the id is missing from the layout or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReturnsDetailedFragment target = this.target;
    // target is nulled on the first unbind, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
