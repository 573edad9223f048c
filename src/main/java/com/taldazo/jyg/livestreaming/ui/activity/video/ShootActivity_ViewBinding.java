/*
 * Screen binding for the video shooting activity: starting from a root view (the window's decor
 * view by default), it finds each required view by id, stores it in the activity's fields, and
 * routes nine of them to the activity's single onViewClicked(View) handler. The binding keeps its
 * own references to the clickable views so unbind() can detach their listeners after the
 * activity's fields are cleared. unbind() must be called at most once, because a second call
 * throws.
 */
package com.taldazo.jyg.livestreaming.ui.activity.video;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.widget.video.FocusIndicator;
import com.taldazo.jyg.livestreaming.widget.video.SectionProgressBar;

public class ShootActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(); it doubles as the "already unbound" flag, since unbind() nulls it
     * and checks it first.
     */
    private ShootActivity target;
    /**
     * Each *ClickView field keeps the view that received a listener, so unbind() can still reach
     * it after the matching field on the activity has been nulled.
     */
    private View ivCloseClickView;
    private View relShanGuangClickView;
    private View relFanzhuanClickView;
    private View relMeiyanClickView;
    private View relCaijianClickView;
    private View ivLeftClickView;
    private View ivCenterClickView;
    private View ivRightClickView;
    private View ivFinishClickView;

    public ShootActivity_ViewBinding(ShootActivity target) {
        // The decor view is the top of the activity's whole window, so every id below is searched
        // across the entire inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShootActivity_ViewBinding(final ShootActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent or the view is of another class, so a layout change breaks here at bind time
        // rather than later in the activity.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", GLSurfaceView.class);
        // Clickable views are fetched untyped first, so the same instance can be both cast into
        // the activity's field and kept in ivCloseClickView for listener removal.
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        ivCloseClickView = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so one fast
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same onViewClicked, so the activity must branch on
                // the clicked view's id to tell the buttons apart.
                target.onViewClicked(p0);
            }
        });
        // ivShanguang is bound without a listener; taps are handled by its parent relShanGuang,
        // which is bound next.
        target.ivShanguang = Utils.findRequiredViewAsType(source, R.id.ivShanguang, "field 'ivShanguang'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relShanGuang, "field 'relShanGuang' and method 'onViewClicked'");
        target.relShanGuang = Utils.castView(view, R.id.relShanGuang, "field 'relShanGuang'", LinearLayout.class);
        relShanGuangClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivFanzhuan = Utils.findRequiredViewAsType(source, R.id.ivFanzhuan, "field 'ivFanzhuan'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relFanzhuan, "field 'relFanzhuan' and method 'onViewClicked'");
        target.relFanzhuan = Utils.castView(view, R.id.relFanzhuan, "field 'relFanzhuan'", LinearLayout.class);
        relFanzhuanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relMeiyan, "field 'relMeiyan' and method 'onViewClicked'");
        target.relMeiyan = Utils.castView(view, R.id.relMeiyan, "field 'relMeiyan'", LinearLayout.class);
        relMeiyanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relCaijian, "field 'relCaijian' and method 'onViewClicked'");
        target.relCaijian = Utils.castView(view, R.id.relCaijian, "field 'relCaijian'", LinearLayout.class);
        relCaijianClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCenter, "field 'ivCenter' and method 'onViewClicked'");
        target.ivCenter = Utils.castView(view, R.id.ivCenter, "field 'ivCenter'", ImageView.class);
        ivCenterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        ivRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
        ivFinishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These last three views are bound for field access only and get no click handling, so
        // unbind() only nulls them.
        target.relRight = Utils.findRequiredViewAsType(source, R.id.relRight, "field 'relRight'", LinearLayout.class);
        target.mFocusIndicator = Utils.findRequiredViewAsType(source, R.id.focus_indicator, "field 'mFocusIndicator'", FocusIndicator.class);
        target.mSectionProgressBar = Utils.findRequiredViewAsType(source, R.id.record_progressbar, "field 'mSectionProgressBar'", SectionProgressBar.class);
    }

    @Override
    public void unbind() {
        ShootActivity target = this.target;
        // Guards against a double unbind; the second call finds target already null and throws
        // instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the remaining steps means the guard above trips even if a later
        // line throws.
        this.target = null;

        target.surfaceView = null;
        target.ivClose = null;
        target.ivShanguang = null;
        target.relShanGuang = null;
        target.ivFanzhuan = null;
        target.relFanzhuan = null;
        target.relMeiyan = null;
        target.relCaijian = null;
        target.ivLeft = null;
        target.ivCenter = null;
        target.ivRight = null;
        target.ivFinish = null;
        target.relRight = null;
        target.mFocusIndicator = null;
        target.mSectionProgressBar = null;

        // Listeners are removed through the saved references because the activity's copies were
        // just set to null; without this the anonymous listeners would keep the activity reachable
        // from its views.
        ivCloseClickView.setOnClickListener(null);
        ivCloseClickView = null;
        relShanGuangClickView.setOnClickListener(null);
        relShanGuangClickView = null;
        relFanzhuanClickView.setOnClickListener(null);
        relFanzhuanClickView = null;
        relMeiyanClickView.setOnClickListener(null);
        relMeiyanClickView = null;
        relCaijianClickView.setOnClickListener(null);
        relCaijianClickView = null;
        ivLeftClickView.setOnClickListener(null);
        ivLeftClickView = null;
        ivCenterClickView.setOnClickListener(null);
        ivCenterClickView = null;
        ivRightClickView.setOnClickListener(null);
        ivRightClickView = null;
        ivFinishClickView.setOnClickListener(null);
        ivFinishClickView = null;
    }
}
