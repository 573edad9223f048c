/*
 * Binds the PerformanceDetailActivity's title bar, month label, total label, list and refresh
 * layout from the layout into its fields. Clicks on the month label are forwarded to the
 * activity's onViewClicked. unbind clears those fields, detaches the label's listener and can run
 * only once.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PerformanceDetailActivity_ViewBinding implements Unbinder {
    private PerformanceDetailActivity target;

    /**
     * The month label, kept so unbind can remove its listener after the activity's field has been
     * cleared.
     */
    private View view2131297136;

    public PerformanceDetailActivity_ViewBinding(PerformanceDetailActivity target) {
        // Without a source the decor view is searched, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PerformanceDetailActivity_ViewBinding(final PerformanceDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // Fetched untyped once and then cast, so one instance fills tvTime and also gets the
        // listener; a missing id or wrong type throws with the field's name.
        view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        view2131297136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.tvYeji = Utils.findRequiredViewAsType(source, R.id.tvYeji, "field 'tvYeji'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PerformanceDetailActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.toolBar = null;
        target.tvTime = null;
        target.tvYeji = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Detaching the listener drops its hold on the activity.
        view2131297136.setOnClickListener(null);
        view2131297136 = null;
    }
}
