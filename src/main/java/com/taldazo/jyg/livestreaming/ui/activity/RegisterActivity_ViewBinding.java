/*
 * Binds RegisterActivity's view fields to its layout and routes clicks on the clear icon and the
 * next button to onViewClicked. The root is the window's decor view unless another one is passed.
 * Both click listeners are DebouncingOnClickListener, so a tap arriving right after another
 * accepted click is ignored. The two clickable views are kept in fields only so unbind can detach
 * their listeners.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.widget.DoubleTouchButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View ivUserCloseView;

  private View btnNextView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.editUser, "field 'editUser'", EditText.class);
    View view;
    // The error text names both the field and the method because this view serves both;
    // findRequiredView fails if the id is absent, and castView checks the type.
    view = Utils.findRequiredView(source, R.id.ivUserClose, "field 'ivUserClose' and method 'onViewClicked'");
    target.ivUserClose = Utils.castView(view, R.id.ivUserClose, "field 'ivUserClose'", ImageView.class);
    ivUserCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", DoubleTouchButton.class);
    btnNextView = view;
    // Uses the same handler as the clear icon; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolBar = null;
    target.tv1 = null;
    target.editUser = null;
    target.ivUserClose = null;
    target.btnNext = null;

    // Removing the listeners drops the anonymous classes that capture the activity, and then the
    // view references are cleared.
    ivUserCloseView.setOnClickListener(null);
    ivUserCloseView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
