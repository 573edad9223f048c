// Stand-in for the GSYVideoPlayer library (not served by any registry): a plain FrameLayout player
// shell with no decoding. A tap starts playback, asking through showWifiDialog() first when the
// device is not on Wi-Fi, as the library's start button does.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;

    protected Context mContext;
    protected boolean mIfCurrentIsFullscreen;
    protected int mCurrentState = CURRENT_STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) return;
            if (!NetworkUtils.isWifiConnected(mContext)) {
                showWifiDialog();
            } else {
                startPlayLogic();
            }
        });
    }

    public void startPlayLogic() {
        mCurrentState = CURRENT_STATE_PLAYING;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Asked before playing off Wi-Fi; this stand-in has no dialog of its own and just plays.
     */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    /**
     * Shown while dragging to seek; nothing to show in this stand-in.
     */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }
}
