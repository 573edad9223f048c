/*
 * Looks up the fifteen views of the address form by id in a source view and assigns them to
 * AddressAddActivity, each cast to its field's declared type; unbind nulls them again. Click
 * handling lives in the activity's own listeners, so this class keeps no view references of its
 * own.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private AddressAddActivity target;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // Binds against the decor view, so the activity's layout must be inflated first; any missing
    // id or mismatched view type throws during lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent, instead of
    // leaving a null field for later code to trip on.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editNick = Utils.findRequiredViewAsType(source, R.id.editNick, "field 'editNick'", EditText.class);
    target.rGroup = Utils.findRequiredViewAsType(source, R.id.rGroup, "field 'rGroup'", RadioGroup.class);
    target.rbtnXx = Utils.findRequiredViewAsType(source, R.id.rbtnXx, "field 'rbtnXx'", RadioButton.class);
    target.rbtnNs = Utils.findRequiredViewAsType(source, R.id.rbtnNs, "field 'rbtnNs'", RadioButton.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no view references after unbinding.
    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.editNick = null;
    target.rGroup = null;
    target.rbtnXx = null;
    target.rbtnNs = null;
    target.editTel = null;
    target.tvAddress = null;
    target.editAddress = null;
    target.tvDefault = null;
    target.cardView = null;
    target.btnSave = null;
    target.btnDelete = null;
  }
}
