/*
 * Status bar helpers. setStatusBar switches an activity window between a solid coloured bar and a
 * transparent bar with content laid out under it, and on API 23+ turns on dark status icons.
 * getStatusBarHeight reads the system dimension, with a 24dp fallback.
 */
package com.taldazo.jyg.livestreaming.utils.status;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 状态栏工具
 */
public class StatusUtils {

    /**
     * @param useThemeStatusBarColor   true：状态栏使用colorRes的颜色，内容在状态栏下方；false：状态栏透明，内容延伸到状态栏下面
     * @param withoutUseStatusBarColor true：不使用深色状态栏文字；false：浅色状态栏配深色文字（6.0及以上）
     * @param colorRes                 状态栏颜色
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean withoutUseStatusBarColor, @ColorRes int colorRes) {
        // setStatusBarColor exists only from API 21, so older windows are left as they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag would keep setStatusBarColor from being used, and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to be drawn at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int option = View.SYSTEM_UI_FLAG_VISIBLE;
        if (useThemeStatusBarColor) {
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        } else {
            // LAYOUT_FULLSCREEN lets content extend under the bar; LAYOUT_STABLE keeps the insets
            // the same when system bars change.
            option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Dark icons are added when the flag is false; for example, (activity, true, false, a
        // white colour) gives a white bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !withoutUseStatusBarColor) {
            option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces the whole flag set, so flags set earlier on the decor view are cleared.
        window.getDecorView().setSystemUiVisibility(option);
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        // Fallback of 24dp rounded to pixels; at density 2.75 this is 66 + 0.5 = 66.5, truncated
        // to 66.
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
