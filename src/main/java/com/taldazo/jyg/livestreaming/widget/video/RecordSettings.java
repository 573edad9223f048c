package com.taldazo.jyg.livestreaming.widget.video;

/**
 * 录制参数
 */
public class RecordSettings {
    /**
     * 录制倍速：极慢、慢、正常、快、极快
     */
    public static final double[] RECORD_SPEED_ARRAY = {0.5, 0.75, 1.0, 1.5, 2.0};
}
