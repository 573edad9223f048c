/*
 * Displays one banner entry from a serialized BannerBean argument, either as a still image or as a
 * looping video with a cover image and a play button. onAttach restores the bean, and initView
 * picks the image or video layout; for video it also sets up the player and its listeners.
 * Playback follows taps on the cover, the play button and the video itself, and follows the
 * lifecycle: hiding the page or stopping it pauses, resuming restarts a video the user started
 * from the cover, and destroying stops it. The isInit flag keeps visibility changes away from
 * views that are not bound yet.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

import java.io.Serializable;

public class GoodsBannerFragment extends BasicFragment {


    @BindView(R.id.plVideoView)
    PLVideoView mVideoView;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.relPalyer)
    RelativeLayout relPalyer;
    private BannerBean bannerBean;
    /**
     * Set when the user starts the video by tapping the cover. onResume restarts playback only
     * when it is true, and onDestroy clears it.
     */
    private boolean isPlay;
    /**
     * True once initView has run past its null check, so the bean and views are usable.
     */
    private boolean isInit;

    public static GoodsBannerFragment newInstance(BannerBean bean) {
        GoodsBannerFragment fragment = new GoodsBannerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (isInit) {
                if (bannerBean.isVideo() && bannerBean.getVideoPath() != null && !TextUtils.isEmpty(bannerBean.getVideoPath())) {
                    mVideoView.pause();
                    ivPlay.setVisibility(View.VISIBLE);
                } else {
                    ivPlay.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        bannerBean = getArguments() != null ? (BannerBean) getArguments().getSerializable("bean") : null;
    }

    @Override
    public void initView() {
        // With no bean nothing is bound and isInit stays false, so setUserVisibleHint skips all
        // view work.
        if (bannerBean == null) return;
        // A banner counts as video only when it is flagged as video and has a non-empty path;
        // anything else is shown as an image.
        if (bannerBean.isVideo() && bannerBean.getVideoPath() != null && !TextUtils.isEmpty(bannerBean.getVideoPath())) {
            // For video, the same image serves as the player's cover.
            GlideUtils.setBackgroud(ivPic, bannerBean.getPath(), R.mipmap.icon_goods_loading);
            relPalyer.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            initVideoView();
        } else {
            relPalyer.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            GlideUtils.setBackgroud(ivPic, bannerBean.getPath(), R.mipmap.icon_goods_loading);
        }
        // Tapping the picture starts the player and records isPlay for onResume.
        ivPic.setOnClickListener(v -> {
            mVideoView.start();
            isPlay = true;
        });
        isInit = true;
    }

    private void initVideoView() {
        mVideoView.setCoverView(ivPic);
        mVideoView.setDisplayAspectRatio(2);
        mVideoView.setVideoPath(bannerBean.getVideoPath());
        // The clip restarts from the beginning when it ends.
        mVideoView.setLooping(true);

        AVOptions options = new AVOptions();
        // The player cache sits under ShortVideo on external storage. Its extension is ".mp4".
        String filepath = Environment.getExternalStorageDirectory() + "/ShortVideo/";
        options.setString("cache-dir", filepath);
        String name = ".mp4";
        options.setString("cache-ext", name);
        mVideoView.setAVOptions(options);
        // Unlike a tap on the cover, this does not set isPlay.
        ivPlay.setOnClickListener(v -> {
            mVideoView.start();
        });
        mVideoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int code, int i) {
                if (mVideoView.isPlaying()) {
                    ivPic.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                }
            }
        });
        mVideoView.setOnTouchListener((view, motionEvent) -> {
            // DOWN is consumed so the view keeps receiving the gesture and gets the matching UP.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    // On release, the video pauses and the play button appears if it is playing or
                    // the button is hidden. UP then drops out of the switch and returns false.
                    if (mVideoView.isPlaying() || ivPlay.getVisibility() == View.GONE) {
                        mVideoView.pause();
                        ivPlay.setVisibility(View.VISIBLE);
                    }
                }
            }
            return false;
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_goods_banner;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a video the user started by tapping the cover.
        if (isPlay) mVideoView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, including for image banners, whose player never received a path.
        mVideoView.pause();
    }

    @Override
    public void onDestroy() {
        // Stops and releases the player if the view was bound, then clears isPlay so the next
        // resume does not restart it.
        if (mVideoView != null) mVideoView.stopPlayback();
        super.onDestroy();
        isPlay = false;
    }


    /**
     * Serializable so it can travel in the fragment's argument bundle. path holds the image or
     * cover, video selects the player, and videoPath is the player's source.
     */
    public static class BannerBean implements Serializable {

        private String path;
        private boolean video;
        private String videoPath;

        public BannerBean(String path, boolean video, String videoPath) {
            this.path = path;
            this.video = video;
            this.videoPath = videoPath;

        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public boolean isVideo() {
            return video;
        }

        public void setVideo(boolean video) {
            this.video = video;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }
    }
}
