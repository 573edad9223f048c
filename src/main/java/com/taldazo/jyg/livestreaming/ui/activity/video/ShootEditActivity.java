/*
 * Video editing screen: it receives a recorded file path in its launch intent, plays it through
 * the short video editor on a GL preview, and lets the user seek with a frame strip and pick a
 * built-in filter. A 50 ms timer keeps the frame strip scrolled to the playback position while
 * playing, and a local Idle/Playing/Paused state decides whether the editor is started, resumed,
 * paused or stopped. Tapping the menu text saves the edited video with the encode settings built
 * in initSetting. The save callbacks close the progress dialog and, on success, open the submit
 * screen with the saved path and isVideo set to 1. initSetting reads filePath, so init() must have
 * run before initView().
 */
package com.taldazo.jyg.livestreaming.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.video.FilterListAdapter;
import com.taldazo.jyg.livestreaming.ui.dialog.CustomProgressDialog;
import com.taldazo.jyg.livestreaming.utils.Config;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;
import com.taldazo.jyg.livestreaming.widget.video.edit.FrameListView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频编辑
 */
public class ShootEditActivity extends BasicActivity implements PLVideoSaveListener {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.preview)
    GLSurfaceView preview;
    @BindView(R.id.frame_list_view)
    FrameListView frameListView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    //进度
    private CustomProgressDialog progressDialog;
    //滤镜
    private FilterListAdapter adapter;
    /**
     * Last filter picked in the list; onResume passes it to the editor again, and it stays null
     * until the user selects one.
     */
    private String mSelectedFilter;
    //播放器状态
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }
    //参数
    private String filePath;
    private Timer mScrollTimer;
    private TimerTask mScrollTimerTask;
    /**
     * Starting at Idle makes the first startPlayback() call the editor's startPlayback rather than
     * resumePlayback.
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    private PLShortVideoEditor mShortVideoEditor;

    /**
     * The "path" key here must match the key read in init().
     */
    public static void newIntent(Context context, String filePath) {
        Intent intent = new Intent(context, ShootEditActivity.class);
        Bundle b = new Bundle();
        b.putString("path", filePath);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the remembered filter again before playback starts, so the chosen filter is in
        // effect whenever the screen comes back.
        mShortVideoEditor.setBuiltinFilter(mSelectedFilter);
        startPlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stopPlayback sets the state to Idle, so the next onResume restarts playback from scratch
        // instead of resuming.
        stopPlayback();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shoot_edit;
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    @Override
    protected void init() {
        // requireNonNull throws if the activity was started without extras; a bundle that lacks
        // the "path" key still yields null here.
        filePath = Objects.requireNonNull(getIntent().getExtras())
                .getString("path");
    }

    @OnClick({R.id.tvMenu, R.id.ivPlay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMenu:
                // The dialog shown here is dismissed by each of the success, failure and cancel
                // callbacks.
                progressDialog.show();
                mShortVideoEditor.save();
                break;
            case R.id.ivPlay:
                // Toggle: Playing pauses; Idle and Paused both go through startPlayback, which
                // picks start or resume.
                if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
                break;
        }
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> finish());
        ViewGroup.LayoutParams layoutParams = toolBar.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).topMargin = StatusUtils.getStatusBarHeight(mContext);
        toolBar.setLayoutParams(layoutParams);
        progressDialog = new CustomProgressDialog(this);
        // initSetting must come first because initAdapter reads the filter list from
        // mShortVideoEditor, which initSetting creates.
        initSetting();
        initAdapter();
    }

    /**
     * 初始化配置
     */
    private void initSetting() {
        //设置视频编辑配置
        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(filePath);
        setting.setDestFilepath(Config.EDITED_FILE_PATH);
        setting.setGifPreviewEnabled(false);
        //设置视频编码配置
        PLVideoEncodeSetting encodeSetting = new PLVideoEncodeSetting(mContext);
        encodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_1088P_2);
        // 4096 * 1000 = 4,096,000 bits per second.
        encodeSetting.setEncodingBitrate(4096 * 1000);
        encodeSetting.setEncodingFps(25);
        encodeSetting.setHWCodecEnabled(true);
        // 初始化短视频编辑器
        mShortVideoEditor = new PLShortVideoEditor(preview);
        mShortVideoEditor.setVideoEditSetting(setting);
        mShortVideoEditor.setVideoEncodeSetting(encodeSetting);
        mShortVideoEditor.setVideoSaveListener(this);
        frameListView.setVideoPath(filePath);
        // Dragging the frame strip pauses active playback first, so the timer stops scrolling the
        // strip, and then seeks the editor to the dragged time, cast to int.
        frameListView.setOnVideoFrameScrollListener(time -> {
            if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                pausePlayback();
            }
            mShortVideoEditor.seekTo((int) time);
        });
        initTimerTask();
    }

    //初始化定时
    private void initTimerTask() {
        // The TimerTask runs on the Timer's own background thread, so all view and editor work is
        // posted to the UI thread.
        mScrollTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Only scrolls while Playing; when paused or stopped the strip stays where the
                    // user left it.
                    if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                        int currentPosition = mShortVideoEditor.getCurrentPosition();
                        frameListView.scrollToTime(currentPosition);
                    }
                });
            }
        };
        mScrollTimer = new Timer();
        // First run after 50 ms, then every 50 ms, about 20 strip updates per second, until
        // onDestroy cancels the timer.
        mScrollTimer.schedule(mScrollTimerTask, 50, 50);
    }

    private void initAdapter() {
        //设置滤镜资源
        adapter = new FilterListAdapter(mShortVideoEditor.getBuiltinFilterList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setFilterAdapterListener(selectedFilter -> {
            mSelectedFilter = selectedFilter;
            mShortVideoEditor.setBuiltinFilter(mSelectedFilter);
        });
    }

    /**
     * 开始播放
     */
    private void startPlayback() {
        // When already Playing neither branch runs, so the editor is untouched and only the icon
        // is set again.
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.startPlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        }
        ivPlay.setImageResource(R.mipmap.btn_pause);
    }

    /**
     * 停止播放
     */
    private void stopPlayback() {
        // Called unconditionally, even from Paused or Idle, and always leaves the state at Idle.
        mShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
        ivPlay.setImageResource(R.mipmap.btn_play);
    }

    /**
     * 暂停播放
     */
    private void pausePlayback() {
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
        ivPlay.setImageResource(R.mipmap.btn_play);
    }

    @Override
    public void onSaveVideoSuccess(String s) {
        // The editor's save callbacks are wrapped in runOnUiThread so the dialog and the
        // navigation run on the main thread.
        runOnUiThread(() -> {
            progressDialog.dismiss();
            // filePath now holds the output path; this activity is not finished here and is closed
            // later from the submit screen.
            filePath = s;
            SubmitShootActivity.newIntent(mContext, filePath, 1);
        });
    }

    @Override
    public void onSaveVideoFailed(int i) {
        runOnUiThread(() -> {
            progressDialog.dismiss();
            // The editor's numeric error code is appended to the toast text.
            toastShort("拼接视频段失败: " + i);
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        runOnUiThread(() -> progressDialog.dismiss());
    }

    @Override
    public void onProgressUpdate(float v) {
        // v is treated as a fraction of the save: for example 0.37 * 100 = 37 after the int cast.
        runOnUiThread(() -> progressDialog.setProgress((int) (v * 100)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops the 50 ms task, which would otherwise keep posting to a
        // destroyed activity.
        if (mScrollTimer != null) {
            mScrollTimer.cancel();
            mScrollTimer = null;
        }
        if (mScrollTimerTask != null) {
            mScrollTimerTask.cancel();
            mScrollTimerTask = null;
        }
    }
}
