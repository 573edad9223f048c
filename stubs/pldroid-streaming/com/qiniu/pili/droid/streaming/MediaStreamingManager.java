// Stand-in for the Qiniu PLDroid streaming library (not served by any registry): nothing is captured or sent.
// It reports only what really happens here: resume() -> PREPARING, then READY if the device has a camera facing
// the set way, else OPEN_CAMERA_FAIL; startStreaming() -> CONNECTING, then IOERROR when the publish URL's host
// can't be reached (STREAMING only if a connection opens); pause() -> SHUTDOWN after streaming.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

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

    /**
     * Stored but never invoked in this stub; the library calls it with the stream's status while
     * pushing.
     */
    public void setStreamStatusCallback(StreamStatusCallback callback) {
        this.statusCallback = callback;
    }

    /**
     * Never called here either; the library passes captured audio buffers to it.
     */
    public void setAudioSourceCallback(AudioSourceCallback callback) {
        this.audioSourceCallback = callback;
    }

    /** 恢复采集：报告 PREPARING，再按有没有对应朝向的摄像头报告 READY 或 OPEN_CAMERA_FAIL */
    public boolean resume() {
        synchronized (this) {
            if (!prepared || ready) {
                return ready;
            }
        }
        notifyState(StreamingState.PREPARING);
        if (!hasCamera()) {
            notifyState(StreamingState.OPEN_CAMERA_FAIL);
            return false;
        }
        synchronized (this) {
            ready = true;
        }
        notifyState(StreamingState.READY);
        return true;
    }

    /** 开始推流：需要先 READY 且设置了推流地址；报告 CONNECTING，连不上推流服务器时报告 IOERROR */
    public boolean startStreaming() {
        URI url;
        synchronized (this) {
            if (!ready || streaming || profile == null || profile.getPublishUrl() == null) {
                return streaming;
            }
            url = profile.getPublishUrl();
        }
        notifyState(StreamingState.CONNECTING);
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(url.getHost(), url.getPort() > 0 ? url.getPort() : 1935), 3000);
        } catch (Exception e) {
            notifyState(StreamingState.IOERROR);
            return false;
        }
        synchronized (this) {
            streaming = true;
        }
        notifyState(StreamingState.STREAMING);
        return true;
    }

    private boolean hasCamera() {
        int facing = cameraSetting != null ? cameraSetting.getCameraId() : Camera.CameraInfo.CAMERA_FACING_BACK;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }

    /** 暂停：结束推流 */
    public void pause() {
        synchronized (this) {
            ready = false;
        }
        stopStreaming();
    }

    /** 结束推流：推流中才报告 SHUTDOWN */
    public boolean stopStreaming() {
        boolean wasStreaming;
        synchronized (this) {
            wasStreaming = streaming;
            streaming = false;
        }
        if (wasStreaming) {
            notifyState(StreamingState.SHUTDOWN);
        }
        return wasStreaming;
    }

    /** 释放：之后不再报告状态 */
    public void destroy() {
        pause();
        stateListener = null;
    }

    private void notifyState(StreamingState state) {
        StreamingStateChangedListener listener = stateListener;
        if (listener != null) {
            listener.onStateChanged(state, null);
        }
    }
}
