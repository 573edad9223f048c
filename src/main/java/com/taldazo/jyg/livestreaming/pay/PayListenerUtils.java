package com.taldazo.jyg.livestreaming.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果分发：支付页注册监听，支付回调（如微信的 WXPayEntryActivity）调用 addSuccess/addCancel/addError 通知所有监听者。
 */
public class PayListenerUtils {

    private static volatile PayListenerUtils instance;
    private final List<PayResultListener> listeners = new ArrayList<>();

    private PayListenerUtils() {
    }

    /**
     * The context is not kept; one dispatcher serves the whole process.
     */
    public static PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PayListenerUtils.class) {
                if (instance == null) {
                    instance = new PayListenerUtils();
                }
            }
        }
        return instance;
    }

    public synchronized void addListener(PayResultListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void addSuccess() {
        for (PayResultListener listener : snapshot()) {
            listener.onPaySuccess();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : snapshot()) {
            listener.onPayCancel();
        }
    }

    public void addError() {
        for (PayResultListener listener : snapshot()) {
            listener.onPayError();
        }
    }

    /**
     * A listener may remove itself (finish() → onDestroy) while being notified, so iterate a copy.
     */
    private synchronized List<PayResultListener> snapshot() {
        return new ArrayList<>(listeners);
    }
}
