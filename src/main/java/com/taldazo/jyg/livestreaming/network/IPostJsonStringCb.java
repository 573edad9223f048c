/*
 * Listener for a string request using OkGo's Request and Response types, with hooks for start,
 * success with a message, empty, error, other and finish.
 */
package com.taldazo.jyg.livestreaming.network;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface IPostJsonStringCb {
    void onStart(Request<String, ? extends Request> request);

    void onSuccess(String s,String msg);

    void onEmpty();

    void onError(Response<String> response);

    /**
     * 其他返回
     * @param msg 错误信息
     */
    void onOther(String msg);

    void onFinish();
}
