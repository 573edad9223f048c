/*
 * Connects ShootManagerActivity's annotated fields to the views under a given root and routes
 * clicks on ivDelete and ivShare to its onViewClicked. The constructor looks up each view and
 * fails if a required one is missing or has the wrong type. It also keeps the two clickable views
 * so unbind can detach their listeners. unbind may run only once: it clears the target's view
 * fields and both listeners, and a second call throws IllegalStateException.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.taldazo.jyg.livestreaming.R;

public class ShootManagerActivity_ViewBinding implements Unbinder {
  private ShootManagerActivity target;

  /**
   * Holds the ivDelete view so unbind can remove its click listener; view7f090184 does the same
   * for ivShare.
   */
  private View view7f090168;

  private View view7f090184;

  public ShootManagerActivity_ViewBinding(ShootManagerActivity target) {
    // Binds against the activity's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShootManagerActivity_ViewBinding(final ShootManagerActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", PLVideoView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LinearLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvPlayNumb = Utils.findRequiredViewAsType(source, R.id.tvPlayNumb, "field 'tvPlayNumb'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    view7f090168 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tvCtime, "field 'tvCtime'", TextView.class);
  }

  @Override
  public void unbind() {
    ShootManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call fails at the check above instead of touching the
    // fields again.
    this.target = null;

    target.mVideoView = null;
    target.ivPic = null;
    target.loadingView = null;
    target.ivPlay = null;
    target.progressBar = null;
    target.tvPlayNumb = null;
    target.iv1 = null;
    target.ivDelete = null;
    target.ivShare = null;
    target.ivAvatar = null;
    target.tvContent = null;
    target.tvNick = null;
    target.tvCtime = null;

    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
  }
}
