// Stand-in for the Qiniu PLDroid short video library (not served by any registry): no camera or renderer here.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    /**
     * Only this one level is defined here, while the library also offers a range of smaller
     * encoding size levels.
     */
    public enum VIDEO_ENCODING_SIZE_LEVEL {
        VIDEO_ENCODING_SIZE_LEVEL_1088P_2
    }

    /**
     * These fields have no getters, so the values are stored but reach no encoder.
     */
    private VIDEO_ENCODING_SIZE_LEVEL encodingSizeLevel;
    private int encodingBitrate;
    private int encodingFps;
    private boolean hwCodecEnabled = true;
    private int rotationInMetadata;

    public PLVideoEncodeSetting(Context context) {
    }

    public PLVideoEncodeSetting setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL level) {
        this.encodingSizeLevel = level;
        return this;
    }

    public PLVideoEncodeSetting setEncodingBitrate(int bitrate) {
        this.encodingBitrate = bitrate;
        return this;
    }

    public PLVideoEncodeSetting setEncodingFps(int fps) {
        this.encodingFps = fps;
        return this;
    }

    public PLVideoEncodeSetting setHWCodecEnabled(boolean enabled) {
        this.hwCodecEnabled = enabled;
        return this;
    }

    public PLVideoEncodeSetting setRotationInMetadata(int rotation) {
        this.rotationInMetadata = rotation;
        return this;
    }
}
