/*
 * A text view that ignores presses coming too soon after an accepted one, using the same gating as
 * DoubleTouchButton. ACTION_DOWN is let through only while canClick is true; letting it through
 * clears the flag and schedules a handler message that restores it clickTime milliseconds later.
 * All other touch actions always reach the normal TextView handling.
 */
package com.taldazo.jyg.livestreaming.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/***      自定义TextView   防止连点        **/
public class DoubleTouchTextView extends AppCompatTextView {
    private boolean canClick = true;

    //防重复点击事件间隔 默认一秒
    private long clickTime = 1000;

    /**
     * Built without a Looper argument, this Handler uses the Looper of the thread that constructs
     * the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            canClick = true;
        }

    };

    public DoubleTouchTextView(Context context) {
        super(context);
    }

    public DoubleTouchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleTouchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (canClick) {
                Log.e("ContinuousButton", "onTouchEvent");
                canClick = false;
                handler.sendEmptyMessageDelayed(101, clickTime);
                return super.onTouchEvent(event);
            }
        } else {
            return super.onTouchEvent(event);
        }
        // A refused ACTION_DOWN returns false, so the rest of that gesture is not delivered here
        // and no click is performed.
        return false;
    }
}
