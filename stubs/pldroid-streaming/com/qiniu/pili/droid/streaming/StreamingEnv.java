// Stand-in for the Qiniu PLDroid streaming library (not served by any registry): no camera or RTMP server here,
// so nothing is captured or sent.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public final class StreamingEnv {
    private static Context sContext;

    private StreamingEnv() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
