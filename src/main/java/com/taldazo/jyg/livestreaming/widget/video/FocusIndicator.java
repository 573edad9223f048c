/*
 * Shows the tap-to-focus ring. focus cancels any pending hide, turns the ring white and shows it,
 * starting at 1.3 times size and shrinking to normal in 300ms. focusSuccess and focusFail recolour
 * it and schedule one hide after 800ms. focusCancel removes that pending hide, stops the animation
 * and hides at once. Because hideRunnable is a single instance that is removed before each post,
 * at most one hide is pending.
 */
package com.taldazo.jyg.livestreaming.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 点击对焦的指示框：focus时显示白色圆环并缩小，对焦成功变绿、失败变红，稍后隐藏；取消时立即隐藏。
 */
public class FocusIndicator extends View {
    /**
     * Milliseconds between showing a result colour and hiding the ring.
     */
    private static final long HIDE_DELAY = 800;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable hideRunnable = () -> setVisibility(INVISIBLE);

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        setVisibility(INVISIBLE);
    }

    public void focus() {
        // A new tap must cancel the hide from the previous result, or the new ring would vanish
        // early.
        removeCallbacks(hideRunnable);
        setColor(Color.WHITE);
        setVisibility(VISIBLE);
        setScaleX(1.3f);
        setScaleY(1.3f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    public void focusSuccess() {
        setColor(Color.GREEN);
        hideLater();
    }

    public void focusFail() {
        setColor(Color.RED);
        hideLater();
    }

    public void focusCancel() {
        removeCallbacks(hideRunnable);
        // Stops the shrink partway and resets the scale, so the view is left at normal size.
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        setVisibility(INVISIBLE);
    }

    private void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    private void hideLater() {
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The full stroke width is taken off while the stroke is centred on the circle; for
        // example, a 60px view with a 9px stroke gives radius 21.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
