// Stand-in for the Qiniu PLDroid streaming library (not served by any registry): no camera or RTMP server here,
// so nothing is captured or sent.
package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

public interface AudioSourceCallback {
    void onAudioSourceAvailable(ByteBuffer srcBuffer, int size, long tsInNanoTime, boolean isEof);
}
