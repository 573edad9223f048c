// Stand-in for the OkGo library (not served by any registry): a small working replacement on okhttp3.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 请求的公共部分：参数、请求头、tag、重试次数和异步执行。
 * 回调顺序（都在主线程）：onStart，发出请求，onSuccess 或 onError，onFinish。
 * 网络异常（IOException）时按重试次数重发；404 和 5xx 算作失败。
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected int retryCount;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
        this.retryCount = OkGo.getInstance().getRetryCount();
    }

    public R params(String key, String value) {
        if (key != null && value != null) params.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) params(entry.getKey(), entry.getValue());
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R retryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must > 0");
        this.retryCount = retryCount;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** 由子类按请求方法生成 okhttp3 的请求 */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (tag != null) builder.tag(tag);
        return builder;
    }

    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                final Call call;
                try {
                    OkHttpClient client = OkGo.getInstance().getOkHttpClient();
                    call = client.newCall(generateRequest());
                } catch (final Throwable e) {
                    callback.onError(Response.<T>error(null, null, e));
                    callback.onFinish();
                    return;
                }
                call.enqueue(new okhttp3.Callback() {
                    private int currentRetryCount;

                    @Override
                    public void onFailure(Call c, IOException e) {
                        // Any IOException is retried here, and a cancelled call still ends in
                        // onError. OkGo's own request retries only on SocketTimeoutException and
                        // delivers no onError once the call is cancelled.
                        if (!c.isCanceled() && currentRetryCount < retryCount) {
                            currentRetryCount++;
                            c.clone().enqueue(this);
                            return;
                        }
                        deliver(Response.<T>error(c, null, e));
                    }

                    @Override
                    public void onResponse(Call c, okhttp3.Response raw) {
                        int code = raw.code();
                        // A 404 or 5xx reaches onError with a plain IOException here, where OkGo's
                        // own request reports it with its HttpException.
                        if (code == 404 || code >= 500) {
                            raw.close();
                            deliver(Response.<T>error(c, raw, new IOException("HTTP " + code + " " + raw.message())));
                            return;
                        }
                        try {
                            T body = callback.convertResponse(raw);
                            deliver(Response.success(body, c, raw));
                        } catch (Throwable e) {
                            deliver(Response.<T>error(c, raw, e));
                        }
                    }

                    private void deliver(final Response<T> response) {
                        delivery.post(new Runnable() {
                            @Override
                            public void run() {
                                if (response.isSuccessful()) callback.onSuccess(response);
                                else callback.onError(response);
                                callback.onFinish();
                            }
                        });
                    }
                });
            }
        });
    }
}
