/*
 * Binds ApplyStreamActivity's ten @BindView fields to views found by ID under a root view, and
 * clears them again in unbind. It attaches no listeners; the activity sets its own click and text
 * listeners in initView.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class ApplyStreamActivity_ViewBinding implements Unbinder {
  private ApplyStreamActivity target;

  /**
   * Searches the activity's whole window by using its decor view as the root.
   */
  public ApplyStreamActivity_ViewBinding(ApplyStreamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing or wrongly typed view throws here, so the layout must contain all ten IDs.
   */
  public ApplyStreamActivity_ViewBinding(ApplyStreamActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvChangeType = Utils.findRequiredViewAsType(source, R.id.tvChangeType, "field 'tvChangeType'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
    target.ivCardZm = Utils.findRequiredViewAsType(source, R.id.ivCardZm, "field 'ivCardZm'", ImageView.class);
    target.ivCardFm = Utils.findRequiredViewAsType(source, R.id.ivCardFm, "field 'ivCardFm'", ImageView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    ApplyStreamActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the views be released while the activity object remains.
    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.tvChangeType = null;
    target.editName = null;
    target.editTel = null;
    target.ivCardZm = null;
    target.ivCardFm = null;
    target.btnCommit = null;
  }
}
