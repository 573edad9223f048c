/*
 * Uploads files to Qiniu cloud storage through a lazily created singleton that holds one
 * UploadManager and a cached upload token and host. initQiniu must run before either upDate
 * overload, because uploadManager stays null until then. Each upload first gets the token and host
 * through getToken, from the cache or from the app's API. It then puts the file with a null key so
 * the server names it, and builds the file URL as host + "/" + returned key. A failed upload
 * clears the token so the next upload fetches a new one.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.bean.QiniuBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

/**
 * 七牛云上传文件辅助类
 */
public class QiniuUtils {
    private static QiniuUtils utils;
    private UploadManager uploadManager;

    //上传后文件对应的域
    private String host;
    //上传需要的token
    private String token;


    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from creating two instances.
     */
    public static QiniuUtils newIntence() {
        if (utils == null) {
            synchronized (QiniuUtils.class) {
                if (utils == null) {
                    utils = new QiniuUtils();
                }
            }
        }
        return utils;
    }

    private QiniuUtils() {

    }

    /**
     * 初始化七牛云上传类
     */
    public void initQiniu() {
        // Calling this again replaces the manager with a new one built from the same settings.
        Configuration config = new Configuration.Builder()
                //  链接超时时间
                .connectTimeout(10)
                //  是否使用https 上传
                .useHttps(true)
                //  响应超时时间
                .responseTimeout(60)
                //  设置上传区域
                .zone(FixedZone.zone1)
                .build();
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        uploadManager = new UploadManager(config);
    }

    /**
     * Uploads the file under a server-assigned key. The listener hears only about success; a
     * failed upload is logged and clears the cached token.
     */
    public void upDate(File file, UpdateListener listener) {
        // The null key lets the server assign the name, and the final null means no upload
        // options. With host h and returned key k, the listener gets "h/k".
        getToken((token, host) -> uploadManager.put(file, null, token, (key, info, response) -> {
            //              info.error中包含了错误信息，可打印调试
            if (info.isOK()) {
                listener.onSuccess(host + "/" + response.optString("key"));
                Log.i("qiniu", "Upload Success");
            } else {
                Log.i("qiniu", "Upload Fail");
                QiniuUtils.this.token = null;
            }
            // Runs after either branch; the null check covers a failed upload that came back
            // without a response body.
            Log.e("qiniu", host + "/" + (response != null ? response.optString("key") : null));
        }, null));

    }

    /**
     * onStart fires only once a token is in hand, so if the token request fails, none of the three
     * listener methods is called.
     */
    public void upDate(File file, UpdateProgressListener listener) {
        getToken((token, host) -> {
            listener.onStart();
            uploadManager.put(file, null, token, (key, info, response) -> {
                //              info.error中包含了错误信息，可打印调试
                if (info.isOK()) {
                    listener.onSuccess(host + "/" + response.optString("key"));
                    Log.i("qiniu", "Upload Success");
                } else {
                    Log.i("qiniu", "Upload Fail");
                    // Only the token is cleared, but getToken needs both fields non-null to reuse
                    // them, so the next upload refetches both.
                    QiniuUtils.this.token = null;
                    listener.onError();
                }
                Log.e("qiniu", host + "/" + (response != null ? response.optString("key") : null));
            }, null);

        });

    }

    /**
     * Once fetched, token and host are reused for later uploads until an upload fails. If the token request fails,
     * no listener method is called at all.
     */
    private void getToken(GetTokenListener getTokenListener) {
        // Uploads started before the first fetch returns each send their own token request,
        // because nothing is cached yet.
        if (token != null && host != null) {
            getTokenListener.getToken(token, host);
            return;
        }
        ApiUtils.getQiniuToken(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String head) {
                // Both fields are stored before the callback, so uploads started after this point
                // skip the network request.
                QiniuBean bean = new Gson().fromJson(s, QiniuBean.class);
                QiniuUtils.this.token = bean.getToken();
                QiniuUtils.this.host = bean.getHostname();
                getTokenListener.getToken(QiniuUtils.this.token, QiniuUtils.this.host);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    interface GetTokenListener {
        void getToken(String token, String host);
    }

    public interface UpdateListener {
        void onSuccess(String url);
    }

    public interface UpdateProgressListener {
        void onSuccess(String url);

        void onError();

        void onStart();
    }
}
