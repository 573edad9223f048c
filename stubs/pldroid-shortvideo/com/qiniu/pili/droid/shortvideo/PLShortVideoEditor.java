// Stand-in for the Qiniu PLDroid short video library (not served by any registry): no renderer here, so nothing
// is drawn and no built-in filter is offered. Playback only keeps the position; save() writes the source video
// unchanged to the destination (an edit with no filter), or reports onSaveVideoFailed when it cannot.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoEditor {
    /** 保存失败：源文件无法读取或目标文件无法写入 */
    private static final int ERROR_IO = -2;
    /** 保存失败：没有渲染器，无法应用滤镜 */
    private static final int ERROR_FILTER_UNSUPPORTED = -3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PLVideoEditSetting editSetting;
    private PLVideoEncodeSetting encodeSetting;
    private PLVideoSaveListener saveListener;
    private String builtinFilter;
    private int position;

    /**
     * The preview surface is ignored in this stub; the library draws the edited video onto it.
     */
    public PLShortVideoEditor(GLSurfaceView preview) {
    }

    public void setVideoEditSetting(PLVideoEditSetting setting) {
        this.editSetting = setting;
    }

    public void setVideoEncodeSetting(PLVideoEncodeSetting setting) {
        this.encodeSetting = setting;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        this.saveListener = listener;
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return new PLBuiltinFilter[0];
    }

    public void setBuiltinFilter(String name) {
        this.builtinFilter = name;
    }

    public void startPlayback() {
        position = 0;
    }

    /**
     * Resume and pause are empty in this stub; the library resumes and pauses the preview
     * playback.
     */
    public void resumePlayback() {
    }

    public void pausePlayback() {
    }

    public void stopPlayback() {
        position = 0;
    }

    public void seekTo(int timeMs) {
        position = Math.max(0, timeMs);
    }

    public int getCurrentPosition() {
        return position;
    }

    public void save() {
        final PLVideoSaveListener listener = saveListener;
        if (listener == null) {
            return;
        }
        if (builtinFilter != null) {
            mainHandler.post(() -> listener.onSaveVideoFailed(ERROR_FILTER_UNSUPPORTED));
            return;
        }
        final String src = editSetting != null ? editSetting.getSourceFilepath() : null;
        final String dest = editSetting != null ? editSetting.getDestFilepath() : null;
        new Thread(() -> {
            boolean ok = src != null && dest != null && copy(new File(src), new File(dest));
            mainHandler.post(() -> {
                if (ok) {
                    listener.onProgressUpdate(1f);
                    listener.onSaveVideoSuccess(dest);
                } else {
                    listener.onSaveVideoFailed(ERROR_IO);
                }
            });
        }).start();
    }

    private static boolean copy(File src, File dest) {
        if (!src.isFile()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
