/*
 * Runs a camera screen that records video in sections or takes still photos through the
 * short-video recorder, with a progress bar for the sections. initView pushes the status-bar
 * offset and then builds the camera, microphone, encoder, beauty and record settings, prepares the
 * recorder on the GL surface and starts orientation tracking. The center button either begins and
 * ends a section or captures a frame to a JPEG. A finished section pushes cumulative durations
 * onto two stacks that feed the progress bar breakpoints. The finish button concatenates the
 * sections behind a progress dialog, and recorder callbacks update recordTime, undo deleted
 * sections and open the edit screen once saving succeeds. The recorder is created in initSetting,
 * so the lifecycle overrides and the click handler rely on initView having run.
 */
package com.taldazo.jyg.livestreaming.ui.activity.video;

import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.ui.dialog.CustomProgressDialog;
import com.taldazo.jyg.livestreaming.utils.Config;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;
import com.taldazo.jyg.livestreaming.widget.video.FocusIndicator;
import com.taldazo.jyg.livestreaming.widget.video.RecordSettings;
import com.taldazo.jyg.livestreaming.widget.video.SectionProgressBar;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Stack;

/**
 * Implements the three recorder listener interfaces, so record state, concat/save progress and
 * focus events are all reported back to this same instance.
 */
public class ShootActivity extends BasicActivity implements PLRecordStateListener, PLVideoSaveListener, PLFocusListener {


    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.record_progressbar)
    SectionProgressBar mSectionProgressBar;
    @BindView(R.id.surfaceView)
    GLSurfaceView surfaceView;
    @BindView(R.id.ivFanzhuan)
    ImageView ivFanzhuan;
    @BindView(R.id.relFanzhuan)
    LinearLayout relFanzhuan;
    @BindView(R.id.ivShanguang)
    ImageView ivShanguang;
    @BindView(R.id.relShanGuang)
    LinearLayout relShanGuang;
    @BindView(R.id.relMeiyan)
    LinearLayout relMeiyan;
    @BindView(R.id.ivCenter)
    ImageView ivCenter;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivFinish)
    ImageView ivFinish;
    @BindView(R.id.relCaijian)
    LinearLayout relCaijian;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.relRight)
    LinearLayout relRight;

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the recorder that initSetting created; a null recorder here would throw.
        mShortVideoRecorder.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the recorder while the screen is not in the foreground.
        mShortVideoRecorder.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder; afterwards no recorder call made from this activity is valid.
        mShortVideoRecorder.destroy();
        // Stops sensor callbacks so onOrientationChanged no longer writes rotation metadata after
        // teardown.
        mOrientationListener.disable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null, and the @OnClick handler is not wired, until this bind
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        // Layout resource handed to the base class; it must contain every view id bound below.
        return R.layout.activity_shoot;
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    @Override
    protected void initView() {
        // The cast requires ivClose's parent to be a ConstraintLayout. Setting the top margin to
        // the status bar height keeps the close icon below the status bar.
        ConstraintLayout.LayoutParams params= (ConstraintLayout.LayoutParams) ivClose.getLayoutParams();
        params.topMargin = StatusUtils.getStatusBarHeight(mContext);
        ivClose.setLayoutParams(params);
        // initSetting must come first, because the dialog's cancel listener calls the recorder it
        // creates.
        initSetting();
        initProgressDialog();
    }

    /**
     * Builds every setting object, prepares the recorder with them and installs the tap-to-focus
     * and orientation listeners.
     */
    private void initSetting() {
        // 1. 设置摄像头采集相关参数
        cameraSetting = new PLCameraSetting();
        cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);//设置使用前置摄像头
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);//设置比例
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1080P);//设置预览分辨率

        // 2. 设置麦克风采集相关参数
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();

        // 3. 视频编码相关参数
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(mContext);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_1088P_2);
        // 4096 * 1000 = 4,096,000 bits per second.
        videoEncodeSetting.setEncodingBitrate(4096 * 1000);
        videoEncodeSetting.setEncodingFps(25); // 设置帧率
        videoEncodeSetting.setHWCodecEnabled(true);

        // 4. 音频编码相关参数
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);

        // 5.设置美颜相关参数
        faceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);

        // 6. 设置录制相关参数
        recordSetting = new PLRecordSetting();

        // MAX_TIME is 1 * 60 * 1000 = 60,000 ms, which caps the total length of all sections
        // together.
        recordSetting.setMaxRecordDuration(MAX_TIME);

        recordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);
        // The path is built once as "<dir>/record<millis>.mp4", so every concatenation in this
        // activity's lifetime targets that same file.
        recordSetting.setVideoFilepath(String.format("%s/record%s.mp4", Config.VIDEO_STORAGE_DIR, System.currentTimeMillis()));

        // 7. 根据以上参数设置 PLShortVideoRecorder 实例
        mShortVideoRecorder = new PLShortVideoRecorder();
        // Both listeners are registered before prepare, so no early state or focus callback is
        // missed.
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);

        //设置首个记录点
        mSectionProgressBar.setFirstPointTime(3 * 1000);
        //准备
        mShortVideoRecorder.prepare(surfaceView, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, faceBeautySetting, recordSetting);

        // The same speed entry goes to the recorder and to the progress bar, so the bar advances
        // at the rate the recorder records.
        mShortVideoRecorder.setRecordSpeed(RecordSettings.RECORD_SPEED_ARRAY[2]);

        mSectionProgressBar.setProceedingSpeed(RecordSettings.RECORD_SPEED_ARRAY[2]);

        //设置总时间
        mSectionProgressBar.setTotalTime(this, recordSetting.getMaxRecordDuration());

        //设置触摸事件
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Stores the indicator's top-left corner so its center lands on the tap. For
                // example, a tap at (500, 800) with a 100x100 indicator gives (450, 750).
                // onManualFocusStart applies these values later.
                mFocusIndicatorX = (int) e.getX() - mFocusIndicator.getWidth() / 2;
                mFocusIndicatorY = (int) e.getY() - mFocusIndicator.getHeight() / 2;
                // The indicator's size is passed as the focus area, centered on the tap point.
                mShortVideoRecorder.manualFocus(mFocusIndicator.getWidth(), mFocusIndicator.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }
        });

        surfaceView.setOnTouchListener((view, event) -> {
            mGestureDetector.onTouchEvent(event);
            // Returning true consumes every touch on the surface, so the detector receives the
            // whole down/up sequence it needs to report a single tap.
            return true;
        });

        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {

                int rotation = getScreenRotation(orientation);


                // Rotation metadata changes only while nothing has been recorded and no section is
                // open. Every section therefore shares the rotation in effect before the first one
                // began.
                if (!mSectionProgressBar.isRecorded() && !mSectionBegan) {
                    videoEncodeSetting.setRotationInMetadata(rotation);
                }
            }
        };

        // On devices without an orientation sensor the listener stays disabled and the encoder
        // keeps its default rotation.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
    }

    /**
     * Maps sensor degrees to one of four rotations, shifted by 90 when the screen is not in
     * portrait. Buckets: [45,135) gives 90/180, [135,225) gives 180/270, [225,315) gives 270/0,
     * and anything else gives 0/90. The last case includes 315–359, 0–44 and the -1 reported for
     * an unknown orientation. Example: 100 degrees gives 90 in portrait and 180 otherwise.
     */
    private int getScreenRotation(int orientation) {
        int rotation = 0;
        int orientationPortrait = 1;
        int oritation = getResources().getConfiguration().orientation;
        // A configuration orientation of 1 is Configuration.ORIENTATION_PORTRAIT.
        boolean flag = oritation == 1;
        orientationPortrait = flag ? 1 : 0;
        if (orientation < 315 && orientation >= 45) {
            if (orientation >= 45 && orientation < 135) {
                rotation = orientationPortrait != 0 ? 90 : 180;
            } else if (orientation >= 135 && orientation < 225) {
                rotation = orientationPortrait != 0 ? 180 : 270;
            } else {
                rotation = orientationPortrait != 0 ? 270 : 0;
            }

        } else {
            rotation = orientationPortrait != 0 ? 0 : 90;
        }
        return rotation;
    }

    //初始化进度条弹出窗
    private void initProgressDialog() {
        progressDialog = new CustomProgressDialog(this);
        progressDialog.setOnCancelListener(dialog -> {

            // Dismissing the dialog by cancel aborts the concatenation started from the finish
            // button or from onRecordStopped.
            mShortVideoRecorder.cancelConcat();
        });
    }

    /**
     * 录制时间最大值
     */
    private final long MAX_TIME = 1 * 60 * 1000;
    /**
     * Kept as a field so the camera-switch button can record which facing is now active.
     */
    private PLCameraSetting cameraSetting;
    /**
     * Read again later for the duration limit, for whether speed is variable and for the output
     * video path.
     */
    private PLRecordSetting recordSetting;
    private CustomProgressDialog progressDialog;
    /**
     * 录制管理类
     */
    private PLShortVideoRecorder mShortVideoRecorder;
    /**
     * 当前是录制还是拍照
     */
    private boolean cameraType = true;
    /**
     * 当前是前置还是后置摄像头
     * true：后置  false：前置
     */
    private boolean cameraFlag = false;
    /**
     * 当前闪光灯是否开启
     */
    private boolean cameraFlash = false;
    /**
     * 当前美颜是否开启
     */
    private boolean faceBeautyEnable = true;

    /**
     * One shared instance; the beauty toggle mutates it and then pushes it back to the recorder.
     */
    private PLFaceBeautySetting faceBeautySetting;

    @OnClick({R.id.ivCenter, R.id.ivClose, R.id.ivFinish, R.id.ivLeft, R.id.relCaijian, R.id.relFanzhuan, R.id.relMeiyan, R.id.relShanGuang, R.id.ivRight})
    public void onViewClicked(View view) {
        // The ids handled here match the @OnClick list. relCaijian is matched but does nothing.
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.ivLeft:
                // ivLeft flips between video mode (cameraType true) and photo mode. It swaps the
                // center icon, then slides the two buttons by the distance between their left
                // edges.
                if (!cameraType) {
                    cameraType = true;
                    ivCenter.setImageDrawable(getDrawable(R.mipmap.icon_shoot_play));

                    showAnimation(ivCenter.getLeft() - ivLeft.getLeft());
                } else {
                    cameraType = false;
                    ivCenter.setImageDrawable(getDrawable(R.mipmap.icon_video));
                    showAnimation(ivCenter.getLeft() - ivLeft.getLeft());
                }
                break;
            case R.id.ivRight:

                // Logs the exposure compensation range, then removes the last recorded section;
                // onSectionDecreased then rewinds recordTime, the bar and the stacks.
                Log.e("shootnumb", "视频max = " + mShortVideoRecorder.getMaxExposureCompensation() + "min = " + mShortVideoRecorder.getMinExposureCompensation());
                mShortVideoRecorder.deleteLastSection();
                break;
            case R.id.ivCenter:


                // In video mode, the first press opens a section and the second press closes it;
                // isPressed tracks which press comes next.
                if (cameraType) {
                    if (!isPressed) {
                        // recordTime comes from onSectionRecording. Once it reaches 60,000 ms no
                        // further section may begin.
                        if (recordTime >= MAX_TIME) {
                            toastShort("录制完成！！");
                            return;
                        }
                        isPressed = true;
                        //开始
                        ivCenter.setImageDrawable(getDrawable(R.mipmap.icon_shoot_stop));
                        // The mode, delete and finish buttons are hidden while a section is open,
                        // so none of them can act mid-section.
                        ivLeft.setVisibility(View.GONE);
                        ivRight.setVisibility(View.GONE);
                        ivFinish.setVisibility(View.GONE);

                        // Wall-clock start of the section; the end branch subtracts it to get the
                        // section length.
                        mSectionBeginTSMs = System.currentTimeMillis();

                        mShortVideoRecorder.beginSection();
                        // While this is true, onOrientationChanged leaves the rotation metadata
                        // alone.
                        mSectionBegan = true;
                        mSectionProgressBar.setCurrentState(SectionProgressBar.State.START);
                    } else {
                        isPressed = false;

                        ivCenter.setImageDrawable(getDrawable(R.mipmap.icon_shoot_play));
                        ivLeft.setVisibility(View.VISIBLE);
                        ivRight.setVisibility(View.VISIBLE);
                        ivFinish.setVisibility(View.VISIBLE);
                        //结束
                        mShortVideoRecorder.endSection();

                        // Both stacks hold running totals, not per-section lengths. The top is the
                        // total so far, and one pop rewinds exactly one section. Example: top 5000
                        // plus a 3000 ms section pushes 8000.
                        long sectionRecordDurationMs = System.currentTimeMillis() - mSectionBeginTSMs;
                        long totalRecordDuration = mDurationRecordStack.isEmpty() ? 0 : mDurationRecordStack.peek();
                        totalRecordDuration += sectionRecordDurationMs;

                        // Dividing by 1.0 only converts to double; no speed factor is applied, so
                        // both stacks receive equal values.
                        double sectionDuration = sectionRecordDurationMs / 1.0;
                        double totalDurationMs = mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek();
                        totalDurationMs += sectionDuration;

                        mDurationRecordStack.push(new Long(totalRecordDuration));
                        mDurationVideoStack.push(new Double(totalDurationMs));

                        // With a variable speed the bar uses the truncated double total; otherwise
                        // it uses the long total.
                        if (recordSetting.IsRecordSpeedVariable()) {
                            Log.d(TAG, "SectionRecordDuration: " + sectionRecordDurationMs + "; sectionVideoDuration: "
                                    + sectionDuration + "; totalVideoDurationMs: " + totalDurationMs
                                    + "Section count: " + mDurationVideoStack.size());
                            mSectionProgressBar.addBreakPointTime((long) totalDurationMs);
                        } else {
                            mSectionProgressBar.addBreakPointTime(totalRecordDuration);
                        }
                        mSectionProgressBar.setCurrentState(SectionProgressBar.State.PAUSE);
                        mSectionBegan = false;


                    }
                } else {
                    // In photo mode a single frame is captured. A null frame means the capture
                    // failed, and nothing is saved.
                    mShortVideoRecorder.captureFrame(new PLCaptureFrameListener() {
                        @Override
                        public void onFrameCaptured(PLVideoFrame capturedFrame) {
                            if (capturedFrame == null) {
                                Log.e(TAG, "capture frame failed");

                                return;
                            }
                            Log.i(TAG, "captured frame width: " + capturedFrame.getWidth()
                                    + " height: " + capturedFrame.getHeight() + " timestamp: " + capturedFrame.getTimestampMs());
                            FileOutputStream fos = null;
                            try {
                                // The millisecond timestamp is appended directly to
                                // VIDEO_STORAGE_DIR with no separator between them.
                                String filepath = Config.VIDEO_STORAGE_DIR + System.currentTimeMillis() + ".jpg";
                                fos = new FileOutputStream(filepath);
                                Bitmap bitmap = capturedFrame.toBitmap();
                                // JPEG at quality 100, written straight into the open stream.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.close();
                                // filePath and the button visibility change on the UI thread; the
                                // finish button then submits this photo path.
                                runOnUiThread(() -> {
                                    filePath = filepath;
                                    ivRight.setVisibility(View.GONE);
                                    ivFinish.setVisibility(View.VISIBLE);
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
            case R.id.ivFinish:
                // In photo mode the last saved photo path goes to the submit screen, and no
                // concatenation happens.
                if (!cameraType) {

                    SubmitShootActivity.newIntent(mContext, filePath, 0);

                    return;
                }
                // Joins all recorded sections into the configured video path. This activity
                // receives progress and the result through its PLVideoSaveListener callbacks.
                mShortVideoRecorder.concatSections(this);
                progressDialog.show();
                break;
            case R.id.relFanzhuan:

                // Switches the live camera, then mirrors the new facing in cameraSetting and
                // cameraFlag. cameraFlag starts false to match the front camera chosen in
                // initSetting.
                mShortVideoRecorder.switchCamera();

                RotateAnimation animation;
                if (!cameraFlag) {
                    cameraFlag = true;
                    cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
                    animation = new RotateAnimation(0,
                            -180,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                } else {
                    cameraFlag = false;
                    cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);

                    animation = new RotateAnimation(0,
                            180,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                }
                // 500 ms turn; fill-after leaves the icon at its rotated angle.
                animation.setDuration(500);
                animation.setFillAfter(true);
                ivFanzhuan.startAnimation(animation);

                break;
            case R.id.relShanGuang:
                // The flag, the icon and the recorder's flash state are toggled together so they
                // stay in step.
                if (cameraFlash) {
                    cameraFlash = false;
                    ivShanguang.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_shanguang_close));
                    mShortVideoRecorder.setFlashEnabled(false);
                } else {
                    cameraFlash = true;
                    mShortVideoRecorder.setFlashEnabled(true);
                    ivShanguang.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_shanguang));
                }
                break;
            case R.id.relCaijian:

                break;
            case R.id.relMeiyan:
                // Flips the flag, applies it to the shared setting, then hands the setting to the
                // recorder so the change takes effect on the live preview.
                faceBeautyEnable = !faceBeautyEnable;
                faceBeautySetting.setEnable(faceBeautyEnable);
                mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);

                break;
        }
    }

    /**
     * 镜头切换按钮位置移动动画
     */
    private void showAnimation(float animationWidth) {
        // Slides the center and left buttons in opposite directions by animationWidth, in a
        // direction set by the already-flipped cameraType. Example with width 200: when true,
        // center moves from -200 to 0 and left from 200 to 0; when false, center moves from 0 to
        // -200 and left from 0 to 200.
        TranslateAnimation translateAnimation;

        translateAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
                cameraType ? -animationWidth : 0, TranslateAnimation.ABSOLUTE,
                cameraType ? 0 : -animationWidth,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0);
        translateAnimation.setDuration(300);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatCount(0);
        translateAnimation.setRepeatMode(Animation.RESTART);
        // Fill-after only changes where the view is drawn; its layout position stays the same, so
        // getLeft gives the same width on the next toggle.
        translateAnimation.setFillAfter(true);

        TranslateAnimation translateAnimationBack;
        translateAnimationBack = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
                !cameraType ? 0 : animationWidth, TranslateAnimation.ABSOLUTE,
                !cameraType ? animationWidth : 0,
                TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE,
                0);
        translateAnimationBack.setDuration(300);
        translateAnimationBack.setInterpolator(new AccelerateInterpolator());
        translateAnimationBack.setRepeatCount(0);
        translateAnimationBack.setRepeatMode(Animation.RESTART);
        translateAnimationBack.setFillAfter(true);

        // Both animations start together so the two buttons appear to swap places.
        ivCenter.startAnimation(translateAnimation);
        ivLeft.startAnimation(translateAnimationBack);
    }

    //当前是否正在录制
    private boolean isPressed;
    //视频或图片保存路径
    private String filePath;


    @Override
    public void onReady() {
        // onReady, onError and onDurationTooShort only log their event.
        Log.e("camera", "onReady");
    }

    @Override
    public void onError(int i) {
        Log.e("camera", "onError");
    }

    @Override
    public void onDurationTooShort() {
        Log.e("camera", "onDurationTooShort");
    }

    /**
     * True between beginSection and endSection.
     */
    private boolean mSectionBegan = false;
    /**
     * Total recorded duration as last reported by the recorder; compared against the duration
     * limit.
     */
    private long recordTime;
    private long mSectionBeginTSMs;
    /**
     * Cumulative section totals, pushed when a section ends and popped when one is deleted.
     */
    private Stack<Long> mDurationRecordStack = new Stack<>();
    private Stack<Double> mDurationVideoStack = new Stack<>();

    @Override
    public void onRecordStarted() {
        Log.e("camera", "onRecordStarted");
    }

    @Override
    public void onSectionRecording(long l, long l1, int i) {
        // The second argument is stored as the running total that the start check and
        // onRecordStopped compare with the limit.
        recordTime = l1;
    }

    @Override
    public void onRecordStopped() {
        // Every stop sets filePath to the configured video path.
        filePath = recordSetting.getVideoFilepath();
        // Only a stop caused by hitting the duration limit triggers an automatic finish.
        if (recordTime >= recordSetting.getMaxRecordDuration()) {
            runOnUiThread(() -> {
                Log.e("camera", "onRecordStopped");
                if (isPressed) {
                    // Ending an open section through the click handler updates the stacks, bar and
                    // buttons exactly as a manual stop would.
                    onViewClicked(ivCenter);
                }
                // Concatenation then proceeds as if the finish button had been pressed.
                mShortVideoRecorder.concatSections(this);
                progressDialog.show();
            });
        }
    }

    @Override
    public void onSectionIncreased(long l, long l1, int i) {
        Log.e("camera", "onSectionIncreased: l = " + l + " ll = " + l1 + " i = " + i);
    }

    @Override
    public void onSectionDecreased(long l, long l1, int i) {
        Log.e("camera", "onSectionDecreased: l = " + l + " ll = " + l1 + " i = " + i);
        // Rewinds recordTime and removes one bar breakpoint and one entry from each stack, keeping
        // them aligned with the remaining sections. The isEmpty checks avoid an
        // EmptyStackException.
        recordTime = l1;
        mSectionProgressBar.removeLastBreakPoint();
        if (!mDurationVideoStack.isEmpty()) {
            mDurationVideoStack.pop();
        }
        if (!mDurationRecordStack.isEmpty()) {
            mDurationRecordStack.pop();
        }
    }

    @Override
    public void onRecordCompleted() {
        Log.e("camera", "onRecordCompleted");

    }

    @Override
    public void onSaveVideoSuccess(String path) {
        // Closes the dialog and opens the edit screen with the concatenated file path.
        runOnUiThread(() -> {
            progressDialog.dismiss();

            filePath = path;

            ShootEditActivity.newIntent(mContext, filePath);
        });
    }

    @Override
    public void onProgressUpdate(float progress) {
        // Progress in the range 0 to 1 is scaled to a percentage; for example, 0.42 becomes 42.
        runOnUiThread(() -> progressDialog.setProgress((int) (100 * progress)));

    }

    @Override
    public void onSaveVideoFailed(int error) {
        runOnUiThread(() -> {
            progressDialog.dismiss();
            // Shows the recorder's error code in the toast text.
            toastShort("拼接视频段失败: " + error);
        });

    }

    @Override
    public void onSaveVideoCanceled() {
        runOnUiThread(() -> progressDialog.dismiss());
    }

    /**
     * Top-left offsets computed from the last tap; they are written into the indicator's margins
     * when manual focus starts.
     */
    private int mFocusIndicatorX;
    private int mFocusIndicatorY;

    @BindView(R.id.focus_indicator)
    FocusIndicator mFocusIndicator;
    private GestureDetector mGestureDetector;
    private OrientationEventListener mOrientationListener;


    @Override
    public void onManualFocusStart(boolean b) {
        if (b) {
            Log.i(TAG, "manual focus begin success");

            // The cast requires the indicator's parent to be a FrameLayout. The margins place the
            // indicator centered on the tapped point.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFocusIndicator.getLayoutParams();
            params.leftMargin = mFocusIndicatorX;
            params.topMargin = mFocusIndicatorY;
            mFocusIndicator.setLayoutParams(params);
            mFocusIndicator.focus();
        } else {
            // A false start means manual focus is not available, so the indicator is reset.
            mFocusIndicator.focusCancel();
            Log.i(TAG, "manual focus not supported");
        }
    }

    @Override
    public void onManualFocusStop(boolean b) {
        Log.i(TAG, "manual focus end result: " + b);
        // The indicator shows success or failure according to the focus result.
        if (b) {
            mFocusIndicator.focusSuccess();
        } else {
            mFocusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        Log.i(TAG, "manual focus canceled");
        // The indicator is reset when focusing is cancelled.
        mFocusIndicator.focusCancel();
    }

    @Override
    public void onAutoFocusStart() {
        // Auto focus start and stop are only logged; the indicator is not moved.
        Log.i(TAG, "auto focus start");
    }

    @Override
    public void onAutoFocusStop() {
        Log.i(TAG, "auto focus stop");
    }

}
