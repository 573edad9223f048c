/*
 * Binds StreamSettingActivity's annotated views from a view tree and sends clicks on five of them
 * to the activity's onViewClicked. Each click goes through DebouncingOnClickListener, which
 * ignores further clicks until a re-enable posted to the main thread has run. The five clicked
 * views are also kept here, so unbind can remove their listeners as well as null the activity's
 * fields. Call unbind at most once.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class StreamSettingActivity_ViewBinding implements Unbinder {
  private StreamSettingActivity target;

  /**
   * These five references are kept only so unbind can detach the click listeners it set up.
   */
  private View tvGoodsClick;
  private View ivRoomImgClick;
  private View ivVideoClick;
  private View layoutManagerClick;
  private View btnStreamClick;

  @UiThread
  public StreamSettingActivity_ViewBinding(StreamSettingActivity target) {
    // Without an explicit root, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreamSettingActivity_ViewBinding(final StreamSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", EditText.class);
    // Clickable views are found once and then cast, because the same view fills the field and
    // receives the listener; the message names both so a missing id reports either use.
    view = Utils.findRequiredView(source, R.id.tvGoods, "field 'tvGoods' and method 'onViewClicked'");
    target.tvGoods = Utils.castView(view, R.id.tvGoods, "field 'tvGoods'", TextView.class);
    tvGoodsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked picks its action by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRoomImg, "field 'ivRoomImg' and method 'onViewClicked'");
    target.ivRoomImg = Utils.castView(view, R.id.ivRoomImg, "field 'ivRoomImg'", ImageView.class);
    ivRoomImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVideo, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    ivVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutGoods, and switchView below, are bound without click handlers.
    target.layoutGoods = Utils.findRequiredViewAsType(source, R.id.layoutGoods, "field 'layoutGoods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutManager, "field 'layoutManager' and method 'onViewClicked'");
    target.layoutManager = Utils.castView(view, R.id.layoutManager, "field 'layoutManager'", LinearLayout.class);
    layoutManagerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btnStream, "field 'btnStream' and method 'onViewClicked'");
    target.btnStream = Utils.castView(view, R.id.btnStream, "field 'btnStream'", Button.class);
    btnStreamClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamSettingActivity target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.tvRoomName = null;
    target.tvGoods = null;
    target.ivRoomImg = null;
    target.ivVideo = null;
    target.layoutGoods = null;
    target.layoutManager = null;
    target.switchView = null;
    target.btnStream = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    tvGoodsClick.setOnClickListener(null);
    tvGoodsClick = null;
    ivRoomImgClick.setOnClickListener(null);
    ivRoomImgClick = null;
    ivVideoClick.setOnClickListener(null);
    ivVideoClick = null;
    layoutManagerClick.setOnClickListener(null);
    layoutManagerClick = null;
    btnStreamClick.setOnClickListener(null);
    btnStreamClick = null;
  }
}
