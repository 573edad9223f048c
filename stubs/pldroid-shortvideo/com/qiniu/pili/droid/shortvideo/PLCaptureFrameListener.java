// Stand-in for the Qiniu PLDroid short video library (not served by any registry): no camera or renderer here.
package com.qiniu.pili.droid.shortvideo;

public interface PLCaptureFrameListener {
    /** 截帧结果，失败时为 null */
    void onFrameCaptured(PLVideoFrame frame);
}
