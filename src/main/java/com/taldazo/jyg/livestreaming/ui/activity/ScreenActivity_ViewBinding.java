/*
 * Binds and releases ScreenActivity's single image view. findRequiredViewAsType fails if ivPic is
 * missing or is not an ImageView, and a second unbind throws.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  public ScreenActivity_ViewBinding(ScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenActivity_ViewBinding(ScreenActivity target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding drops its hold on the activity.
    this.target = null;

    target.ivPic = null;
  }
}
