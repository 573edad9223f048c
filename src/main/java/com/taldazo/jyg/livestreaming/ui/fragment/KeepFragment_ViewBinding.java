/*
 * Attaches KeepFragment's list and refresh-layout fields to the views with those ids. The
 * constructor throws when either view is absent or has another type. unbind drops the target and
 * nulls both fields; a second call throws because the target is already gone.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeepFragment_ViewBinding implements Unbinder {
  private KeepFragment target;

  public KeepFragment_ViewBinding(KeepFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KeepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
