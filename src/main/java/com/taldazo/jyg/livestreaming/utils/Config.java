/*
 * Resolves app-specific directories for short-video files and the player cache once, at class
 * initialisation, creating them on the way. BASE_DIR prefers the external Movies files directory
 * and falls back to the internal files directory. MyApplication.getApplication() must already
 * return a Context when Config is first touched.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.content.Context;
import android.os.Environment;

import com.taldazo.jyg.livestreaming.app.MyApplication;

import java.io.File;

/**
 * 短视频、播放缓存的存储路径（应用专属目录，以"/"结尾）
 */
public class Config {

    /**
     * Must stay above the fields that use it, because static initialisers run in textual order.
     */
    private static final String BASE_DIR = baseDir();

    /**
     * 录制视频、截帧图片的目录
     */
    public static final String VIDEO_STORAGE_DIR = mkdirs(BASE_DIR + "/ShortVideo/");

    /**
     * 编辑后视频的保存路径
     */
    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";

    /**
     * 点播视频的缓存目录
     */
    public static final String DEFAULT_CACHE_DIR = mkdirs(BASE_DIR + "/PLDroidPlayer/");

    private static String baseDir() {
        Context context = MyApplication.getApplication();
        // getExternalFilesDir returns null when shared storage is unavailable, which triggers the
        // internal fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    private static String mkdirs(String path) {
        // The result of mkdirs is not checked. The path is returned either way, and a directory
        // that already exists is fine.
        new File(path).mkdirs();
        return path;
    }
}
