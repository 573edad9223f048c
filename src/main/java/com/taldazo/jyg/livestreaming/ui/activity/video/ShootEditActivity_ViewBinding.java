/*
 * View binding for the video editing screen: it finds the toolbar, menu text, GL preview, frame
 * strip, filter list and play button under a root view and assigns them to the activity's fields.
 * The menu text and the play button are both routed to the activity's onViewClicked. unbind()
 * clears the fields and detaches both listeners, and throws if called a second time.
 */
package com.taldazo.jyg.livestreaming.ui.activity.video;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.widget.video.edit.FrameListView;

public class ShootEditActivity_ViewBinding implements Unbinder {
    private ShootEditActivity target;
    private View tvMenuClickView;
    private View ivPlayClickView;

    public ShootEditActivity_ViewBinding(ShootEditActivity target) {
        // Uses the window's decor view as the search root, so all ids come from the inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShootEditActivity_ViewBinding(final ShootEditActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class throws with the quoted field name, so layout
        // mismatches surface during binding.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
        target.tvMenu = Utils.castView(view, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        // The clicked view is kept separately so unbind() can remove its listener after
        // target.tvMenu has been nulled.
        tvMenuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same handler, which branches on view id to either save
                // the video or toggle playback.
                target.onViewClicked(p0);
            }
        });
        target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", GLSurfaceView.class);
        target.frameListView = Utils.findRequiredViewAsType(source, R.id.frame_list_view, "field 'frameListView'", FrameListView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        ivPlayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShootEditActivity target = this.target;
        // Throws if bindings were already cleared; target doubles as the bound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvMenu = null;
        target.preview = null;
        target.frameListView = null;
        target.recyclerView = null;
        target.ivPlay = null;

        // Removing the listeners drops the anonymous classes' references to the activity held by
        // these views.
        tvMenuClickView.setOnClickListener(null);
        tvMenuClickView = null;
        ivPlayClickView.setOnClickListener(null);
        ivPlayClickView = null;
    }
}
