/*
 * Attaches PaymentGoodsDetailActivity's views to its fields and connects the three tab labels and
 * the month label to its onViewClicked method; unbind reverses this. Each view that takes clicks
 * is fetched untyped, cast into its field and also kept in a private field, so unbind can clear
 * its listener after nulling the activity's references. The three underline views are stored as
 * plain View with no cast. Every lookup is required, so a layout missing any of these ids fails at
 * construction.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class PaymentGoodsDetailActivity_ViewBinding implements Unbinder {
    private PaymentGoodsDetailActivity target;

    private View view7f0902db;
    private View view7f0902dc;
    private View view7f0902dd;
    private View view7f090373;

    /**
     * Uses the decor view as the search root, so the activity's content view must already be set
     * when this runs.
     */
    public PaymentGoodsDetailActivity_ViewBinding(PaymentGoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentGoodsDetailActivity_ViewBinding(final PaymentGoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // Each clickable view follows the same three steps: find it, cast it into the activity
        // field, and remember it for unbind.
        view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
        target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
        view7f0902db = view;
        // All four click listeners call the same handler, which switches on the view's id; the
        // debouncing wrapper drops taps that repeat too fast.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The underline views get no listener and no cast, since the activity only toggles their
        // visibility.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
        target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
        view7f0902dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
        target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
        view7f0902dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        view = Utils.findRequiredView(source, R.id.tvTimeChange, "field 'tvTimeChange' and method 'onViewClicked'");
        target.tvTimeChange = Utils.castView(view, R.id.tvTimeChange, "field 'tvTimeChange'", TextView.class);
        view7f090373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ViewPager gets no listener here; the activity attaches its page listener itself.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PaymentGoodsDetailActivity target = this.target;
        // A second unbind fails here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.toolBar = null;
        target.tv1 = null;
        target.view1 = null;
        target.tv2 = null;
        target.view2 = null;
        target.tv3 = null;
        target.view3 = null;
        target.tvTimeChange = null;
        target.viewPager = null;

        // Only the four tracked click views need their listeners removed; those anonymous
        // listeners reference the activity through target.
        view7f0902db.setOnClickListener(null);
        view7f0902db = null;
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
        view7f0902dd.setOnClickListener(null);
        view7f0902dd = null;
        view7f090373.setOnClickListener(null);
        view7f090373 = null;
    }
}
