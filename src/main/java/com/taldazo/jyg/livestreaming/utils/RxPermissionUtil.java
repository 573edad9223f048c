/*
 * Requests runtime permissions through RxPermissions, the same way as PerMissionsUtil, but makes
 * them mandatory. The listener's isApply fires once every requested permission has been granted.
 * Cancelling either denial dialog exits the whole app through ActivityManager. The caller supplies
 * the request code used when the settings page is opened. Unlike PerMissionsUtil, there is no
 * API-level shortcut.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.app.ActivityManager;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * rxPermission申请权限
 */
public class RxPermissionUtil {

    /**
     * 初始化权限
     */
    public static void initPermission(AppCompatActivity activity, int code, RxPermissionListener listener, String... all) {
        boolean[] hasPer = new boolean[all.length];
        for (int i = 0; i < hasPer.length; i++) {
            hasPer[i] = false;
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        // One emission per requested name. Each grant sets that name's flag, and each denial shows
        // a dialog.
        rxPermissions.requestEach(all).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    for (int i = 0; i < all.length; i++) {
                        if (all[i].equals(permission.name)) {
                            hasPer[i] = true;
                        }
                    }

                    boolean isApply = true;
                    for (int i = 0; i < hasPer.length; i++) {
                        if (!hasPer[i]) {
                            isApply = false;
                        }
                    }

                    // Fires only on the grant that completes the set. If any permission is denied
                    // and never granted later, it does not fire.
                    if (isApply) {
                        listener.isApply();

                    }
                } else {
                    if (permission.shouldShowRequestPermissionRationale) {

                        DialogUtils.showDialog(activity.getSupportFragmentManager(), R.layout.dialog_exit, 40, false, (holder, dialog) -> {
                            holder.setText(R.id.tvContent, "功能受限，是否重新获取权限？");
                            holder.getView(R.id.tvConfirm).setOnClickListener((v) -> {
                                dialog.dismiss();
                                // Reruns the whole request with a fresh flag array and the same
                                // request code.
                                initPermission(activity, code, listener, all);

                            });
                            holder.getView(R.id.tvCancel).setOnClickListener((v) -> {
                                dialog.dismiss();
                                // Cancel exits the app, so the caller cannot go on without these
                                // permissions.
                                ActivityManager.getAppManager().AppExit();
                            });
                        });
                    } else {
                        // Reached when the system will no longer show its prompt. The text is the
                        // same as in the rationale case, but confirm opens the app's settings page
                        // instead of asking again.
                        DialogUtils.showDialog(activity.getSupportFragmentManager(), R.layout.dialog_exit, 40, false, (holder, dialog) -> {
                            holder.setText(R.id.tvContent, "功能受限，是否重新获取权限？");
                            holder.getView(R.id.tvConfirm).setOnClickListener((v) -> {

                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", "com.taldazo.jyg.livestreaming", null);
                                intent.setData(uri);
                                // The caller's code lets its onActivityResult recognise the return
                                // from settings. This method does not recheck the permissions
                                // afterwards.
                                activity.startActivityForResult(intent, code);

                            });
                            holder.getView(R.id.tvCancel).setOnClickListener((v) -> {

                                dialog.dismiss();
                                ActivityManager.getAppManager().AppExit();
                            });
                        });
                    }
                }
            }

        });

    }


    public interface RxPermissionListener {
        void isApply();
    }
}
