// Stand-in for the Umeng share SDK (not served by any registry): a plain stand-in of the share service.
// Sharing goes through the WeChat app, which this host does not have, so share() reports onStart and
// then onError("微信未安装") to the callback, on the main thread, and tells the user so in a toast.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        UMShareListener listener = callback;
        SHARE_MEDIA target = platform;
        if (listener != null) {
            listener.onStart(target);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(activity, "微信未安装", Toast.LENGTH_SHORT).show();
            if (listener != null) {
                listener.onError(target, new Throwable("微信未安装"));
            }
        });
    }
}
