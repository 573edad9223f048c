/*
 * A singleton lifecycle callback that keeps two sets of live activities, started and created, and
 * turns those sets emptying or refilling into listener calls. The inBackground flag links the stop
 * and start callbacks, so a foreground event fires only after a background event.
 */
package com.taldazo.jyg.livestreaming.stream.streammedia.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * 追踪App前后台切换：最后一个Activity停止时为进入后台，从后台再有Activity启动时为回到前台，全部Activity销毁时为销毁。
 * 只统计注册之后创建/启动的Activity；重复调用track只替换监听，不会重复注册。
 */
public class AppStateTracker implements Application.ActivityLifecycleCallbacks {

    public interface AppStateChangeListener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();

        void appDestroyed();
    }

    /**
     * Created on the first track call and never cleared afterward.
     */
    private static AppStateTracker tracker;
    private AppStateChangeListener listener;
    /**
     * These sets hold the activity objects themselves, so an activity is counted once even if a
     * callback repeats.
     */
    private final Set<Activity> started = new HashSet<>();
    private final Set<Activity> created = new HashSet<>();
    /**
     * Starts false, so the very first activity start reports no foreground event.
     */
    private boolean inBackground;

    public static void track(Application application, AppStateChangeListener listener) {
        if (tracker == null) {
            tracker = new AppStateTracker();
            application.registerActivityLifecycleCallbacks(tracker);
        }
        // Replaces any earlier listener; passing null silences events without unregistering.
        tracker.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        created.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started.add(activity);
        // Example: A stops and the started set empties, so inBackground becomes true; then B
        // starts, the flag resets and appTurnIntoForeground fires once.
        if (inBackground) {
            inBackground = false;
            if (listener != null) {
                listener.appTurnIntoForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // remove returns false for an activity started before tracking began, so stopping it
        // cannot trigger a background event.
        if (started.remove(activity) && started.isEmpty()) {
            inBackground = true;
            if (listener != null) {
                listener.appTurnIntoBackGround();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Fires when the last tracked activity is destroyed, even if the process goes on; it can
        // fire again if new activities are later created and destroyed.
        if (created.remove(activity) && created.isEmpty()) {
            if (listener != null) {
                listener.appDestroyed();
            }
        }
    }
}
