/*
 * Partial IPostJsonStringCb with empty onStart, onEmpty, onError and onOther, so a subclass must
 * write only onSuccess and onFinish.
 */
package com.taldazo.jyg.livestreaming.network;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsPostJsonStringCb implements IPostJsonStringCb {
    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(Response<String> response) {

    }

    @Override
    public void onOther(String s) {

    }
}
