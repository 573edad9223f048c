/*
 * Lets the banner load each image through GlideUtils, turning the path object into a string and
 * passing the launcher icon resource with it.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.content.Context;
import android.widget.ImageView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * 自定义Banner图片加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // String.valueOf accepts any path object; a null path becomes the string "null".
        GlideUtils.setBackgroud(imageView, String.valueOf(path), R.mipmap.ic_launcher);
    }
}
