// Stand-in for the PLDroid player library (not served by any registry): no decoder or renderer here.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/** 播放器参数（键值对） */
public class AVOptions {
    /**
     * The options map is private and has no getter, so values set here reach no player in this
     * stub.
     */
    public static final String KEY_PREPARE_TIMEOUT = "timeout";
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_LIVE_STREAMING = "live-streaming";
    public static final String KEY_LOG_LEVEL = "log-level";
    public static final String KEY_CACHE_DIR = "cache-dir";
    public static final String KEY_VIDEO_DATA_CALLBACK = "video-data-callback";
    public static final String KEY_AUDIO_DATA_CALLBACK = "audio-data-callback";
    public static final String KEY_START_POSITION = "start-position";

    /** 软解 */
    public static final int MEDIA_CODEC_SW_DECODE = 0;

    private final Map<String, Object> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }

    public void setString(String key, String value) {
        options.put(key, value);
    }
}
