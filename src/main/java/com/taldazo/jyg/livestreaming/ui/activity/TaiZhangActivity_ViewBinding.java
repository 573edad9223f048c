/*
 * Copies six views of the TaiZhangActivity screen (title and menu text, menu icon, toolbar, list
 * and a button) from a view hierarchy into the activity's fields, and clears them again in unbind.
 * The one-argument constructor passes the window's decor view as the root, and the two-argument
 * one looks up each view by id. A missing view or one of the wrong type makes ButterKnife throw,
 * so binding fails at once instead of leaving a null field.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

// Generated Binding Class
public class TaiZhangActivity_ViewBinding implements Unbinder {
  private TaiZhangActivity target;

  public TaiZhangActivity_ViewBinding(TaiZhangActivity target) {
    // The decor view only contains the layout views after the content view is set, so this
    // constructor must run after that point.
    this(target, target.getWindow().getDecorView());
  }

  public TaiZhangActivity_ViewBinding(TaiZhangActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnCx = Utils.findRequiredViewAsType(source, R.id.btnCx, "field 'btnCx'", Button.class);
  }

  @Override
  public void unbind() {
    TaiZhangActivity target = this.target;
    // unbind is one-shot: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so this binding no longer holds the activity, even if
    // a later step throws.
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.btnCx = null;
  }
}
