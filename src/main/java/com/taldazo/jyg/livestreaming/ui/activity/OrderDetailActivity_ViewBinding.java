/*
 * Binds the views of an order-detail layout into the fields of an OrderDetailActivity and wires
 * five of them to its single onViewClicked handler. The constructor looks up each id under a root
 * view, checks it against the field's declared type and assigns it. It also keeps the five
 * clickable views in private fields of its own. unbind reverses this: it clears the target link,
 * nulls every bound field, then removes the click listeners through the kept references. It
 * therefore works only after construction and only once.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.widget.MyRecyclerView;

public class OrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private OrderDetailActivity target;
    /**
     * Own references to the five views that get click listeners. They are needed because unbind
     * nulls the activity's fields before it detaches the listeners.
     */
    private View ivReturnView;
    private View layoutPaijianView;
    private View btnConfirmView;
    private View relKefuView;
    private View relTelView;


    /**
     * Uses the window's decor view as the lookup root, so every id below must exist somewhere in
     * the activity's whole window content.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;


        // Reused for each view that needs both a field and a listener; it holds the uncast View so
        // it can be saved and given a listener.
        View view;

        // findRequiredView throws IllegalStateException if the id is absent under source, and the
        // description string names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.ivReturn, "field 'ivReturn' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws IllegalStateException on a
        // mismatch, rather than leaving a ClassCastException for later.
        target.ivReturn = Utils.castView(view, R.id.ivReturn, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        // All five listeners pass the clicked view to the same onViewClicked, so that method must
        // tell ivReturn, layoutPaijian, btnConfirm, relKefu and relTel apart by the view it
        // receives. DebouncingOnClickListener ignores further clicks until its reset is posted
        // back on the main thread, so a fast double tap runs doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Fields with no listener: findRequiredViewAsType does the lookup and the type check in
        // one call, and it throws if either fails.
        target.relTitle = Utils.findRequiredViewAsType(source, R.id.relTitle, "field 'relTitle'", RelativeLayout.class);
        target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
        target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tvOrderDesc, "field 'tvOrderDesc'", TextView.class);
        target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolBarLayout, "field 'toolBarLayout'", ConstraintLayout.class);
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.layoutPaijian, "field 'layoutPaijian' and method 'onViewClicked'");
        target.layoutPaijian = Utils.castView(view, R.id.layoutPaijian, "field 'layoutPaijian'", LinearLayout.class);
        layoutPaijianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tvLogistics, "field 'tvLogistics'", TextView.class);
        target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tvLogisticsTime, "field 'tvLogisticsTime'", TextView.class);
        // Checked against the app's MyRecyclerView class, so the layout must declare that type for
        // the check to pass.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.tvPostMoney = Utils.findRequiredViewAsType(source, R.id.tvPostMoney, "field 'tvPostMoney'", TextView.class);
        target.tvYHQ = Utils.findRequiredViewAsType(source, R.id.tvYHQ, "field 'tvYHQ'", TextView.class);
        target.tvYH = Utils.findRequiredViewAsType(source, R.id.tvYH, "field 'tvYH'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layoutBtn, "field 'layoutBtn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // btnCancel gets only a field here and no listener, unlike btnConfirm; any click handling
        // for it has to be set up by the activity itself.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relKefu, "field 'relKefu' and method 'onViewClicked'");
        target.relKefu = Utils.castView(view, R.id.relKefu, "field 'relKefu'", RelativeLayout.class);
        relKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.relTel, "field 'relTel' and method 'onViewClicked'");
        target.relTel = Utils.castView(view, R.id.relTel, "field 'relTel'", RelativeLayout.class);
        relTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tvInfoName, "field 'tvInfoName'", TextView.class);
        target.tvOrderNumb = Utils.findRequiredViewAsType(source, R.id.tvOrderNumb, "field 'tvOrderNumb'", TextView.class);
        target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tvDownTime, "field 'tvDownTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
        target.layoutPayTime = Utils.findRequiredViewAsType(source, R.id.layoutPayTime, "field 'layoutPayTime'", LinearLayout.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
        target.layoutPayType = Utils.findRequiredViewAsType(source, R.id.layoutPayType, "field 'layoutPayType'", LinearLayout.class);
        target.tvInfoTel = Utils.findRequiredViewAsType(source, R.id.tvInfoTel, "field 'tvInfoTel'", TextView.class);
        target.tvInfoAddress = Utils.findRequiredViewAsType(source, R.id.tvInfoAddress, "field 'tvInfoAddress'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
        // viewLines1 is kept as a plain View, so no type check is made for it.
        target.viewLines1 = Utils.findRequiredView(source, R.id.viewLines1, "field 'viewLines1'");
    }

    /**
     * Drops the activity's references to the views and detaches the listeners; a binding can be
     * unbound only once.
     */
    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second call finds target already null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, which marks this binding as spent.
        this.target = null;


        // Every field the constructor set is nulled here, including the five clickable ones. That
        // is why the listeners below are reached through the saved view references and not through
        // the activity.
        target.ivReturn = null;
        target.relTitle = null;
        target.rel1 = null;
        target.ivPic = null;
        target.tvOrderType = null;
        target.tvOrderDesc = null;
        target.toolBarLayout = null;
        target.viewTop = null;
        target.scrollView = null;
        target.appBar = null;
        target.layoutPaijian = null;
        target.tvLogistics = null;
        target.tvLogisticsTime = null;
        target.recyclerView = null;
        target.tvPostMoney = null;
        target.tvYHQ = null;
        target.tvYH = null;
        target.tvMoney = null;
        target.layoutBtn = null;
        target.btnConfirm = null;
        target.btnCancel = null;
        target.tvBottom = null;
        target.relKefu = null;
        target.relTel = null;
        target.tvInfoName = null;
        target.tvOrderNumb = null;
        target.tvDownTime = null;
        target.tvPayTime = null;
        target.layoutPayTime = null;
        target.tvPayType = null;
        target.layoutPayType = null;
        target.tvInfoTel = null;
        target.tvInfoAddress = null;
        target.tvAllMoney = null;
        target.layout1 = null;
        target.viewLines1 = null;

        // Removing each listener drops the anonymous object that captured the final target, so the
        // view no longer keeps the activity reachable.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        layoutPaijianView.setOnClickListener(null);
        layoutPaijianView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        relKefuView.setOnClickListener(null);
        relKefuView = null;
        relTelView.setOnClickListener(null);
        relTelView = null;
    }
}
