/*
 * Animates pictures that rise from the bottom centre along cubic Bézier curves over three seconds,
 * fading as they go. startDiverges asks the provider for a bitmap, builds a path with random
 * control points and adds it to the shared list, and onDraw places every entry by its elapsed
 * time. A single frame loop, guarded by running, removes finished entries and reposts itself every
 * 16 ms until the list is empty; detaching stops it.
 */
package com.taldazo.jyg.livestreaming.widget.zanview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 点赞动画：每次startDiverges从底部中间升起一个图片，沿随机弯曲的贝塞尔曲线飘到终点，
 * 途中逐渐透明后消失。
 */
public class DivergeView extends View {
    private static final long DURATION = 3000;
    private static final long FRAME = 16;

    private final List<DivergeInfo> diverges = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private PointF endPoint;
    private DivergeViewProvider provider;
    /**
     * True while frameRunnable is scheduled, so repeated taps add entries without starting a
     * second loop.
     */
    private boolean running;

    private final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            // Walks backwards so removing an index does not shift the entries still to be visited.
            for (int i = diverges.size() - 1; i >= 0; i--) {
                if (now - diverges.get(i).startTime >= DURATION) diverges.remove(i);
            }
            // Invalidates even after the last entry is removed, so a final frame clears it from
            // the screen.
            invalidate();
            if (diverges.isEmpty()) {
                // Cleared here so that the next startDiverges posts the loop again.
                running = false;
            } else {
                postDelayed(this, FRAME);
            }
        }
    };

    public DivergeView(Context context) {
        super(context);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndPoint(PointF point) {
        this.endPoint = point;
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    /**
     * @param obj 交给provider选图片的参数
     */
    public void startDiverges(Object obj) {
        // 布局完成前（provider未设置）的点击不显示
        Bitmap bitmap = provider == null ? null : provider.getBitmap(obj);
        if (bitmap == null || getWidth() == 0) return;
        DivergeInfo info = new DivergeInfo();
        info.bitmap = bitmap;
        // Raises the start by half the bitmap height so the picture's bottom edge sits on the
        // view's bottom edge.
        info.start = new PointF(getWidth() / 2f, getHeight() - bitmap.getHeight() / 2f);
        info.end = endPoint != null ? endPoint : new PointF(getWidth() / 2f, 0);
        // 两个控制点左右随机偏移，使每个图片的路线不同
        info.control1 = new PointF(random.nextFloat() * getWidth(), getHeight() * 2 / 3f);
        info.control2 = new PointF(random.nextFloat() * getWidth(), getHeight() / 3f);
        info.startTime = System.currentTimeMillis();
        diverges.add(info);
        if (!running) {
            running = true;
            post(frameRunnable);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        for (DivergeInfo info : diverges) {
            // Progress is capped at 1. At 1500 ms, t = 0.5 and the point is 0.125·start +
            // 0.375·control1 + 0.375·control2 + 0.125·end, with alpha (int)(255 × 0.5) = 127.
            float t = Math.min(1f, (now - info.startTime) / (float) DURATION);
            float u = 1 - t;
            float x = u * u * u * info.start.x + 3 * u * u * t * info.control1.x + 3 * u * t * t * info.control2.x + t * t * t * info.end.x;
            float y = u * u * u * info.start.y + 3 * u * u * t * info.control1.y + 3 * u * t * t * info.control2.y + t * t * t * info.end.y;
            paint.setAlpha((int) (255 * u));
            // Offsets by half the bitmap size so the picture is centred on the curve point.
            canvas.drawBitmap(info.bitmap, x - info.bitmap.getWidth() / 2f, y - info.bitmap.getHeight() / 2f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending frame and all entries and resets running, so a later attach starts
        // afresh.
        removeCallbacks(frameRunnable);
        diverges.clear();
        running = false;
    }

    public interface DivergeViewProvider {
        Bitmap getBitmap(Object obj);
    }

    private static class DivergeInfo {
        Bitmap bitmap;
        PointF start, control1, control2, end;
        long startTime;
    }
}
