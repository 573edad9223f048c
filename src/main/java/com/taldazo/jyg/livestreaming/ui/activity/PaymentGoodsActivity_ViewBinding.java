/*
 * Binds the PaymentGoodsActivity layout's views into that activity's fields and wires two of them,
 * the card and the pay button, to its onViewClicked handler; unbind undoes all of it. The
 * constructor looks up each view under source, casts it and stores it. For the two clickable views
 * it also keeps its own reference, so unbind can remove their listeners. Construction must come
 * before any use of the fields, and unbind may run only once; after it, the target's view fields
 * are null.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;

public class PaymentGoodsActivity_ViewBinding implements Unbinder {
    private PaymentGoodsActivity target;

    private View view7f090092;
    private View view7f090080;

    /**
     * The one-argument form searches the window's decor view, so the activity's content view must
     * already be set.
     */
    public PaymentGoodsActivity_ViewBinding(PaymentGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentGoodsActivity_ViewBinding(final PaymentGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        // The view is found untyped first, so the same View can be cast into the field and also
        // kept here for listener removal.
        view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onViewClicked'");
        target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", CardView.class);
        view7f090092 = view;
        // The debouncing wrapper collapses rapid repeat taps; both clickable views share
        // onViewClicked, which tells them apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentGoodsActivity target = this.target;
        // Clearing target first makes a second unbind throw here rather than nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.toolBar = null;
        target.tv1 = null;
        target.tvMoney = null;
        target.tv2 = null;
        target.cardView = null;
        target.recyclerView = null;
        target.btnPay = null;

        // Listeners are removed because each anonymous listener references the activity through
        // target; only views registered for clicks are tracked for this.
        view7f090092.setOnClickListener(null);
        view7f090092 = null;
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
    }
}
