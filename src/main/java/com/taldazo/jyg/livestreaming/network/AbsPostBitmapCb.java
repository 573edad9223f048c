/*
 * Bitmap callback base whose onSuccess does nothing unless a subclass overrides it.
 */
package com.taldazo.jyg.livestreaming.network;

import android.graphics.Bitmap;

/**
 * 获取图片时使用
 */
public abstract class AbsPostBitmapCb {
   public void onSuccess(Bitmap bitmap){};
}
