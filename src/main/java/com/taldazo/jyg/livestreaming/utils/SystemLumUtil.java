/*
 * Reads and writes the system-wide brightness mode and level through Settings.System, and sets
 * brightness for a single activity window. The getters swallow any failure and return defaults:
 * mode 0 and brightness 255. The setters print failures instead, such as a SecurityException when
 * the app lacks permission to write system settings.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.taldazo.jyg.livestreaming.app.MyApplication;

public class SystemLumUtil {
    //获取光亮模式
    public static int getScreenMode(){
        int screenMode = 0;
        try{
            // The system stores 0 for manual and 1 for automatic brightness, so the fallback 0
            // reads as manual.
            screenMode = Settings.System.getInt(MyApplication.getApplication().getContentResolver(), "screen_brightness_mode");
        }
        catch (Exception localException){

        }
        return screenMode;
    }

    //获取光亮度
    public static int getScreenBrightness(){
        // 255 is the top of the system's 0 to 255 brightness scale.
        int screenBrightness = 255;
        try{
            screenBrightness = Settings.System.getInt(MyApplication.getApplication().getContentResolver(), "screen_brightness");
        }
        catch (Exception localException){

        }
        return screenBrightness;
    }
    //模式
    public static void setScreenMode(int paramInt){
        try{
            Settings.System.putInt(MyApplication.getApplication().getContentResolver(), "screen_brightness_mode", paramInt);
        }
        catch (Exception localException){
            localException.printStackTrace();
        }
    }

    public static void saveScreenBrightness(int paramInt){
        try{
            Settings.System.putInt(MyApplication.getApplication().getContentResolver(), "screen_brightness", paramInt);
        }
        catch (Exception localException){
            localException.printStackTrace();
        }
    }

    /**
     * Changes only this window, not the system setting. A value on the 0 to 255 scale becomes the
     * window's 0 to 1 fraction, for example 128 / 255 ≈ 0.50.
     */
    public static void setScreenBrightness(AppCompatActivity activity, int paramInt){
        Window localWindow = activity.getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        float f = paramInt / 255.0F;
        localLayoutParams.screenBrightness = f;
        localWindow.setAttributes(localLayoutParams);

    }

}
