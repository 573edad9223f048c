// Stand-in for the Qiniu PLDroid short video library (not served by any registry): no camera or microphone here.
// The recorder keeps the section bookkeeping (wall-clock time between beginSection and endSection) and reports
// its states, but captures no frames, so concatSections reports onSaveVideoFailed and captureFrame gives null.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Deque;

public class PLShortVideoRecorder {
    /** 拼接失败：没有采集到任何音视频数据 */
    private static final int ERROR_NO_MEDIA_DATA = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Deque<Long> sectionDurations = new ArrayDeque<>();

    private PLRecordStateListener recordStateListener;
    private PLFocusListener focusListener;
    private PLRecordSetting recordSetting;
    private double recordSpeed = 1.0;
    private boolean prepared;
    private boolean ready;
    private long sectionBeginMs = -1;
    private long totalDurationMs;
    private Runnable pendingConcat;
    private PLVideoSaveListener pendingSaveListener;

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.recordStateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        this.focusListener = listener;
    }

    /**
     * Only the record setting is kept here; the camera, microphone, encode and beauty settings are
     * ignored, whereas the library uses them to set up capture and encoding.
     */
    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.recordSetting = recordSetting;
        prepared = true;
    }

    /** 没有渲染器，美颜设置无处可用 */
    public void updateFaceBeautySetting(PLFaceBeautySetting faceBeautySetting) {
    }

    public void setRecordSpeed(double recordSpeed) {
        this.recordSpeed = recordSpeed;
    }

    public void resume() {
        if (prepared && !ready) {
            ready = true;
            if (recordStateListener != null) {
                recordStateListener.onReady();
            }
        }
    }

    public void pause() {
        endSection();
        ready = false;
    }

    public void destroy() {
        pause();
        cancelConcat();
        recordStateListener = null;
        focusListener = null;
    }

    public boolean beginSection() {
        if (!ready || sectionBeginMs >= 0) {
            return false;
        }
        sectionBeginMs = System.currentTimeMillis();
        if (recordStateListener != null) {
            recordStateListener.onRecordStarted();
        }
        return true;
    }

    public boolean endSection() {
        if (sectionBeginMs < 0) {
            return false;
        }
        long duration = (long) ((System.currentTimeMillis() - sectionBeginMs) / recordSpeed);
        sectionBeginMs = -1;
        sectionDurations.push(duration);
        totalDurationMs += duration;
        if (recordStateListener != null) {
            recordStateListener.onRecordStopped();
            recordStateListener.onSectionIncreased(duration, totalDurationMs, sectionDurations.size());
        }
        return true;
    }

    public boolean deleteLastSection() {
        if (sectionBeginMs >= 0 || sectionDurations.isEmpty()) {
            return false;
        }
        long duration = sectionDurations.pop();
        totalDurationMs -= duration;
        if (recordStateListener != null) {
            recordStateListener.onSectionDecreased(duration, totalDurationMs, sectionDurations.size());
        }
        return true;
    }

    /** 拼接各段：没有采集到数据，异步回调 onSaveVideoFailed */
    public void concatSections(PLVideoSaveListener listener) {
        cancelPending();
        pendingSaveListener = listener;
        pendingConcat = () -> {
            pendingConcat = null;
            pendingSaveListener = null;
            listener.onSaveVideoFailed(ERROR_NO_MEDIA_DATA);
        };
        mainHandler.post(pendingConcat);
    }

    public void cancelConcat() {
        PLVideoSaveListener listener = pendingSaveListener;
        if (cancelPending() && listener != null) {
            listener.onSaveVideoCanceled();
        }
    }

    private boolean cancelPending() {
        if (pendingConcat == null) {
            return false;
        }
        mainHandler.removeCallbacks(pendingConcat);
        pendingConcat = null;
        pendingSaveListener = null;
        return true;
    }

    /** 截帧：没有摄像头画面，回调 null */
    public void captureFrame(PLCaptureFrameListener listener) {
        listener.onFrameCaptured(null);
    }

    /** 手动对焦：没有摄像头，不支持 */
    public boolean manualFocus(int indicatorWidth, int indicatorHeight, int focusPosX, int focusPosY) {
        if (focusListener != null) {
            focusListener.onManualFocusStart(false);
        }
        return false;
    }

    /** 切换摄像头：没有摄像头可切换 */
    public boolean switchCamera() {
        return false;
    }

    /** 闪光灯：没有闪光灯 */
    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }

    /**
     * Both exposure bounds are fixed at 0 in this stub; the library reports the camera's supported
     * range.
     */
    public int getMaxExposureCompensation() {
        return 0;
    }

    public int getMinExposureCompensation() {
        return 0;
    }
}
