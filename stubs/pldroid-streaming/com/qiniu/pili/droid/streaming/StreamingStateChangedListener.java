// Stand-in for the Qiniu PLDroid streaming library (not served by any registry): no camera or RTMP server here,
// so nothing is captured or sent.
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
