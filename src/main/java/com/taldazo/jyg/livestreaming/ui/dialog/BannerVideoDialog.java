/*
 * Plays one looping banner video full-screen with the PLVideoView player. The path comes from the
 * constructor or, after recreation through the no-argument constructor, from the "videoPath"
 * argument. convertView starts playback at once. A tap on the video pauses it and reveals the play
 * icon, the play icon resumes, and dismissing pauses the player.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pili.pldroid.player.widget.PLVideoView;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;

public class BannerVideoDialog extends BaseDialog {
    private PLVideoView mVideoView;

    public static BannerVideoDialog newInstance(String url) {
        BannerVideoDialog tipDialog = new BannerVideoDialog(url);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", true);
        bundle.putString("videoPath", url);
        tipDialog.setArguments(bundle);
        return tipDialog;
    }

    /**
     * Needed so the framework can recreate the fragment; the path is then recovered from arguments
     * in convertView.
     */
    public BannerVideoDialog() {
    }

    public BannerVideoDialog(String videoPath){
        this.videoPath = videoPath;
    }

    private String videoPath;

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        ImageView cover = holder.getView(R.id.ivPic);
        ImageView ivReturn = holder.getView(R.id.ivReturn);
        ImageView ivPlay = holder.getView(R.id.ivPlay);
        mVideoView = holder.getView(R.id.mVideoView);
        mVideoView.setCoverView(cover);
        mVideoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT);
        // Falls back to arguments only when the constructor left the path null, so both creation
        // routes end with the same value.
        if (videoPath == null && getArguments() != null) {
            videoPath = getArguments().getString("videoPath");
        }
        mVideoView.setVideoPath(videoPath);
        mVideoView.setLooping(true);
        mVideoView.start();

        ivReturn.setOnClickListener(v -> {
            dismiss();
        });

        ivPlay.setOnClickListener(v -> {
            mVideoView.start();
        });
        mVideoView.setOnTouchListener((v, event) -> {
            //按下时消费事件，抬起时暂停播放
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true for ACTION_DOWN makes the view go on to receive the matching
                    // ACTION_UP.
                    return true;
                case MotionEvent.ACTION_UP:
                    // Pauses when the player is playing, and also whenever the play icon is
                    // hidden, even if the player reports it is not playing.
                    if (mVideoView.isPlaying() || ivPlay.getVisibility() == View.GONE) {
                        mVideoView.pause();
                        ivPlay.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            return false;
        });

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The view is still null if the dialog is dismissed before convertView ran.
        if (mVideoView != null){
            mVideoView.pause();
        }

    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_banner_video;
    }


}
