/*
 * Checks mainland mobile numbers and opens the dialer with a number filled in. Both methods trim
 * the number before using it.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taldazo.jyg.livestreaming.app.MyApplication;

import java.util.regex.Pattern;

/**
 * 手机号校验与拨打电话
 */
public class TelUtils {

    /**
     * Requires a leading 1, a second digit from 3 to 9, then nine more digits, for eleven digits
     * in all.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为11位大陆手机号
     */
    public static boolean isPhoneNumb(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * 打开拨号界面并填入号码（ACTION_DIAL，无需CALL_PHONE权限）
     */
    public static void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("暂无客服电话");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // Needed because the activity is started from the application context, and starting an
        // activity from a non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }
}
