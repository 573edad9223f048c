/*
 * Binds the PingjiaActivity's title bar, list and commit button from the layout into its fields,
 * and clears them again on unbind. No click listeners are installed here, because the activity
 * sets the commit button's handler itself, so unbind has none to remove.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class PingjiaActivity_ViewBinding implements Unbinder {
    private PingjiaActivity target;

    public PingjiaActivity_ViewBinding(PingjiaActivity target) {
        // Without a source the decor view is searched, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PingjiaActivity_ViewBinding(PingjiaActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type throws with the field's name at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    }

    @Override
    public void unbind() {
        PingjiaActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.toolBar = null;
        target.recyclerView = null;
        target.btnCommit = null;
    }
}
