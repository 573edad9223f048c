/*
 * Shows short or long toasts through the Application context, so no Activity is required. Null or
 * empty messages are dropped without a toast.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.taldazo.jyg.livestreaming.app.MyApplication;

/**
 * 吐司工具，使用Application的Context
 */
public class ToastUtils {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(MyApplication.getApplication(), msg, duration).show();
    }
}
