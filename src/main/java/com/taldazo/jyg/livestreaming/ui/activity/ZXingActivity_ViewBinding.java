/*
 * Looks up the toolbar, title, preview surface and hint of ZXingActivity by id into its fields,
 * and nulls them on unbind. The one-argument constructor searches from the window's decor view;
 * unbind may run only once.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class ZXingActivity_ViewBinding implements Unbinder {
  private ZXingActivity target;

  public ZXingActivity_ViewBinding(ZXingActivity target) {
    // The decor view holds the views only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ZXingActivity_ViewBinding(ZXingActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Fails if the id is missing or the view is not a SurfaceView, naming the field in the error.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ZXingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.surfaceView = null;
    target.tvHint = null;
  }
}
