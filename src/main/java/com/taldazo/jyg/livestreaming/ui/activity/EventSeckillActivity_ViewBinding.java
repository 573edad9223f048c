/*
 * Looks up each view of EventSeckillActivity in its layout, assigns it to the matching field, and
 * clears those fields again on unbind. The one-argument constructor searches from the activity
 * window's decor view. Each lookup requires the view to exist with the expected type. unbind may
 * run only once: a second call finds target null and throws IllegalStateException.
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
import com.youth.banner.Banner;

public class EventSeckillActivity_ViewBinding implements Unbinder {
    private EventSeckillActivity target;

    public EventSeckillActivity_ViewBinding(EventSeckillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EventSeckillActivity_ViewBinding(EventSeckillActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or has another type, so binding must
        // happen after the layout has been inflated.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerViewTimer = Utils.findRequiredViewAsType(source, R.id.recyclerViewTimer, "field 'recyclerViewTimer'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EventSeckillActivity target = this.target;
        // target is cleared before the fields, which is what lets a repeated unbind be detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.ivMenu = null;
        target.toolBar = null;
        target.banner = null;
        target.recyclerViewTimer = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
