/*
 * Abstract adapter that gives empty bodies to all three SurfaceHolder.Callback methods, so a
 * subclass overrides only the ones it needs.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.view.SurfaceHolder;

/**
 * Describe:   用于实现surfaceHolder的回调接口时，实现不需要的方法
 */
public abstract class SurFaceHolderCallBack implements SurfaceHolder.Callback {

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
