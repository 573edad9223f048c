/*
 * Starts Android CountDownTimers that report whole seconds left to an optional listener, and
 * returns the running timer so the caller can cancel it. The two overloads differ only in whether
 * the total time is an int or a long.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.os.CountDownTimer;

public class TimerUtils {

    /**
     * All the constants are in milliseconds. DAY is 86,400,000, which still fits in an int, and
     * COUNTDOWNTIME is 5,000.
     */
    public static final int SECOND = 1000;
    public static final int MINUTE = 60 * SECOND;
    public static final int HOUR = 60 * MINUTE;
    public static final int DAY = 24 * HOUR;
    public static final int COUNTDOWNTIME = 5 * SECOND;


    /**
     * 倒计时
     */
    public static CountDownTimer countDown(int time, int everyTime, CountDownTimerListener listener) {
        CountDownTimer countDownTimer = new CountDownTimer(time, everyTime) {
            @Override
            public void onTick(long millisUntilFinished) {

                if (listener != null) {
                    // Integer division truncates, so 4,999 ms left is reported as 4.
                    listener.onTick(millisUntilFinished / 1000);

                }
            }


            @Override
            public void onFinish() {

                if (listener != null) {
                    listener.onFinish();
                }
            }
        };

        // The timer is already running when returned, so callbacks keep coming until it finishes
        // or the caller cancels it.
        countDownTimer.start();

        return countDownTimer;
    }

    /**
     * 监听计时
     */
    public static CountDownTimer countDown(long time, int everyTime, CountDownTimerListener listener) {
        CountDownTimer countDownTimer = new CountDownTimer(time, everyTime) {
            @Override
            public void onTick(long millisUntilFinished) {

                if (listener != null) {
                    listener.onTick(millisUntilFinished / 1000);

                }
            }


            @Override
            public void onFinish() {

                if (listener != null) {
                    listener.onFinish();
                }
            }
        };

        countDownTimer.start();

        return countDownTimer;
    }

    public interface CountDownTimerListener {
        void onTick(long s);

        void onFinish();
    }

}
