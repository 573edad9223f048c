/*
 * ButterKnife binding for StreamManagerActivity. The constructor finds each required view by id in
 * the source view, checks its type and stores it in the activity's fields; this screen has no
 * click bindings. unbind() nulls the same fields and clears the stored target, so a second call
 * fails with IllegalStateException.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class StreamManagerActivity_ViewBinding implements Unbinder {
  private StreamManagerActivity target;

  public StreamManagerActivity_ViewBinding(StreamManagerActivity target) {
    // Uses the decor view, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  public StreamManagerActivity_ViewBinding(StreamManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.ivCardZm = Utils.findRequiredViewAsType(source, R.id.ivCardZm, "field 'ivCardZm'", ImageView.class);
    target.ivCardFm = Utils.findRequiredViewAsType(source, R.id.ivCardFm, "field 'ivCardFm'", ImageView.class);
  }

  @Override
  public void unbind() {
    StreamManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.tvName = null;
    target.tvTel = null;
    target.ivCardZm = null;
    target.ivCardFm = null;
  }
}
