/*
 * Connects the activity's annotated fields to views found by id in a source view, failing at once
 * when a required view is missing or has the wrong type. The three clickable views (close, share,
 * message) get debouncing click listeners that all route to onViewClicked, and those views are
 * also kept in fields so unbind can remove their listeners. unbind nulls every bound field and
 * clears the listeners, and may be called only once.
 */
package com.taldazo.jyg.livestreaming.stream.streammedia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.stream.streammedia.widget.CameraPreviewFrameView;
import com.taldazo.jyg.livestreaming.widget.MaxHeightRecyclerView;
import com.taldazo.jyg.livestreaming.widget.TouchLinearLayout;
import com.taldazo.jyg.livestreaming.widget.TouchView;

public class StreamingByCameraActivity_ViewBinding implements Unbinder {
  private StreamingByCameraActivity target;

  private View viewIvClose;

  private View viewIvShare;

  private View viewTvMsg;

  /**
   * Binds against the activity's decor view, so any view in its window can be found.
   */
  public StreamingByCameraActivity_ViewBinding(StreamingByCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StreamingByCameraActivity_ViewBinding(final StreamingByCameraActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView then castView, so a failure
    // message can name both the field and the click method.
    View view;
    target.mCameraPreviewSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'mCameraPreviewSurfaceView'", CameraPreviewFrameView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSeeNumb = Utils.findRequiredViewAsType(source, R.id.tvSeeNumb, "field 'tvSeeNumb'", TextView.class);
    target.layoutKeep = Utils.findRequiredViewAsType(source, R.id.layoutKeep, "field 'layoutKeep'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener drops repeat clicks fired in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvBulletScreen = Utils.findRequiredViewAsType(source, R.id.tvBulletScreen, "field 'tvBulletScreen'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.viewBack = Utils.findRequiredViewAsType(source, R.id.viewBack, "field 'viewBack'", TouchView.class);
    target.recyclerViewCarRim = Utils.findRequiredViewAsType(source, R.id.recyclerViewCarRim, "field 'recyclerViewCarRim'", MaxHeightRecyclerView.class);
    target.linout11 = Utils.findRequiredViewAsType(source, R.id.linout11, "field 'linout11'", TouchLinearLayout.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivCart, "field 'ivCart'", ImageView.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.ivHeart, "field 'ivHeart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMsg, "field 'tvMsg' and method 'onViewClicked'");
    target.tvMsg = Utils.castView(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    viewTvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException instead of clearing
   * twice.
   */
  @Override
  public void unbind() {
    StreamingByCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraPreviewSurfaceView = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSeeNumb = null;
    target.layoutKeep = null;
    target.ivClose = null;
    target.tvShopName = null;
    target.tv = null;
    target.tvBulletScreen = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.viewBack = null;
    target.recyclerViewCarRim = null;
    target.linout11 = null;
    target.ivCart = null;
    target.ivHeart = null;
    target.ivShare = null;
    target.layoutBottom = null;
    target.tvMsg = null;

    // Listeners are removed through the saved views because the target's fields were already
    // nulled above.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvMsg.setOnClickListener(null);
    viewTvMsg = null;
  }
}
