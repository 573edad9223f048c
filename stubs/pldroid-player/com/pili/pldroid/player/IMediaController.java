// Stand-in for the PLDroid player library (not served by any registry): no decoder or renderer here.
package com.pili.pldroid.player;

import android.view.View;

/** 播放控制条接口，由 PLVideoView.setMediaController 接入 */
public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);

    /** 控制条可操作的播放器 */
    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();
    }
}
