/*
 * Process-wide registry of pay-result listeners: a lazily created singleton whose synchronized add
 * and remove maintain one list with no nulls or duplicates.
 */
package com.taldazo.jyg.livestreaming.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果的监听登记：支付页注册、退出时注销。
 */
public class PayListenerUtils {

    /**
     * volatile makes the double-checked creation in getInstance hand other threads a fully built
     * object.
     */
    private static volatile PayListenerUtils instance;
    /**
     * Guarded by the instance lock; addListener and removeListener are the only methods here that
     * touch it.
     */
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
        // Null is ignored, and so is a listener that is already present (compared by equals), so
        // one remove undoes any number of adds.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }
}
