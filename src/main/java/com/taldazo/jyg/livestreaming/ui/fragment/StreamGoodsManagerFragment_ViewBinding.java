/*
 * Connects the fragment's recyclerView and refreshLayout fields to views found by id in the
 * inflated layout, and clears them again on unbind. Each lookup fails with an exception if the id
 * is missing or the view has another type.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StreamGoodsManagerFragment_ViewBinding implements Unbinder {
  private StreamGoodsManagerFragment target;

  public StreamGoodsManagerFragment_ViewBinding(StreamGoodsManagerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StreamGoodsManagerFragment target = this.target;
    // A second unbind is rejected, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed layout be collected while the fragment
    // object lives on.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
