/*
 * Connects AnchorTerraceInfoActivity's view fields to the views of its layout through ButterKnife,
 * and sends clicks on five of those views to the activity's single onViewClicked handler. The
 * constructor looks up each view by resource ID under a root view and stores it in the activity.
 * It also keeps the five clickable views in this object so their listeners can be removed later.
 * unbind may run only once: afterwards the activity's view fields are null and the five views have
 * no listeners, and calling it again throws.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AnchorTerraceInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private AnchorTerraceInfoActivity target;

  /**
   * The clickable views are held here as well as in the activity's fields, so unbind can still
   * detach their listeners after it has nulled the activity's references.
   */
  private View con1ClickView;

  private View con2ClickView;

  private View tvStreamingClickView;

  private View tvAboutClickView;

  private View tvSettingClickView;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can match the IDs.
   */
  public AnchorTerraceInfoActivity_ViewBinding(AnchorTerraceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the ID is absent under source or the view has another type, so the
   * layout must contain every one of these views. The last string argument only names the field in
   * that error message.
   */
  public AnchorTerraceInfoActivity_ViewBinding(final AnchorTerraceInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", ClassicsHeader.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.conMsg = Utils.findRequiredViewAsType(source, R.id.conMsg, "field 'conMsg'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // The same View is cast into target.con1 and kept in con1ClickView. Its debounced listener
    // drops repeat clicks that arrive in quick succession and passes the clicked view to
    // onViewClicked, so the handler must tell the five sources apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.con1, "field 'con1' and method 'onViewClicked'");
    target.con1 = Utils.castView(view, R.id.con1, "field 'con1'", ConstraintLayout.class);
    con1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    // con2 follows the same pattern: it is stored twice, debounced, and forwarded with the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.con2, "field 'con2' and method 'onViewClicked'");
    target.con2 = Utils.castView(view, R.id.con2, "field 'con2'", ConstraintLayout.class);
    con2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", ConstraintLayout.class);
    // tvStreaming, tvAbout and tvSetting below repeat the con1 pattern, so all five clickable
    // views share the one handler.
    view = Utils.findRequiredView(source, R.id.tvStreaming, "field 'tvStreaming' and method 'onViewClicked'");
    target.tvStreaming = Utils.castView(view, R.id.tvStreaming, "field 'tvStreaming'", TextView.class);
    tvStreamingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbout, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tvAbout, "field 'tvAbout'", TextView.class);
    tvAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    tvSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.conTop = Utils.findRequiredViewAsType(source, R.id.conTop, "field 'conTop'", ConstraintLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    AnchorTerraceInfoActivity target = this.target;
    // Copying target into a local first lets the null check reject a repeated unbind before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the views be released while the activity object
    // lives on.
    target.ivBack = null;
    target.headerView = null;
    target.tvTitle = null;
    target.conMsg = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.iv1 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.con1 = null;
    target.iv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.con2 = null;
    target.layoutTop = null;
    target.tvStreaming = null;
    target.tvAbout = null;
    target.tvSetting = null;
    target.cardView = null;
    target.conTop = null;
    target.refreshLayout = null;
    target.tvLevel = null;

    // Removing the listeners drops the anonymous listeners that hold target. This relies on the
    // fields set in the constructor, so it assumes construction completed.
    con1ClickView.setOnClickListener(null);
    con1ClickView = null;
    con2ClickView.setOnClickListener(null);
    con2ClickView = null;
    tvStreamingClickView.setOnClickListener(null);
    tvStreamingClickView = null;
    tvAboutClickView.setOnClickListener(null);
    tvAboutClickView = null;
    tvSettingClickView.setOnClickListener(null);
    tvSettingClickView = null;
  }
}
