/*
 * Requests a set of Android runtime permissions through RxPermissions and calls the listener,
 * always with true, only once every requested permission has been granted. Below API 23 it reports
 * success at once without asking. Each per-permission result marks a flag at the same index as its
 * name in the request. A denial shows a dialog that either reruns the whole request or opens this
 * app's system settings page, depending on whether the system would still show its own prompt.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentManager;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PerMissionsUtil {

    public static void applyPerMissions(Activity activity, FragmentManager manager, PerMissionListener perMissionListener, String... all) {

        // Runtime permission prompts exist only from API 23; on older systems the grants come with
        // install, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < 23) {
            perMissionListener.applyResult(true);
            return;

        }
        // One flag per requested name, at the same index as in all, so the check below can tell
        // when the full set is granted.
        boolean[] hasPer = new boolean[all.length];
        for (int i = 0; i < all.length; i++) {
            hasPer[i] = false;
        }

        RxPermissions rxPermissions = new RxPermissions(activity);

        // requestEach emits one Permission per name, so accept runs once per permission. For
        // camera plus microphone, the first grant sets slot 0 but the set is still incomplete. The
        // second grant sets slot 1, and only then does the listener fire. Each denied permission
        // shows its own dialog.
        rxPermissions.requestEach(all).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {

                if (permission.granted) {
                    for (int i = 0; i < all.length; i++) {
                        if (permission.name.equals(all[i])) {
                            hasPer[i] = true;
                        }
                    }

                    boolean isApply = true;
                    for (int i = 0; i < hasPer.length; i++) {
                        if (!hasPer[i]) {
                            isApply = false;
                        }
                    }

                    if (isApply) {
                        perMissionListener.applyResult(true);

                    }

                } else {
                    // True when the user denied but can still be asked, so rerunning the request
                    // can bring up the system prompt again.
                    if (permission.shouldShowRequestPermissionRationale) {
                        DialogUtils.showDialog(manager, R.layout.dialog_exit, 40, false, (holder, dialog) -> {
                            holder.setText(R.id.tvContent, "功能受限，是否重新获取权限？");
                            holder.getView(R.id.tvConfirm).setOnClickListener((v) -> {
                                dialog.dismiss();
                                // Restarts with the same arguments and a fresh flag array;
                                // permissions already granted are emitted as granted again, so the
                                // set can still complete.
                                applyPerMissions(activity, manager, perMissionListener, all);
                            });
                            holder.getView(R.id.tvCancel).setOnClickListener((v) -> dialog.dismiss());
                        });
                    } else  {
                        // The system will not show its prompt again, so the only way forward is
                        // the app's settings page.
                        DialogUtils.showDialog(manager, R.layout.dialog_exit, 40, false, (holder, dialog) -> {
                            holder.setText(R.id.tvContent, "功能受限，需手动获取权限！！");
                            holder.getView(R.id.tvConfirm).setOnClickListener((v) -> {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", "com.taldazo.jyg.livestreaming", null);
                                intent.setData(uri);
                                // Request code 101 comes back to the activity's onActivityResult;
                                // this method does not recheck the permissions or call the
                                // listener after the return.
                                activity.startActivityForResult(intent,101);
                            });
                            holder.getView(R.id.tvCancel).setOnClickListener((v) -> dialog.dismiss());
                        });
                    }
                }

            }
        });

    }


    public interface PerMissionListener {
        void applyResult(boolean isApply);
    }
}
