/*
 * Modal box showing a progress bar and a "处理中 N%" line for long video work. The views are built in
 * the constructor, so setProgress works before and after show. Every show starts again at 0. The
 * back key cancels; touching outside does not.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldazo.jyg.livestreaming.R;

/**
 * 视频合成/保存的进度框。返回键可取消，取消由调用方的OnCancelListener处理。
 */
public class CustomProgressDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView tvProgress;

    public CustomProgressDialog(Context context) {
        super(context);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 视图在构造时创建，show之前收到的进度也能显示
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_progress, null);
        progressBar = view.findViewById(R.id.progressBar);
        tvProgress = view.findViewById(R.id.tvProgress);
        setContentView(view);
        // A transparent window background leaves only the layout's own background visible around
        // the content.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * @param percent 0~100
     */
    public void setProgress(int percent) {
        progressBar.setProgress(percent);
        // %% prints a literal percent sign, so 42 reads "处理中 42%". The bar clamps out-of-range
        // values to its limits, but the text shows the raw number.
        tvProgress.setText(String.format("处理中 %s%%", percent));
    }

    @Override
    public void show() {
        // 每次显示从0开始
        setProgress(0);
        super.show();
    }
}
