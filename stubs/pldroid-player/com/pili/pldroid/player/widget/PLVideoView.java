// Stand-in for the PLDroid player library (not served by any registry): no decoder or renderer here.
// The view keeps the path and settings; start() cannot render the stream, so it hides the buffering indicator
// and reports ERROR_CODE_IO_ERROR to the error listener on the main thread. The cover view stays shown.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    /** 铺满父布局 */
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable reportError = this::reportCannotRender;

    private String videoPath;
    private AVOptions avOptions;
    private boolean looping;
    private int displayAspectRatio;
    private int playSpeed;
    private View bufferingIndicator;
    private View coverView;
    private IMediaController mediaController;
    private PLOnErrorListener onErrorListener;
    private PLOnInfoListener onInfoListener;
    private PLOnCompletionListener onCompletionListener;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoPath(String path) {
        mainHandler.removeCallbacks(reportError);
        this.videoPath = path;
    }

    public void setAVOptions(AVOptions options) {
        this.avOptions = options;
    }

    /**
     * Looping is stored but never acted on in this stub; the library restarts the stream when it
     * ends.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setDisplayAspectRatio(int ratio) {
        this.displayAspectRatio = ratio;
    }

    public void setPlaySpeed(int speed) {
        this.playSpeed = speed;
    }

    public void setBufferingIndicator(View view) {
        this.bufferingIndicator = view;
    }

    public void setCoverView(View view) {
        this.coverView = view;
    }

    public void setMediaController(IMediaController controller) {
        this.mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
        }
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    /** 开始播放：此处无法解码渲染，异步报告 IO 错误 */
    @Override
    public void start() {
        mainHandler.removeCallbacks(reportError);
        if (videoPath != null && !videoPath.isEmpty()) {
            mainHandler.post(reportError);
        }
    }

    /**
     * Empty in this stub, unlike the library's player, which pauses the playing stream.
     */
    @Override
    public void pause() {
    }

    public void stopPlayback() {
        mainHandler.removeCallbacks(reportError);
    }

    private void reportCannotRender() {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.GONE);
        }
        if (onErrorListener != null) {
            onErrorListener.onError(PLOnErrorListener.ERROR_CODE_IO_ERROR);
        }
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    /**
     * Fixed at 0 here, as is the position below, since nothing is decoded; the library reports the
     * media's real duration and position.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    /**
     * Ignored in this stub; the library moves playback to the given position.
     */
    @Override
    public void seekTo(long pos) {
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        mainHandler.removeCallbacks(reportError);
        super.onDetachedFromWindow();
    }
}
