/*
 * Binds four views of a StreamSearchActivity from a view tree into its fields, and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as the tree
 * to search. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if the id
 * is missing or the view has another type. Call unbind at most once, after which the activity's
 * view fields are null.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StreamSearchActivity_ViewBinding implements Unbinder {
  private StreamSearchActivity target;

  @UiThread
  public StreamSearchActivity_ViewBinding(StreamSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreamSearchActivity_ViewBinding(StreamSearchActivity target, View source) {
    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.ivReturn, "field 'ivReturn'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamSearchActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null here and throws
    // instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.editSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
