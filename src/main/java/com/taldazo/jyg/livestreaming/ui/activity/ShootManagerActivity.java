/*
 * Shows one posted work, a looping video or a still picture, with its author, time, play count and
 * title, and lets the owner delete it. Callers open it through newIntent or newIntentResult, which
 * pack the work's data into extras. init copies those extras into fields, and initView reads the
 * fields to fill the header and choose the video or picture branch. The player, ivPlay and
 * progressBar share playback state through the listeners set in initVideoView. A confirmed delete
 * calls the server and, on success, returns RESULT_OK to the caller and closes the screen.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.request.base.Request;
import com.pili.pldroid.player.widget.PLVideoView;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

/**
 * 作品信息
 */
public class ShootManagerActivity extends BasicActivity {


    @BindView(R.id.mVideoView)
    PLVideoView mVideoView;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.loadingView)
    LinearLayout loadingView;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvPlayNumb)
    TextView tvPlayNumb;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvCtime)
    TextView tvCtime;
    private String path; //视频或者图片的路径
    private String id; //视频的id
    private String avatar; //作品头像
    private String nick; //作品昵称
    private String videoName; //作品主题
    private long time; //上传时间
    private int numb; //视频播放次数
    private int isVideo;//是否是视频:1：视频，其他：图片；
    private boolean other;//是否是其他用户的作品，如果是则不可以删除


    /**
     * Starts the screen for a result, so the caller learns of a deletion through RESULT_OK. No
     * "other" extra is put here, so init reads it as false and the delete button stays visible.
     */
    public static void newIntentResult(Activity context, int requestCode, String _path, String id,
                                       String avatar, String nick, String videoName, long time, int numb, int isVideo) {

        Intent intent = new Intent(context, ShootManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", _path);
        bundle.putString("avatar", avatar);
        bundle.putString("nick", nick);
        bundle.putString("videoName", videoName);
        bundle.putLong("time", time);
        bundle.putInt("numb", numb);
        bundle.putInt("isVideo", isVideo);
        bundle.putString("id", id);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen without a result and passes the other flag through, so another user's work
     * opens without the delete button.
     */
    public static void newIntent(Context context, String _path, String id,
                                 String avatar, String nick, String videoName, long time, int numb, boolean other, int isVideo) {

        Intent intent = new Intent(context, ShootManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", _path);
        bundle.putString("avatar", avatar);
        bundle.putString("nick", nick);
        bundle.putLong("time", time);
        bundle.putInt("numb", numb);
        bundle.putInt("isVideo", isVideo);
        bundle.putString("id", id);
        bundle.putString("videoName", videoName);
        bundle.putBoolean("other", other);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Missing string keys fall back to an empty string and missing numbers to 0. With no
        // extras at all, the fields keep their defaults: null strings, 0 and false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            path = bundle.getString("path", "");
            avatar = bundle.getString("avatar", "");
            nick = bundle.getString("nick", "");
            id = bundle.getString("id", "");
            videoName = bundle.getString("videoName", "");
            time = bundle.getLong("time");
            numb = bundle.getInt("numb");
            isVideo = bundle.getInt("isVideo");
            other = bundle.getBoolean("other");
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_shoot_manager;
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    @Override
    protected void initView() {

        GlideUtils.setBackgroudCircle(ivAvatar, avatar);
        tvNick.setText(nick);
        // The friendly time text gets a leading hyphen: "-" followed by whatever
        // DateTimeUtil.formatFriendly returns for time.
        tvCtime.setText(String.format("-%s", DateTimeUtil.formatFriendly(time)));
        tvPlayNumb.setText(String.valueOf(numb));
        tvContent.setText(videoName);

        if (other) {
            ivDelete.setVisibility(View.GONE);
        }

        // Only isVideo == 1 builds the player. Any other value, including 0 from a missing extra,
        // treats path as an image and hides the progress bar and play button.
        if (isVideo == 1) {
            initVideoView();
        } else {
            progressBar.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            ivPic.setVisibility(View.VISIBLE);
            GlideUtils.setBackgroud(ivPic, path);
        }

    }

    private void initVideoView() {
        /**
         * 1.设置加载指示器
         * 2.设置封面
         * 3.添加播放路径
         * 4.设置循环
         * 5.开始播放
         */
        mVideoView.setBufferingIndicator(loadingView);
        // ivPic acts as the cover until video frames arrive, and the player shows loadingView
        // while it buffers.
        mVideoView.setCoverView(ivPic);
        mVideoView.setDisplayAspectRatio(2);
        mVideoView.setVideoPath(path);
        mVideoView.setLooping(true);

        // Each info event hides the play button once playback runs and sets progressBar to the
        // elapsed percentage.
        mVideoView.setOnInfoListener((what, extra) -> {
            if (mVideoView.isPlaying()) {
                ivPlay.setVisibility(View.GONE);
            }
            long duration = mVideoView.getDuration();
            if (duration > 0) {
                // Multiplying by 100L before dividing keeps the sum in long and avoids truncating
                // to 0. For example, position 15000 of duration 60000 gives 1500000 / 60000 = 25.
                // The duration > 0 check above avoids dividing by zero before the length is known.
                int progress = (int) (mVideoView.getCurrentPosition() * 100L / duration);
                progressBar.setProgress(progress);
            }

        });


        mVideoView.setOnTouchListener((view, motionEvent) -> {
            int action = motionEvent.getAction();
            // Consuming ACTION_DOWN makes the view receive the matching ACTION_UP; returning false
            // here would drop the rest of the gesture.
            if (action == MotionEvent.ACTION_DOWN) {
                return true;

            } else if (action == MotionEvent.ACTION_UP) {
                // A tap pauses when the player reports playing, or when the play button is hidden,
                // which covers the moment before isPlaying turns true. The play button then
                // reappears so its click can resume playback.
                if (mVideoView.isPlaying() || ivPlay.getVisibility() == View.GONE) {
                    mVideoView.pause();
                    ivPlay.setVisibility(View.VISIBLE);
                }
                return false;

            }
            return false;
        });

        ivPlay.setOnClickListener(view -> {
            mVideoView.start();
        });

        //开始播放
        mVideoView.start();
    }

    @OnClick({R.id.ivDelete, R.id.ivShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ivDelete:
                // Asks for confirmation in a dialog. Cancel only dismisses it; confirm dismisses
                // it first and then sends the delete request.
                DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_exit, 60, (holder, dialog) -> {
                    holder.setText(R.id.tvContent, "确认删除该作品？");
                    holder.getView(R.id.tvCancel).setOnClickListener(v1 -> dialog.dismiss());
                    holder.getView(R.id.tvConfirm).setOnClickListener(v1 -> {
                        dialog.dismiss();
                        videoDelete();
                    });
                });
                break;
        }
    }

    private void videoDelete() {
        // Deletes by the id extra. The loading indicator appears in onStart and is hidden in
        // onFinish.
        ApiUtils.videoDelete(id, new AbsPostJsonStringCb(){

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String t, String msg) {

                // Hands back the original intent with RESULT_OK, so a caller that used
                // newIntentResult receives the deletion in onActivityResult.
                setResult(RESULT_OK, getIntent());
                finish();

            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }


    /**
     * Stops the looping player and releases it when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }
}
