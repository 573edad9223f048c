// Stand-in for the Qiniu PLDroid streaming library (not served by any registry): no camera or RTMP server here,
// so nothing is captured or sent.
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {
    /**
     * Only QUALITY_PRIORITY is defined here; the library also has BITRATE_PRIORITY.
     */
    public enum EncoderRCModes {
        QUALITY_PRIORITY
    }

    /** 推流状态（本替身不推流，不会产生） */
    public static class StreamStatus {
    }

    /**
     * Only publishUrl has a getter; the other settings are stored but never read in this stub.
     */
    private int videoQuality;
    private int audioQuality;
    private int encodingSizeLevel;
    private EncoderRCModes encoderRCMode;
    private URI publishUrl;

    public StreamingProfile setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public StreamingProfile setAudioQuality(int audioQuality) {
        this.audioQuality = audioQuality;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int encodingSizeLevel) {
        this.encodingSizeLevel = encodingSizeLevel;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes encoderRCMode) {
        this.encoderRCMode = encoderRCMode;
        return this;
    }

    /** 推流地址，格式错误时抛出 URISyntaxException */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        if (url == null || url.isEmpty()) {
            throw new URISyntaxException(String.valueOf(url), "empty publish url");
        }
        this.publishUrl = new URI(url);
        return this;
    }

    URI getPublishUrl() {
        return publishUrl;
    }
}
