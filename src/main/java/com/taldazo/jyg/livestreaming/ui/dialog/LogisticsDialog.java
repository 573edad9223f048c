/*
 * Bottom sheet showing the postage note passed to newInstance, or a fallback line when there is
 * none; the button closes it.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;

/**
 * Bottom sheet with the postage note of a goods item.
 */
public class LogisticsDialog extends BaseDialog {

    public static LogisticsDialog newInstance(String text) {
        LogisticsDialog dialog = new LogisticsDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", false);
        // Stored in the arguments and read back when the view is built.
        bundle.putString("text", text);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        String text = getArguments().getString("text");
        holder.setText(R.id.tvTitle, "运费说明");
        // A null or empty note shows "暂无运费说明".
        holder.setText(R.id.tvContent, TextUtils.isEmpty(text) ? "暂无运费说明" : text);
        holder.getView(R.id.btnConfirm).setOnClickListener(v -> dismiss());
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_logistics;
    }
}
