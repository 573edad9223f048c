/*
 * Binds FeedbackActivity's views to its fields, wires clicks on the type label, the picture and
 * the submit button to onViewClicked, and undoes all of this on unbind. The click listeners are
 * DebouncingOnClickListener instances, which ignore repeated clicks in quick succession. The three
 * clickable views are also kept in fields of their own, so unbind can still remove their listeners
 * after the activity's fields are cleared. Each lookup throws if its view is missing or has the
 * wrong type. A second unbind throws IllegalStateException because target is already null.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Held apart from the activity's fields so the listeners can still be removed after those fields
   * are set to null.
   */
  private View tvChangeTypeView;
  private View ivAddPicView;
  private View btnSubmitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    View view;
    // The view is fetched once and then cast, so the same View fills the field and carries the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvChangeType, "field 'tvChangeType' and method 'onViewClicked'");
    target.tvChangeType = Utils.castView(view, R.id.tvChangeType, "field 'tvChangeType'", TextView.class);
    tvChangeTypeView = view;
    // Forwards the clicked view so onViewClicked can branch on its id; the same pattern is used
    // for the picture and the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewLines = Utils.findRequiredView(source, R.id.viewLines, "field 'viewLines'");
    target.editFeedBack = Utils.findRequiredViewAsType(source, R.id.editFeedBack, "field 'editFeedBack'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", ConstraintLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ivAddPic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.ivAddPic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.tv1 = null;
    target.tvChangeType = null;
    target.viewLines = null;
    target.editFeedBack = null;
    target.tv2 = null;
    target.rel = null;
    target.cardView = null;
    target.ivAddPic = null;
    target.btnSubmit = null;

    // Removing each listener drops the reference to the activity that the listener captured in the
    // constructor.
    tvChangeTypeView.setOnClickListener(null);
    tvChangeTypeView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
