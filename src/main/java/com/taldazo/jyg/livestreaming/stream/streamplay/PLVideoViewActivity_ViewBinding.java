/*
 * Binds the views of a video-playback screen into fields of PLVideoViewActivity and wires five of
 * them to its onViewClicked handler, then undoes both in unbind. The constructor looks up each
 * view by id in a source view, casts it to the field's type and stores it on the target. Views
 * that also take clicks are kept in this object's own fields as well. unbind may run only once
 * after construction: it drops the target reference, clears every bound field and detaches the
 * stored click listeners.
 */
package com.taldazo.jyg.livestreaming.stream.streamplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.widget.zanview.DivergeView;

/**
 * Holds the activity between construction and unbind; a null value marks the bindings as already
 * cleared.
 */
public class PLVideoViewActivity_ViewBinding implements Unbinder {
  private PLVideoViewActivity target;

  /**
   * Click-bound views are kept here as well as on the target, so unbind can still remove their
   * listeners after it has nulled the target's fields.
   */
  private View tvKeepView;

  private View ivCloseView;

  private View tvMsgView;

  private View ivHeartView;

  private View ivShareView;

  @UiThread
  public PLVideoViewActivity_ViewBinding(PLVideoViewActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; a missing id or wrong view type makes a required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PLVideoViewActivity_ViewBinding(final PLVideoViewActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", PLVideoView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    // A click-bound view is looked up once as a plain View and then cast for the field, so the
    // same instance carries both the field and the listener. The description string names the
    // field and the method and appears in the exception if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tvKeep, "field 'tvKeep' and method 'onViewClicked'");
    target.tvKeep = Utils.castView(view, R.id.tvKeep, "field 'tvKeep'", TextView.class);
    tvKeepView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // debounced. doClick passes the clicked view on, so tvKeep, ivClose, tvMsg, ivHeart and
    // ivShare all reach the same onViewClicked, and the view argument is the only thing that tells
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSeeNumb = Utils.findRequiredViewAsType(source, R.id.tvSeeNumb, "field 'tvSeeNumb'", TextView.class);
    target.layoutKeep = Utils.findRequiredViewAsType(source, R.id.layoutKeep, "field 'layoutKeep'", ConstraintLayout.class);
    // Same pattern as tvKeep: the view is also cached in ivCloseView so its listener can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layoutShop, "field 'layoutShop'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvBulletScreen = Utils.findRequiredViewAsType(source, R.id.tvBulletScreen, "field 'tvBulletScreen'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivCart, "field 'ivCart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvMsg, "field 'tvMsg' and method 'onViewClicked'");
    target.tvMsg = Utils.castView(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHeart, "field 'ivHeart' and method 'onViewClicked'");
    target.ivHeart = Utils.castView(view, R.id.ivHeart, "field 'ivHeart'", ImageView.class);
    ivHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.divergeView = Utils.findRequiredViewAsType(source, R.id.divergeView, "field 'divergeView'", DivergeView.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", ConstraintLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LinearLayout.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.coverView, "field 'coverView'", ImageView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
  }

  @Override
  public void unbind() {
    PLVideoViewActivity target = this.target;
    // A second call throws instead of passing silently, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields leaves the activity with no references to views from its layout.
    target.mVideoView = null;
    target.ivAvatar = null;
    target.tvKeep = null;
    target.tvName = null;
    target.tvSeeNumb = null;
    target.layoutKeep = null;
    target.ivClose = null;
    target.layoutShop = null;
    target.tvShopName = null;
    target.tv = null;
    target.tvBulletScreen = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.ivCart = null;
    target.tvMsg = null;
    target.ivHeart = null;
    target.divergeView = null;
    target.ivShare = null;
    target.layoutBottom = null;
    target.loadingView = null;
    target.coverView = null;
    target.tvOnline = null;
    target.tvLike = null;

    // The listeners are anonymous inner classes that capture target, so detaching them breaks the
    // link from the views back to the activity.
    tvKeepView.setOnClickListener(null);
    tvKeepView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    ivHeartView.setOnClickListener(null);
    ivHeartView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
