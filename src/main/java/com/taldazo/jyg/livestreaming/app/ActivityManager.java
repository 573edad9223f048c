/*
 * Keeps one process-wide stack of live Activity objects, reached only through the singleton from
 * getAppManager. addActivity pushes each Activity once, and currentActivity reads from the top
 * down. The finish methods remove entries and call finish() on any that are not already finishing.
 * The bulk finishers loop over a copy of the stack, because finishActivity(Activity) removes from
 * it during the loop.
 */
package com.taldazo.jyg.livestreaming.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

/**
 * Activity栈管理：BasicActivity在onCreate时加入，在onDestroy时移除。
 */
public class ActivityManager {

    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    /**
     * The inner null check, made under the lock, stops two threads that both saw null from
     * building two managers.
     */
    public static ActivityManager getAppManager() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        // contains uses equals, so adding the same Activity twice leaves one entry.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 当前Activity（栈顶，最后加入且尚未结束的）
     */
    public Activity currentActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            // With stack [A, B] and B finishing, the result is A; it is null when the stack is
            // empty or every entry is finishing.
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 从栈中移除并结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // The entry is removed even when the Activity is already finishing, and then finish() is
        // not called again.
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?>... classes) {
        List<Class<?>> list = Arrays.asList(classes);
        // The loop runs over a copy because finishActivity removes from activityStack, and
        // removing while iterating the stack itself throws ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (list.contains(activity.getClass())) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束除指定类以外的所有Activity
     */
    public void finishExceptActivity(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // The match is on the exact class, so a subclass of keep is finished too.
            if (!activity.getClass().equals(keep)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public void AppExit() {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
