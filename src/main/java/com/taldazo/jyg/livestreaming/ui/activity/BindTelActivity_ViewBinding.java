/*
 * Wires a BindTelActivity to its layout. The constructor looks up each required view under a root
 * view and stores it in the activity's fields. Clicks on the bind button go through a debounced
 * listener to target.onViewClicked(). unbind() reverses this by clearing the fields and the
 * listener, and it can run only once per instance.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class BindTelActivity_ViewBinding implements Unbinder {
  private BindTelActivity target;

  private View btnBindView;

  public BindTelActivity_ViewBinding(BindTelActivity target) {
    // With no root given, the search starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindTelActivity_ViewBinding(final BindTelActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editBindTel = Utils.findRequiredViewAsType(source, R.id.editBindTel, "field 'editBindTel'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btnBind, "field 'btnBind'", Button.class);
    // The raw view is kept apart so unbind() can still detach its listener after the activity's
    // btnBind field is cleared.
    btnBindView = view;
    btnBindView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindTelActivity target = this.target;
    // target is nulled on the first call, so a second unbind() ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.editBindTel = null;
    target.btnBind = null;

    // The listener is removed through the kept view because target.btnBind was already set to null
    // above.
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
