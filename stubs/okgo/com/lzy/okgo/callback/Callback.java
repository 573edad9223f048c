// Stand-in for the OkGo library (not served by any registry): a small working replacement on okhttp3.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 请求回调：onStart、onSuccess 或 onError、onFinish 都在主线程调用；convertResponse 在子线程调用。
 */
public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** 把网络响应转换成 T；抛出的异常会交给 onError */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
