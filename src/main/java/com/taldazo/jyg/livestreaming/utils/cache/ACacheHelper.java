/*
 * Static access to one private SharedPreferences file, for strings and booleans. The instance is
 * opened by init, or lazily from MyApplication if an accessor runs first. Writes use apply, so
 * they return before the value reaches disk, while reads in the same process already see the new
 * value.
 */
package com.taldazo.jyg.livestreaming.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.taldazo.jyg.livestreaming.app.MyApplication;

/**
 * 本地持久化键值缓存（SharedPreferences），登录状态、token、uid、shopid等在App重启后仍然保留。
 */
public class ACacheHelper {

    private static final String CACHE_NAME = "ACache";
    private static SharedPreferences preferences;

    /**
     * 在Application.onCreate中初始化
     */
    public static void init(Context context) {
        // The application context is used so the static field never holds on to an Activity passed
        // in.
        preferences = context.getApplicationContext().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Every accessor goes through here, so callers work even when init was never called.
     */
    private static SharedPreferences sp() {
        if (preferences == null) {
            init(MyApplication.getApplication());
        }
        return preferences;
    }

    /**
     * 没有缓存时返回""
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
