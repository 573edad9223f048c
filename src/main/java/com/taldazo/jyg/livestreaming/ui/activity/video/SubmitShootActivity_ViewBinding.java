/*
 * Looks up five views of a SubmitShootActivity screen by id and stores them in the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root view it is given. unbind can run
 * only once, because a second call finds the target already null and throws.
 */
package com.taldazo.jyg.livestreaming.ui.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class SubmitShootActivity_ViewBinding implements Unbinder {
  private SubmitShootActivity target;

  @UiThread
  public SubmitShootActivity_ViewBinding(SubmitShootActivity target) {
    // Passing the decor view makes the lookup search the whole window content for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitShootActivity_ViewBinding(SubmitShootActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is of a
    // different type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitShootActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.ivPic = null;
    target.editContent = null;
    target.btnCommit = null;
  }
}
