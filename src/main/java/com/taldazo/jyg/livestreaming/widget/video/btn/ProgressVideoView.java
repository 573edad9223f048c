/*
 * A press-and-hold button view that fills a circular progress arc around its image over a set
 * number of seconds while a finger is held down. Touch events set flags and post numbered messages
 * to a Handler, which starts, pauses, resumes or cancels one ValueAnimator and reports each step
 * to an optional ProgressListener. The flags isPressed, animaState and isFinish are shared by the
 * touch code, the Handler and the animator's end callback. Once the run completes, later presses
 * only report hasFinished, because only ACTION_CANCEL clears isFinish.
 */
package com.taldazo.jyg.livestreaming.widget.video.btn;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taldazo.jyg.livestreaming.R;

public class ProgressVideoView extends View {
  //最大时间
  private long mTime = 5;
  //当前进度
  private float mCurrentProgress;
  //进度条宽度
  private float mProgressW;
  //进度条颜色
  private int mProgressColor;
  private Paint mProgressCirclePaint;
  //视图的宽高
  private int mWidth;
  private int mHeight;
  private ValueAnimator mProgressAni;
  private Bitmap viewSrc;
  /**
   * True once the animator has been started, so later presses resume it instead of restarting it
   * from zero.
   */
  private boolean animaState;
  private boolean isPressed;
  private boolean isFinish;        //判断是否走完进度

  public ProgressVideoView(Context context) {
    super(context);
    init(context, null);
  }

  public ProgressVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public ProgressVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public interface ProgressListener {

    //开始
    void onStart();

    //取消
    void cancel();

    //暂停
    void onPause();

    //恢复
    void onResume();

    //完成
    void onFinish();

    //已完成
    void hasFinished();
  }

  private ProgressListener progressListener;

  public void setProgressListener(ProgressListener progressListener) {
    this.progressListener = progressListener;
  }

  private void init(Context context, AttributeSet attr) {
    TypedArray a = context.obtainStyledAttributes(attr, R.styleable.ProgressVideoView);
    // Falls back to 10 seconds when the attribute is absent; the animator duration is this value
    // times 1000 ms.
    mTime = a.getInt(1, 10);
    mProgressW = a.getDimension(4, 12);
    mProgressColor = a.getColor(3, Color.parseColor("#6ABF66"));
    int resourceId = a.getResourceId(0, R.mipmap.ic_launcher_round);
    viewSrc = BitmapFactory.decodeResource(getResources(), resourceId);
    a.recycle();

    mProgressCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mProgressCirclePaint.setColor(mProgressColor);
    //动画初始化
    mProgressAni = ValueAnimator.ofFloat(0, 360);
    mProgressAni.setDuration(mTime * 1000);
    mProgressAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        Log.e("onAnimationUpdate", "value" + animation.getAnimatedValue());
        Log.e("onAnimationUpdate", "fraction" + animation.getAnimatedFraction());
        mCurrentProgress = (float) animation.getAnimatedValue();
        invalidate();
      }
    });
    mProgressAni.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (progressListener != null && isPressed) {
          isPressed = false;
          isFinish = true;
          progressListener.onFinish();
          mCurrentProgress = 0;
          invalidate();
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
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
    Log.e("onAnimationUpdate", "onDraw");
    // While pressed, the bitmap is scaled into a square inset by the stroke width, using mWidth
    // for both sides; for example, a width of 200 and a stroke of 12 gives a box from 12 to 188.
    // When not pressed, the bitmap is drawn at its own size from the top-left corner, with no arc.
    if (isPressed) {
      Rect srcRect = new Rect(0, 0, viewSrc.getWidth(), viewSrc.getHeight());
      Rect desRect = new Rect((int) mProgressW, (int) mProgressW,
          (int) (mWidth - mProgressW), (int) (mWidth - mProgressW));
      canvas.drawBitmap(viewSrc, srcRect, desRect, null);
      drawProgress(canvas);
    } else {
      canvas.drawBitmap(viewSrc, 0, 0, null);
    }
  }

  private void drawProgress(Canvas canvas) {
    Log.e("onAnimationUpdate", "drawProgress");
    mProgressCirclePaint.setStrokeWidth(mProgressW);
    mProgressCirclePaint.setStyle(Paint.Style.STROKE);
    // The start angle of -90 puts the arc's origin at twelve o'clock and it grows clockwise; a
    // progress of 180 draws the right half of the circle.
    canvas.drawArc(new RectF(mProgressW, mProgressW, mWidth - mProgressW, mWidth - mProgressW)
        , -90, mCurrentProgress, false, mProgressCirclePaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        isPressed = true;
        mHandler.sendEmptyMessage(1);
        // Returning true on ACTION_DOWN makes the view receive the later UP or CANCEL events of
        // the same gesture.
        return true;
      case MotionEvent.ACTION_UP:
        isPressed = false;
        mHandler.sendEmptyMessage(2);
        break;
      case MotionEvent.ACTION_CANCEL:
        isPressed = false;
        // Cancel clears every flag, so the next press calls start() and the arc begins again from
        // zero.
        isFinish = false;
        animaState = false;
        mHandler.sendEmptyMessage(3);
        break;
    }
    return super.onTouchEvent(event);
  }

  public void setMaxTime(long mTime) {
    this.mTime = mTime;
    // The time is taken in seconds and converted to milliseconds for the animator.
    mProgressAni.setDuration(this.mTime * 1000);
  }

  public void setCurrentPlayTime(long currentPlayTime) {
    // Seeks the animator to a point given in seconds, converted to milliseconds.
    mProgressAni.setCurrentPlayTime(currentPlayTime * 1000);
  }

  public void setProgressColor(int colorRes) {
    mProgressColor = ContextCompat.getColor(getContext(), colorRes);
    mProgressCirclePaint.setColor(mProgressColor);
    invalidate();        //更新画面
  }


  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        //手指按下，开始动画
        case 1:
          if (!isFinish) {
            // The first press starts the animator; a later press after a pause resumes it from
            // where it stopped.
            if (!animaState) {
              animaState = true;
              mProgressAni.start();
              if (progressListener != null)
                progressListener.onStart();
            } else {
              mProgressAni.resume();
              if (progressListener != null)
                progressListener.onResume();
            }
          } else {
            if (progressListener != null)
              progressListener.hasFinished();
          }
          break;
        //手指抬起，停止动画，中断吧
        case 2:
          if (!isFinish) {
            // Pausing keeps the progress value, but the redraw shows only the plain bitmap,
            // because isPressed is already false.
            mProgressAni.pause();
            invalidate();
            if (progressListener != null)
              progressListener.onPause();
          }
          break;
        case 3:
          // Cancelling stops the animator without changing mCurrentProgress, so the arc only
          // redraws from zero after start() runs again.
          mProgressAni.cancel();
          if (progressListener != null)
            progressListener.cancel();
          break;
      }
    }
  };
}
