// Stand-in for the Qiniu PLDroid streaming library (not served by any registry): no camera or RTMP server here,
// so nothing is captured or sent. It only walks the state machine and reports each state to the listener:
// resume() -> PREPARING, READY; startStreaming() -> CONNECTING, STREAMING; pause() -> SHUTDOWN.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class MediaStreamingManager {
    private final Context context;
    private final GLSurfaceView surfaceView;
    private final AVCodecType codecType;

    private CameraStreamingSetting cameraSetting;
    private StreamingProfile profile;
    private volatile StreamingStateChangedListener stateListener;
    private StreamingSessionListener sessionListener;
    private StreamStatusCallback statusCallback;
    private AudioSourceCallback audioSourceCallback;

    private boolean prepared;
    private boolean ready;
    private boolean streaming;

    public MediaStreamingManager(Context context, GLSurfaceView surfaceView, AVCodecType codecType) {
        this.context = context;
        this.surfaceView = surfaceView;
        this.codecType = codecType;
    }

    public synchronized boolean prepare(CameraStreamingSetting cameraSetting, StreamingProfile profile) {
        this.cameraSetting = cameraSetting;
        this.profile = profile;
        prepared = profile != null;
        return prepared;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        this.sessionListener = listener;
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
        this.statusCallback = callback;
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
        this.audioSourceCallback = callback;
    }

    /** 恢复采集：报告 PREPARING、READY（此处没有摄像头，不产生画面） */
    public boolean resume() {
        synchronized (this) {
            if (!prepared || ready) {
                return ready;
            }
            ready = true;
        }
        notifyState(StreamingState.PREPARING);
        notifyState(StreamingState.READY);
        return true;
    }

    /** 开始推流：需要先 READY 且设置了推流地址；报告 CONNECTING、STREAMING（不发送任何数据） */
    public boolean startStreaming() {
        synchronized (this) {
            if (!ready || streaming || profile == null || profile.getPublishUrl() == null) {
                return streaming;
            }
            streaming = true;
        }
        notifyState(StreamingState.CONNECTING);
        notifyState(StreamingState.STREAMING);
        return true;
    }

    /** 暂停：结束推流并报告 SHUTDOWN */
    public void pause() {
        boolean wasStreaming;
        synchronized (this) {
            wasStreaming = streaming;
            streaming = false;
            ready = false;
        }
        if (wasStreaming) {
            notifyState(StreamingState.SHUTDOWN);
        }
    }

    private void notifyState(StreamingState state) {
        StreamingStateChangedListener listener = stateListener;
        if (listener != null) {
            listener.onStateChanged(state, null);
        }
    }
}
