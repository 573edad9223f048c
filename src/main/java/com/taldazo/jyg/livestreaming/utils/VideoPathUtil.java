/*
 * Queries MediaStore for external videos, newest added first, and wraps each one whose file exists
 * in a Parcelable Material. A Material holds the path, the cover source and an mm:ss duration.
 * Rows with a null path or a missing file are skipped. If the query throws a RuntimeException,
 * whatever was collected so far is returned.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 读取本机视频（MediaStore）
 */
public class VideoPathUtil {

    /**
     * 本机视频，按添加时间倒序
     *
     * @param type 视频类型，调用方传0（全部视频）
     */
    public static List<Material> getAllLocalVideos(Context context, int type) {
        List<Material> list = new ArrayList<>();
        // The projection order fixes index 0 as the path and index 1 as the duration, which the
        // loop below reads by position.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        // The cursor is closed automatically, and try-with-resources accepts a null cursor.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Skips rows whose file no longer exists on disk.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                // The path serves as both the file path and the cover source.
                list.add(new Material(path, path, formatDuration(cursor.getLong(1))));
            }
        } catch (RuntimeException e) {
            // 没有读取权限等情况返回已读到的部分
        }
        return list;
    }

    /**
     * Minutes are not wrapped into hours: 3725000 ms is 3725 s, which gives "62:05".
     */
    private static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static class Material implements Parcelable {
        private final String filePath;
        private final String logo;
        private final String time;

        public Material(String filePath, String logo, String time) {
            this.filePath = filePath;
            this.logo = logo;
            this.time = time;
        }

        /**
         * Reads the strings in the same order writeToParcel writes them, so the two must change
         * together.
         */
        protected Material(Parcel in) {
            filePath = in.readString();
            logo = in.readString();
            time = in.readString();
        }

        /**
         * 视频文件路径
         */
        public String getFilePath() {
            return filePath;
        }

        /**
         * 封面（本地视频路径，由Glide取首帧）
         */
        public String getLogo() {
            return logo;
        }

        /**
         * 时长 mm:ss
         */
        public String getTime() {
            return time;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(filePath);
            dest.writeString(logo);
            dest.writeString(time);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Material> CREATOR = new Creator<Material>() {
            @Override
            public Material createFromParcel(Parcel in) {
                return new Material(in);
            }

            @Override
            public Material[] newArray(int size) {
                return new Material[size];
            }
        };
    }
}
