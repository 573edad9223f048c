/*
 * Builds and shows dialogs on top of BaseDialog. Each helper creates a CommonDialog or
 * ToastDialog, sets position, margin, dim and cancel options through BaseDialog's chained setters,
 * then adds it with show. CommonDialog keeps the layout id in its arguments and hands view binding
 * to a ViewConvertListener. That listener is kept in a plain field, so it lives only as long as
 * that fragment instance. Only showLoading returns the dialog; with the other helpers, dismissal
 * is left to the listener, through the dialog passed to convertView, or to the user.
 */
package com.taldazo.jyg.livestreaming.utils.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ToastDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;

/**
 * 弹窗工厂：加载框、提示框，以及任意布局的通用弹窗（由ViewConvertListener绑定视图）。
 */
public class DialogUtils {

    /**
     * 加载中，居中、不变暗背景；返回弹窗以便调用方设置可否取消并在结束时dismiss。
     */
    public static BaseDialog showLoading(FragmentManager manager) {
        // With a null listener the loading layout is shown as inflated. Dim 0 leaves the screen
        // behind it undimmed, and outCancel keeps BaseDialog's default of true until the caller
        // changes it.
        return CommonDialog.newInstance(R.layout.dialog_loading, null)
                .setDimAmout(0f)
                .show(manager);
    }

    /**
     * 居中弹窗，左右边距0
     */
    public static void showDialog(FragmentManager manager, int layoutId, ViewConvertListener listener) {
        // Margin 0 with BaseDialog's default width 0 makes the dialog as wide as the screen.
        showDialog(manager, layoutId, 0, true, listener);
    }

    /**
     * 居中弹窗，左右边距margin(dp)，外部点击可取消
     */
    public static void showDialog(FragmentManager manager, int layoutId, int margin, ViewConvertListener listener) {
        showDialog(manager, layoutId, margin, true, listener);
    }

    /**
     * Width becomes screen width minus twice the margin; for example, margin 30 on a 360dp-wide
     * screen gives 300dp.
     */
    public static void showDialog(FragmentManager manager, int layoutId, int margin, boolean outCancel, ViewConvertListener listener) {
        CommonDialog.newInstance(layoutId, listener)
                .setMargin(margin)
                .setDimAmout(0.5f)
                .setOutCancel(outCancel)
                .show(manager);
    }

    /**
     * showBottom为true时底部显示，dimAmount为背景灰度
     */
    public static void showDialog(FragmentManager manager, boolean showBottom, int layoutId, float dimAmount, ViewConvertListener listener) {
        // Margin stays 0 here, so a bottom dialog spans the full screen width.
        CommonDialog.newInstance(layoutId, listener)
                .setShowBottom(showBottom)
                .setDimAmout(dimAmount)
                .setOutCancel(true)
                .show(manager);
    }

    /**
     * 提示框，2秒后自动关闭；listener(可为null)在关闭时回调
     */
    public static void showToastDialog(FragmentManager manager, String msg, DialogInterface.OnDismissListener listener) {
        // Margin 60 makes the box screen width minus 120dp. A null listener is skipped by
        // BaseDialog.onDismiss.
        ToastDialog.newInstance(false, msg)
                .setMargin(60)
                .setDimAmout(0f)
                .setOutCancel(true)
                .setOnDismissListener(listener)
                .show(manager);
    }

    /**
     * Called from onCreateView with the newly inflated layout and the dialog itself, so the
     * implementer can find views and dismiss.
     */
    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseDialog dialog);
    }

    /**
     * 通用弹窗：布局id放在参数里，视图绑定交给listener。
     */
    public static class CommonDialog extends BaseDialog {
        /**
         * Not saved in the arguments, so it is gone after the fragment is recreated; onCreate
         * handles that case.
         */
        private ViewConvertListener listener;

        public static CommonDialog newInstance(int layoutId, ViewConvertListener listener) {
            CommonDialog dialog = new CommonDialog();
            Bundle bundle = new Bundle();
            // isFull false makes BaseDialog apply the margin, size and gravity settings.
            bundle.putBoolean("isFull", false);
            bundle.putInt("layoutId", layoutId);
            dialog.setArguments(bundle);
            dialog.listener = listener;
            return dialog;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // 重建（如转屏）后listener已丢失，视图无法绑定，调用方也已拿不到这个弹窗，直接关闭
            if (savedInstanceState != null) dismissAllowingStateLoss();
        }

        @Override
        public int setUpLayoutId() {
            return getArguments().getInt("layoutId");
        }

        @Override
        public void convertView(ViewHolder holder, BaseDialog dialog) {
            // A null listener, as with showLoading, leaves the inflated layout untouched.
            if (listener != null) listener.convertView(holder, dialog);
        }
    }
}
