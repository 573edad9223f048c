/*
 * Draws a bitmap button that shows playback progress only while held down. Touch-down sets
 * isPressed and notifies an OnVideoTouchListener with true; lifting or cancelling clears the ring
 * and notifies with false. While pressed, onDraw shrinks the image inside a margin equal to the
 * stroke width and draws a progress ring that starts at the top and runs clockwise. Otherwise the
 * bitmap is drawn unscaled at the top-left. Callers supply timing through setMaxTime and
 * setCurrentPlayTime, which turn elapsed time into the ring's sweep angle.
 */
package com.taldazo.jyg.livestreaming.widget.video.btn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.taldazo.jyg.livestreaming.R;

/**
 * @类描述：按住时显示进度的视频播放按钮
 */
public class ProgressVideoUnClickView extends View{
    /**
     * 总时长
     */
    private long mTime;

    /**
     * 进度画笔宽度
     */
    private float mProgressW;

    /**
     * 进度画笔Paint
     */
    private Paint mProgressCirclePaint ;

    /**
     * 当前进度
     */
    private float mCurrentProgress;

    /**
     * 进度颜色
     */

    private int mProgressColor;

    private Bitmap viewSrc;
    /**
     * 该view的宽
     */
    private int mWidth;
    /**
     * 该view的高
     */
    private int mHeight;

    /**
     * True from touch-down until lift, cancel, or the play time reaching mTime; it picks the
     * drawing branch in onDraw.
     */
    private boolean isPressed;

    private OnVideoTouchListener onVideoTouchListener;

    public  interface  OnVideoTouchListener{
        void onTouch(boolean status);
    }

    public void setOnVideoTouchListener(OnVideoTouchListener onVideoTouchListener) {
        this.onVideoTouchListener = onVideoTouchListener;

    }

    /**
     * 构造函数
     *
     * @param context
     */
    public ProgressVideoUnClickView(Context context) {
        super(context);
        this.init(context,null);
    }

    public ProgressVideoUnClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context,  attrs);
    }

    public ProgressVideoUnClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context,  attrs);
    }

    /**
     * 初始化画笔的宽度，颜色等
     *
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by index into the ProgressVideoView styleable array: 0 bitmap
        // resource, 1 max time (default 10), 3 ring color, 4 stroke width in pixels (default 12).
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ProgressVideoView);
        mTime = ta.getInt(1, 10);
        mProgressW = ta.getDimension(4,
                12);
        mProgressColor=ta.getColor(3, Color.parseColor("#6ABF66"));
        int resId=ta.getResourceId(0,R.mipmap.ic_launcher_round);
        viewSrc= BitmapFactory.decodeResource(getResources(),resId);
        ta.recycle();

        mProgressCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressCirclePaint.setColor(mProgressColor);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for ACTION_DOWN consumes it, which is what makes the view receive the
        // later UP or CANCEL events of the same gesture.
        if (event.getAction()==MotionEvent.ACTION_DOWN){
            // No invalidate here, so the inset image and ring appear on the next redraw, such as
            // one from setCurrentPlayTime.
            isPressed=true;
            if (null!=onVideoTouchListener){
                onVideoTouchListener.onTouch(true);
            }
            return true;

        }else if (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL){
            // Resets the ring to zero and redraws the plain bitmap, then falls through to the
            // default View handling of the event.
            isPressed=false;
            mCurrentProgress=0;
            invalidate();
            if (null!=onVideoTouchListener){
                onVideoTouchListener.onTouch(false);
            }

        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("onAnimationUpdate","onDraw");
        if (isPressed){
            Rect childRect = new Rect(0,0, viewSrc.getWidth(), viewSrc.getHeight());
            // Insets the bitmap by the stroke width so the ring fits around it: for example, a
            // 100x100 view with mProgressW 12 maps the image into (12,12)-(88,88).
            Rect bitmapRect=new Rect((int) mProgressW,(int)mProgressW,(int) (mWidth-mProgressW),(int)(mHeight-mProgressW));
            canvas.drawBitmap(viewSrc,childRect,bitmapRect, null);
            drawProgress(canvas);
        }else {
            canvas.drawBitmap(viewSrc,0,0, null);

        }
    }

    /**
     * 绘制进度
     *
     * @param canvas
     */
    private void drawProgress(Canvas canvas) {
        Log.e("onAnimationUpdate","drawProgress");
        mProgressCirclePaint.setStrokeWidth(mProgressW);
        mProgressCirclePaint.setStyle(Paint.Style.STROKE);
        RectF oval1 = new RectF(mProgressW, mProgressW, mWidth
                - mProgressW, mWidth - mProgressW);
        // Start angle -90 is the top of the circle, and mCurrentProgress is a sweep in degrees
        // drawn clockwise, so 90 draws a quarter ring ending at the right.
        canvas.drawArc(oval1, -90, mCurrentProgress, false, mProgressCirclePaint);

    }


    /**
     * 设置Max time
     *
     * @param time
     */
    public void setMaxTime(long time) {
        mTime = time;
    }

    /**
     * 设置当前播放时间
     *
     * @param time
     */
    public void setCurrentPlayTime(long time) {
        // Reaching exactly mTime ends the pressed display without any touch; the listener is not
        // told in this case.
        if (time==mTime){
            isPressed=false;
            mCurrentProgress=0;
        }else {
            // Converts elapsed time to a sweep angle: with mTime 10, time 5 gives 5/10*360 = 180
            // degrees, a half ring.
            mCurrentProgress=(float)time/mTime * 360;
        }
        invalidate();
    }
    public void setProgressColor(@ColorRes int colorId){
        mProgressColor=ContextCompat.getColor(getContext(),colorId);
        mProgressCirclePaint.setColor(mProgressColor);
        invalidate();
    }
}
