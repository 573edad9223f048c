/*
 * Connects PayOrderActivity's ten view fields, including the amount text, the radio group and the
 * pay button, to the views in its layout, and releases them again. The one-argument constructor
 * uses the window's decor view as the search root, while the other takes the root view to search.
 * Each lookup fails if a required id is missing or has a different type. unbind clears every field
 * and the target, so unbinding twice throws.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Searches the whole window, so the layout must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayOrderActivity_ViewBinding(PayOrderActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.rBtnWx = Utils.findRequiredViewAsType(source, R.id.rBtnWx, "field 'rBtnWx'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btnPayFor = Utils.findRequiredViewAsType(source, R.id.btnPayFor, "field 'btnPayFor'", Button.class);
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    // A null target means the bindings were already released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.rBtnWx = null;
    target.radioGroup = null;
    target.btnPayFor = null;
  }
}
