/*
 * Binds the views of a PerfectInformationActivity layout into the activity's fields and routes
 * clicks to it, then undoes both on unbind. The constructor looks up each required view by id in
 * the source view and assigns it to the matching activity field. For four of those views it also
 * installs a debouncing click listener that calls the activity's onViewClicked with the clicked
 * view. It keeps its own references to those four views so unbind can detach their listeners after
 * clearing the fields; unbind may run only once.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means unbind has already run.
     */
    private PerfectInformationActivity target;

    /**
     * The four clickable views, kept only so unbind can remove their listeners, because by then
     * the activity fields have already been nulled.
     */
    private View view2131296991;
    private View view2131296992;
    private View view2131296605;
    private View view2131296372;

    public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
        // With no source given, lookups search the whole window through its decor view, so the
        // activity must already have its content view set.
        this(target, target.getWindow().getDecorView());
    }

    public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field when the id is absent or the view
        // is of another type, so a layout change shows up at bind time rather than as a later
        // null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
        target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
        target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit3, "field 'edit3'", EditText.class);
        target.edit4 = Utils.findRequiredViewAsType(source, R.id.edit4, "field 'edit4'", EditText.class);
        // Clickable views are fetched untyped first and then cast, so one instance both fills the
        // field and receives the listener.
        view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
        target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
        view2131296991 = view;
        // The debouncing listener drops clicks that arrive too close together. It passes the
        // clicked view, so the single onViewClicked handler is told whether tv5, tv6, ivAddPic or
        // btnCommit fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
        target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
        view2131296992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edit7 = Utils.findRequiredViewAsType(source, R.id.edit7, "field 'edit7'", EditText.class);
        target.edit8 = Utils.findRequiredViewAsType(source, R.id.edit8, "field 'edit8'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivAddPic, "field 'ivAddPic' and method 'onViewClicked'");
        target.ivAddPic = Utils.castView(view, R.id.ivAddPic, "field 'ivAddPic'", ImageView.class);
        view2131296605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShenhe = Utils.findRequiredViewAsType(source, R.id.tvShenhe, "field 'tvShenhe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
        view2131296372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PerfectInformationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.toolBar = null;
        target.edit1 = null;
        target.edit2 = null;
        target.edit3 = null;
        target.edit4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.edit7 = null;
        target.edit8 = null;
        target.ivAddPic = null;
        target.tvShenhe = null;
        target.btnCommit = null;

        // Removing each listener matters because the anonymous listeners hold the activity, so a
        // view that outlived it would otherwise keep it reachable.
        view2131296991.setOnClickListener(null);
        view2131296991 = null;
        view2131296992.setOnClickListener(null);
        view2131296992 = null;
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
    }
}
