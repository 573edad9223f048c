/*
 * Holds one partial wake lock from the first start command until the service is destroyed.
 * Repeated starts reuse it, and onDestroy releases it.
 */
package com.taldazo.jyg.livestreaming.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

/**
 * 保活服务：App在直播/播放中退到后台时由MyApplication启动，持有CPU唤醒锁使推流和播放不被挂起，回到前台或销毁时停止。
 * 需要在清单中声明本服务和WAKE_LOCK权限。
 */
public class KeepAppAliveService extends Service {

    private PowerManager.WakeLock wakeLock;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start command creates and acquires the lock; later ones leave it as it
        // is.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "livestreaming:KeepAppAlive");
                // Not reference-counted, so a single release frees it.
                wakeLock.setReferenceCounted(false);
                // Acquired with no timeout, so the CPU stays awake until onDestroy releases the
                // lock.
                wakeLock.acquire();
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; the new
        // instance then takes a fresh lock.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
