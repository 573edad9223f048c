/*
 * Binds GoodsBannerFragment's player, picture, play button and player container fields to the
 * views with the same ids. The constructor fails if any view is missing or has another type.
 * unbind releases the target and sets all four fields to null; calling it again throws
 * IllegalStateException.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.taldazo.jyg.livestreaming.R;

public class GoodsBannerFragment_ViewBinding implements Unbinder {
  private GoodsBannerFragment target;

  public GoodsBannerFragment_ViewBinding(GoodsBannerFragment target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.plVideoView, "field 'mVideoView'", PLVideoView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.relPalyer = Utils.findRequiredViewAsType(source, R.id.relPalyer, "field 'relPalyer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.ivPic = null;
    target.ivPlay = null;
    target.relPalyer = null;
  }
}
