/*
 * Tells the user their token has expired and offers a return to login. Cancel just closes the
 * dialog. Confirm closes it, finishes every activity tracked by ActivityManager and starts
 * LoginActivity. The caller chooses the isFull argument.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.content.Intent;
import android.os.Bundle;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.app.ActivityManager;
import com.taldazo.jyg.livestreaming.ui.activity.LoginActivity;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;

public class ExitDialog extends BaseDialog {
    public static ExitDialog newInstance(boolean isFull) {
        ExitDialog tipDialog = new ExitDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", isFull);
        tipDialog.setArguments(bundle);
        return tipDialog;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        holder.setText(R.id.tvContent, "token失效请重新登录！！");
        holder.getView(R.id.tvCancel).setOnClickListener(view -> dismiss());

        holder.getView(R.id.tvConfirm).setOnClickListener(view -> {
            dismiss();
            // Tracked activities are finished before the login screen starts, so the new
            // LoginActivity is not among those closed.
            ActivityManager.getAppManager().finishAllActivity();
            startActivity(new Intent(getContext(), LoginActivity.class));
        });
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_exit;
    }

}
