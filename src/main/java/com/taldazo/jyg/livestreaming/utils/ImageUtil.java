/*
 * Wraps RxPicker to choose either one image or several, with a camera cell, and hands the results
 * back as File objects through the two listener interfaces. The subscriptions are not kept, so a
 * pick cannot be cancelled from here. Errors are only printed.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.caimuhao.rxpicker.RxPicker;
import com.caimuhao.rxpicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选择或拍照获取图片（RxPicker，第一格为拍照）
 */
public class ImageUtil {

    public interface PhotoListener {
        void getPhoto(File file);
    }

    public interface PhotosListener {
        /**
         * @param result   选中的图片
         * @param isSelect 是否选了图片（取消选择时为false，result为空）
         */
        void getPhotos(List<File> result, boolean isSelect);
    }

    /**
     * 单选一张图片，选中（或拍照）后回调；取消则不回调
     */
    @SuppressLint("CheckResult")
    public static void getPhoto(Activity activity, PhotoListener listener) {
        RxPicker.of()
                .single(true)
                .camera(true)
                .start(activity)
                .subscribe(items -> {
                    // Only the first item is used, and an empty result calls nothing.
                    if (!items.isEmpty()) {
                        listener.getPhoto(new File(items.get(0).getPath()));
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 多选min到max张图片，点击确定后回调
     */
    @SuppressLint("CheckResult")
    public static void getPhoto(Activity activity, int min, int max, PhotosListener listener) {
        RxPicker.of()
                .single(false)
                .camera(true)
                .limit(min, Math.max(min, max))
                .start(activity)
                .defaultIfEmpty(new ArrayList<>())
                .subscribe(items -> {
                    List<File> files = new ArrayList<>();
                    for (ImageItem item : items) {
                        files.add(new File(item.getPath()));
                    }
                    listener.getPhotos(files, !files.isEmpty());
                }, Throwable::printStackTrace);
    }
}
