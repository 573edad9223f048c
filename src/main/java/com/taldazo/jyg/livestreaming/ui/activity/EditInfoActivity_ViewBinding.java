/*
 * Binds the edit-profile views to the activity's fields and routes taps on the done menu text and
 * the avatar to onViewClicked, which tells them apart by view id. It keeps its own references to
 * those two views so unbind can remove their listeners after nulling the activity's fields.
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

public class EditInfoActivity_ViewBinding implements Unbinder {

    private EditInfoActivity target;

    /**
     * Held only so unbind can detach the click listeners after the activity's fields are cleared.
     */
    private View tvMenuView;
    private View ivAvatarView;

    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        // Looked up as a plain View first so the same instance can both be cast into the field and
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
        target.tvMenu = Utils.castView(view, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        tvMenuView = view;
        // Butter Knife's debouncing listener ignores a click that arrives too soon after a
        // previous one, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        ivAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.editNick = Utils.findRequiredViewAsType(source, R.id.editNick, "field 'editNick'", EditText.class);
    }

    @Override
    public void unbind() {
        EditInfoActivity target = this.target;
        // Throws on a second call, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.toolBar = null;
        target.ivAvatar = null;
        target.editNick = null;

        // Removing the listeners drops the anonymous classes, which hold the activity as target,
        // from the views.
        tvMenuView.setOnClickListener(null);
        tvMenuView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
    }
}
