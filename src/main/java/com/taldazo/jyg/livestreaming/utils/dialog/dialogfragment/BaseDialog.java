/*
 * Subclass lifecycle runs as follows. onCreate restores the six settings from saved state.
 * onCreateView inflates the subclass layout and calls convertView each time the view is created.
 * onStart writes the settings into the window's layout params each time the dialog starts, and
 * onSaveInstanceState stores them again. Except for setOutCancel, setters only change fields, so
 * they take effect at the next onStart; set them before show. The dismiss listener is not saved,
 * so a recreated dialog has none.
 */
package com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.taldazo.jyg.livestreaming.utils.DensityUtil;

/**
 * 弹窗基类：子类给出布局(setUpLayoutId)并在convertView里绑定视图。
 * 位置、宽高、边距、背景灰度和外部点击取消通过链式设置，在onStart时作用到窗口上。
 * 参数"isFull"为true时铺满全屏，其余设置只影响非全屏弹窗。
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * Keys shared by onSaveInstanceState and onCreate; both must use the same set so restored
     * values match saved ones.
     */
    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String DIM = "dim_amount";
    private static final String BOTTOM = "show_bottom";
    private static final String CANCEL = "out_cancel";

    private int margin;//左右边距 dp
    private int width;//宽度 dp，0为屏幕宽减去左右边距
    private int height;//高度 dp，0为自适应
    private float dimAmount = 0.5f;//背景灰度
    private boolean showBottom;//是否底部显示
    private boolean outCancel = true;//外部点击是否取消
    private DialogInterface.OnDismissListener onDismissListener;

    public abstract int setUpLayoutId();

    public abstract void convertView(ViewHolder holder, BaseDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area; theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // 重建时恢复链式设置
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            width = savedInstanceState.getInt(WIDTH);
            height = savedInstanceState.getInt(HEIGHT);
            dimAmount = savedInstanceState.getFloat(DIM);
            showBottom = savedInstanceState.getBoolean(BOTTOM);
            outCancel = savedInstanceState.getBoolean(CANCEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setUpLayoutId(), container, false);
        // Runs again after recreation, so the subclass binding must be able to run more than once.
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart shows the dialog, so the window exists here and the params set below are
        // applied to it.
        initParams();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putInt(WIDTH, width);
        outState.putInt(HEIGHT, height);
        outState.putFloat(DIM, dimAmount);
        outState.putBoolean(BOTTOM, showBottom);
        outState.putBoolean(CANCEL, outCancel);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The extra listener runs after the fragment's own dismiss handling.
        if (onDismissListener != null) onDismissListener.onDismiss(dialog);
    }

    private boolean isFull() {
        // Missing arguments count as not full screen.
        return getArguments() != null && getArguments().getBoolean("isFull", false);
    }

    private void initParams() {
        if (getDialog() == null) return;
        // setCanceledOnTouchOutside covers taps outside the window, and setCancelable also covers
        // the back key, so outCancel false blocks both.
        getDialog().setCanceledOnTouchOutside(outCancel);
        setCancelable(outCancel);
        Window window = getDialog().getWindow();
        if (window == null) return;
        // 透明窗口背景，由布局自己画背景，也去掉系统背景的内边距
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Applies in both modes; 0 leaves the background undimmed.
        lp.dimAmount = dimAmount;
        if (isFull()) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            // When false, the window's existing gravity is kept.
            if (showBottom) lp.gravity = Gravity.BOTTOM;
            // Width 0 means screen pixels minus dp2px(margin) on each side. A non-zero width
            // ignores margin completely.
            lp.width = width == 0
                    ? getResources().getDisplayMetrics().widthPixels - 2 * DensityUtil.dp2px(getContext(), margin)
                    : DensityUtil.dp2px(getContext(), width);
            lp.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : DensityUtil.dp2px(getContext(), height);
        }
        // The modified params must be written back to take effect on the window.
        window.setAttributes(lp);
    }

    /**
     * Margin, width and height are in dp and are only stored here; initParams converts them at the
     * next onStart.
     */
    public BaseDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialog setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public BaseDialog setDimAmout(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * 已显示时立即生效（如加载框先show再设置）。
     */
    public BaseDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(outCancel);
            setCancelable(outCancel);
        }
        return this;
    }

    public BaseDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public BaseDialog show(FragmentManager manager) {
        // 状态已保存时也能显示，避免异步回调里弹窗抛异常
        manager.beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
        // Returning this lets a caller keep the handle to dismiss later, as showLoading does.
        return this;
    }
}
