/*
 * Progress is derived rather than stored. recordedTime takes the last break point (the total up to
 * the previous segment) and, while START, adds the time since setCurrentState(START) divided by
 * speed, capped at totalTime. onDraw scales milliseconds to pixels by totalTime and keeps
 * requesting frames while recording, so callers need not post updates. A break point with the
 * running total must be added when a segment ends; after PAUSE without one, the bar falls back to
 * the previous point.
 */
package com.taldazo.jyg.livestreaming.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * 分段录制进度条：录制中(START)进度随时间增长，每段结束在断点处画分隔线；
 * 未达到首个记录点(最短时长)前在该处画标记。
 */
public class SectionProgressBar extends View {
    /**
     * START makes the bar grow live; PAUSE shows only the saved segments.
     */
    public enum State {START, PAUSE}

    private final Paint progressPaint = new Paint();
    private final Paint breakPaint = new Paint();
    private final Paint firstPointPaint = new Paint();
    private final LinkedList<Long> breakPoints = new LinkedList<>();
    private State currentState = State.PAUSE;
    /**
     * 0 turns the minimum-length marker off.
     */
    private long firstPointTime;
    /**
     * Nothing is drawn while this is 0 or less.
     */
    private long totalTime;
    private double speed = 1;
    private long sectionStartTime;//当前段开始录制的系统时间

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(Color.parseColor("#F74A4B"));
        breakPaint.setColor(Color.WHITE);
        firstPointPaint.setColor(Color.parseColor("#FFD600"));
    }

    /**
     * 首个记录点，即最短录制时长(ms)
     */
    public void setFirstPointTime(long millis) {
        this.firstPointTime = millis;
        invalidate();
    }

    /**
     * 录制倍速，进度按视频时长 = 实际时长 / 倍速 增长
     */
    public void setProceedingSpeed(double speed) {
        // A non-positive speed falls back to 1, keeping the division in recordedTime meaningful.
        this.speed = speed > 0 ? speed : 1;
    }

    public void setTotalTime(Context context, long totalMillis) {
        this.totalTime = totalMillis;
        invalidate();
    }

    /**
     * 是否已有录好的段
     */
    public boolean isRecorded() {
        return !breakPoints.isEmpty();
    }

    public void setCurrentState(State state) {
        currentState = state;
        // The timestamp is taken only on START; calling START again restarts timing of the live
        // segment.
        if (state == State.START) sectionStartTime = System.currentTimeMillis();
        invalidate();
    }

    /**
     * @param time 到本段结束为止的总时长(ms)
     */
    public void addBreakPointTime(long time) {
        // Values are running totals; segments of 3s and then 2s give points 3000 and 5000. Order
        // is not checked.
        breakPoints.add(time);
        invalidate();
    }

    public void removeLastBreakPoint() {
        // An empty list is left as it is.
        if (!breakPoints.isEmpty()) breakPoints.removeLast();
        invalidate();
    }

    private long recordedTime() {
        long time = breakPoints.isEmpty() ? 0 : breakPoints.getLast();
        if (currentState == State.START) {
            // Example: last point 3000, 2000ms elapsed at speed 2 gives 3000 + 1000 = 4000; at
            // speed 0.5 it adds 4000 instead.
            time += (long) ((System.currentTimeMillis() - sectionStartTime) / speed);
        }
        // The cap keeps the bar inside the view; with totalTime 0 the value is returned uncapped.
        return totalTime > 0 ? Math.min(time, totalTime) : time;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (totalTime <= 0) return;
        // Example: 15000ms over 300px is 0.02px per ms, so 5000ms lands at x = 100.
        float perMs = getWidth() / (float) totalTime;
        long recorded = recordedTime();
        canvas.drawRect(0, 0, recorded * perMs, getHeight(), progressPaint);
        float lineWidth = 2 * getResources().getDisplayMetrics().density;
        for (long point : breakPoints) {
            float x = point * perMs;
            // The divider is drawn just left of its point so it ends exactly on the segment
            // boundary.
            canvas.drawRect(x - lineWidth, 0, x, getHeight(), breakPaint);
        }
        // The marker stays until the recorded time reaches the minimum.
        if (firstPointTime > 0 && recorded < firstPointTime) {
            float x = firstPointTime * perMs;
            canvas.drawRect(x, 0, x + lineWidth, getHeight(), firstPointPaint);
        }
        // Schedules the next frame only while recording and not yet full; pause or a full bar
        // stops redrawing.
        if (currentState == State.START && recorded < totalTime) postInvalidateOnAnimation();
    }
}
