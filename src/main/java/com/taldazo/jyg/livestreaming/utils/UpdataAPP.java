/*
 * Downloads an APK from a URL into the app's downloads directory as update.apk, then opens the
 * package installer for it. updateAPP shows a horizontal progress dialog, but only when the
 * context is an Activity that is not finishing. It then enqueues an OkHttp call whose callback
 * streams the body to the file off the main thread. All dialog and install work is posted to a
 * main-looper handler. A malformed URL, network failure, unsuccessful status, missing body or IO
 * error each go through fail, which dismisses the dialog and shows a toast.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本APK并调起安装（通过DownloadProvider，authority为"包名.fileprovider"）
 */
public class UpdataAPP {

    private final Context context;
    /**
     * OkHttp callbacks run on a background thread, while the dialog and startActivity need the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null when the context is not a usable Activity and is reset after dismissProgress, so
     * every use checks for null.
     */
    private ProgressDialog progressDialog;

    public UpdataAPP(Context context) {
        this.context = context;
    }

    public void updateAPP(String url) {
        // Falls back to a Download folder in internal storage when the external files directory is
        // unavailable.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        // The fixed name means each download overwrites the previous file.
        final File apk = new File(dir, "update.apk");
        showProgress();
        Request request;
        try {
            // url() throws IllegalArgumentException for a malformed URL. The dialog is already
            // showing at this point, so fail is needed to dismiss it.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            fail();
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed on every path, including the early fail.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail();
                        return;
                    }
                    // contentLength is -1 when the size is unknown. Progress is then never updated
                    // and the dialog stays at 0.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            if (total > 0) {
                                // The multiplication runs in long. Example: 5,000,000 of
                                // 20,000,000 bytes gives 25.
                                final int percent = (int) (done * 100 / total);
                                handler.post(() -> {
                                    if (progressDialog != null) {
                                        progressDialog.setProgress(percent);
                                    }
                                });
                            }
                        }
                    }
                    // Posted only after the inner try has closed the file, so the installer sees
                    // the complete APK.
                    handler.post(() -> {
                        dismissProgress();
                        install(apk);
                    });
                } catch (IOException e) {
                    fail();
                }
            }
        });
    }

    private void showProgress() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("正在下载新版本...");
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared so that progress posts still queued find null and skip.
        progressDialog = null;
    }

    private void fail() {
        handler.post(() -> {
            dismissProgress();
            ToastUtils.show("下载失败，请稍后重试");
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android N onward, apps are given a content URI from FileProvider with the "package
        // name + .fileprovider" authority, plus read permission, instead of a file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
