/*
 * Draws a rounded grey track and a red thumb whose width is the track divided by the page count.
 * setUpWidthViewPager binds a ViewPager: its scroll callback stores the page position and offset
 * and redraws, and onDraw places the thumb from them. The thumb follows the finger continuously.
 * Visibility is decided once, at binding, from the adapter count, while onDraw reads the count on
 * every frame.
 */
package com.taldazo.jyg.livestreaming.widget.maintwoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page indicator under a paged grid: a short grey track with a red thumb (the track divided by the
 * page count) that follows the pager while it scrolls. Hidden when there is only one page.
 */
public class TopViewIndicator extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ViewPager viewPager;
    /**
     * Index of the leftmost visible page, as reported by onPageScrolled.
     */
    private int position;
    /**
     * Fraction from 0 towards 1 of the way to the next page.
     */
    private float offset;

    public TopViewIndicator(Context context) {
        this(context, null);
    }

    public TopViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        thumbPaint.setColor(Color.parseColor("#F74A4B"));
    }

    public void setUpWidthViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TopViewIndicator.this.position = position;
                offset = positionOffset;
                invalidate();
            }
        });
        // Sets the start state so the thumb is right before the first scroll callback.
        position = viewPager.getCurrentItem();
        offset = 0;
        // The adapter must already be set on the pager, otherwise the count is 0 and the indicator
        // stays GONE.
        setVisibility(getCount() > 1 ? VISIBLE : GONE);
        invalidate();
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // With no pager or adapter nothing is drawn, which also avoids dividing by a zero count
        // below.
        if (count <= 0) return;
        // 轨道宽40dp、高4dp，居中
        float density = getResources().getDisplayMetrics().density;
        // Clamped to the view's own size so a smaller view still shows a whole track.
        float trackWidth = Math.min(getWidth(), 40 * density);
        float trackHeight = Math.min(getHeight(), 4 * density);
        float trackLeft = (getWidth() - trackWidth) / 2f;
        float top = (getHeight() - trackHeight) / 2f;
        float radius = trackHeight / 2f;
        rect.set(trackLeft, top, trackLeft + trackWidth, top + trackHeight);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Example: a 40dp track with 4 pages gives a 10dp thumb; position 1 with offset 0.5 puts
        // its left edge 15dp into the track.
        float thumbWidth = trackWidth / count;
        float left = trackLeft + (position + offset) * thumbWidth;
        rect.set(left, top, left + thumbWidth, top + trackHeight);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
