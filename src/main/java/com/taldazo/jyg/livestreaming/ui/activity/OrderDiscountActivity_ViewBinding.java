/*
 * Binds six views of the coupon-list layout into OrderDiscountActivity's fields and clears them
 * again in unbind; none of them gets a listener. The one-argument constructor looks the views up
 * under the window's decor view. findRequiredViewAsType throws IllegalStateException if an id is
 * missing or has the wrong type.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDiscountActivity_ViewBinding implements Unbinder {

    private OrderDiscountActivity target;



    public OrderDiscountActivity_ViewBinding(OrderDiscountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDiscountActivity_ViewBinding(final OrderDiscountActivity target, View source) {
        this.target = target;


        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderDiscountActivity target = this.target;
        // unbind may run only once: the target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields drops the activity's references to the views.
        target.tvTitle = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.toolBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;

    }
}
