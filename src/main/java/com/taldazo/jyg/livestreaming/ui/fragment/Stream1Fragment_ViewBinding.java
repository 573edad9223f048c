/*
 * Assigns the fragment's refreshLayout, recyclerView and btnApply fields from the given root view
 * by id. unbind clears all three and throws if it has already run.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Stream1Fragment_ViewBinding implements Unbinder {
  private Stream1Fragment target;

  public Stream1Fragment_ViewBinding(Stream1Fragment target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain all three ids with matching view types.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", Button.class);
  }

  @Override
  public void unbind() {
    Stream1Fragment target = this.target;
    // The null target left by a previous unbind marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.btnApply = null;
  }
}
