/*
 * Runs a broadcaster's live-stream screen: it reads a room id and push URL from the launching
 * intent, joins that room's chat, sets up front-camera capture that publishes to the push URL, and
 * loads the room's goods into a horizontal list. Publishing is started from the streaming
 * callbacks (on READY and on a restart request), not from initStream, and capture is paused and
 * resumed with the activity lifecycle. Incoming chat messages and messages the host sends from the
 * message dialog both go into the same message adapter. On destroy the activity leaves the chat
 * room, drops the message listener and tears down the streaming manager; the close button also
 * tells the server the room is going offline.
 */
package com.taldazo.jyg.livestreaming.stream.streammedia;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.MyApplication;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.StreamSettingDetailBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.rong.RongHelper;
import com.taldazo.jyg.livestreaming.stream.streammedia.widget.CameraPreviewFrameView;
import com.taldazo.jyg.livestreaming.ui.adapter.StreamGoodsAdapter;
import com.taldazo.jyg.livestreaming.ui.adapter.StreamMessageAdapter;
import com.taldazo.jyg.livestreaming.ui.dialog.MessageDialog;
import com.taldazo.jyg.livestreaming.ui.dialog.StreamShareDialog;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.KeybordUtils;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;
import com.taldazo.jyg.livestreaming.widget.MaxHeightRecyclerView;
import com.taldazo.jyg.livestreaming.widget.TouchLinearLayout;
import com.taldazo.jyg.livestreaming.widget.TouchView;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.rong.imlib.RongIMClient;

import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The activity is its own listener for stream state, stream status, audio source, streaming
 * session and share results, so most methods below are those interfaces' callbacks.
 */
public class StreamingByCameraActivity extends BasicActivity implements StreamingStateChangedListener, StreamStatusCallback
        , AudioSourceCallback, StreamingSessionListener, UMShareListener {

    /**
     * Extra keys shared by newIntent and init; a change to one side must be matched on the other.
     */
    private static final String INTENT_ROOMID = "roomId";
    private static final String INTENT_PUSHURL = "pushUrl";

    /**
     * Packs the room id and push URL into a bundle and starts the activity from the given context.
     */
    public static void newIntent(Context mContext, String roomId, String pushUrl) {
        Intent intent = new Intent(mContext, StreamingByCameraActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_ROOMID, roomId);
        bundle.putString(INTENT_PUSHURL, pushUrl);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @BindView(R.id.cameraPreview_surfaceView)
    CameraPreviewFrameView mCameraPreviewSurfaceView;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSeeNumb)
    TextView tvSeeNumb;
    @BindView(R.id.layoutKeep)
    ConstraintLayout layoutKeep;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvBulletScreen)
    TextView tvBulletScreen;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.viewBack)
    TouchView viewBack;
    @BindView(R.id.recyclerViewCarRim)
    MaxHeightRecyclerView recyclerViewCarRim;
    @BindView(R.id.linout11)
    TouchLinearLayout linout11;
    @BindView(R.id.ivCart)
    ImageView ivCart;
    @BindView(R.id.ivHeart)
    ImageView ivHeart;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.layoutBottom)
    ConstraintLayout layoutBottom;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    private StreamGoodsAdapter adapterGoods;
    private StreamMessageAdapter adapterMsg;


    private MediaStreamingManager mMediaStreamingManager;
    private StreamingProfile mProfile;
    private String TAG = "StreamingByCameraActivity";
    private String roomId;
    private String pushUrl;


    @Override
    protected int getLayout() {
        return R.layout.activity_streaming_by_camera;
    }


    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }


    @Override
    protected void init() {
        // A missing extras bundle or a missing key gives an empty string, never null, for both
        // roomId and pushUrl.
        roomId = getIntent().getExtras() != null ? getIntent().getExtras().getString(INTENT_ROOMID, "") : "";
        pushUrl = getIntent().getExtras() != null ? getIntent().getExtras().getString(INTENT_PUSHURL, "") : "";
    }


    @Override
    protected void initView() {

        // Posted so it runs after layout, when layoutKeep has layout params; the top margin is
        // status bar height plus 12 dp in pixels, e.g. a 72 px bar plus 36 px gives 108 px.
        layoutKeep.post(() -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layoutKeep.getLayoutParams();
            layoutParams.topMargin = StatusUtils.getStatusBarHeight(mContext) + DensityUtil.dp2px(mContext, 12);
            layoutKeep.setLayoutParams(layoutParams);
        });
        // joinChatGroup only starts the async token request and registers callbacks; the message
        // listener it sets uses adapterMsg, which initAdapter creates two calls later.
        joinChatGroup();
        initStream(pushUrl);
        initAdapter();
        getRoomGoods();


        // Paired with MyApplication.stopService in onDestroy.
        MyApplication.qiniuService();

    }


    @OnClick({R.id.ivClose, R.id.ivShare, R.id.tvMsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // streamDownLine is asynchronous, so finish runs without waiting for the server
                // reply.
                streamDownLine();
                finish();
                break;
            case R.id.ivShare:

                // The dialog's listener shares to WeChat through umShare.
                StreamShareDialog
                        .newInstance()
                        .setListener(() -> umShare(SHARE_MEDIA.WEIXIN))
                        .setShowBottom(true)
                        .setSize(0, 0)
                        .setDimAmout(0f)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());

                break;
            case R.id.tvMsg:
                // Messages the host sends from the dialog are appended on the UI thread; unlike
                // incoming messages, this path does not scroll the list.
                MessageDialog
                        .newInstance(roomId)
                        .setSendMessageListener(message -> runOnUiThread(() -> adapterMsg.addData(message)))

                        .setShowBottom(true)
                        .setSize(0, 0)
                        .setDimAmout(0f)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());

                // The 500 ms delay lets the dialog be shown first, since the fragment transaction
                // started by show() is carried out later.
                new Handler().postDelayed(() -> {
                    KeybordUtils.showSoftKeyboard(tvMsg);
                }, 500);


                break;
        }
    }


    /**
     * Left empty so the back key does nothing; the screen is left through ivClose or a chat join
     * failure.
     */
    @Override
    public void onBackPressed() {

    }


    private void initAdapter() {

        adapterGoods = new StreamGoodsAdapter();
        // A one-span horizontal staggered grid lays the goods out in a single horizontal row.
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView2.setAdapter(adapterGoods);


        adapterMsg = new StreamMessageAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Stacking from the end keeps a short message list anchored at the bottom, where new
        // messages are added.
        manager.setStackFromEnd(true);
        recyclerView1.setLayoutManager(manager);
        recyclerView1.setAdapter(adapterMsg);

    }


    /**
     * 融云
     */
    private void joinChatGroup() {
        // Fetches a chat token first and joins the room only if that succeeds; failure at either
        // step shows a toast and closes the activity.
        RongHelper.getToken((success, msg) -> {
            if (success) {
                RongIMClient.getInstance().joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        toastShort("创建直播间失败!!");
                        finish();
                    }
                });
            } else {
                toastShort("创建直播间失败!!");
                finish();
            }
        });


        // 设置消息接收监听器。
        RongIMClient.setOnReceiveMessageListener((message, i) -> {


            // Adapter changes are posted to the UI thread; the scroll target is the last index,
            // e.g. 5 messages scroll to position 4.
            runOnUiThread(() -> {
                adapterMsg.addData(message);
                recyclerView1.smoothScrollToPosition(adapterMsg.getData().size() - 1);
            });


            return false;
        });


        // Room join events are only logged; join failures are handled in the joinChatRoom callback
        // above.
        RongIMClient.setChatRoomActionListener(new RongIMClient.ChatRoomActionListener() {
            @Override
            public void onJoining(String s) {
                Log.e("RoomRongIMClient", "onJoining" + s);
            }

            @Override
            public void onJoined(String s) {
                Log.e("RoomRongIMClient", "onJoined" + s);
            }

            @Override
            public void onQuited(String s) {
                Log.e("RoomRongIMClient", "onQuited" + s);
            }

            @Override
            public void onError(String s, RongIMClient.ErrorCode errorCode) {
                Log.e("RoomRongIMClient", "onError" + s);
            }
        });
    }


    /**
     * No-op; it is registered as the audio source callback in initStream but reads nothing from
     * the buffers.
     */
    @Override
    public void onAudioSourceAvailable(ByteBuffer srcBuffer, int size, long tsInNanoTime, boolean isEof) {

    }


    /**
     * Builds the encoding profile and camera settings, creates the streaming manager over the
     * preview view with software video and audio codecs, prepares it, then registers this activity
     * for all four streaming callbacks.
     */
    private void initStream(String url) {
        try {

            // setPublishUrl is the call that can throw URISyntaxException; if it does, nothing
            // after it in the try block runs.
            mProfile = new StreamingProfile();
            mProfile
                    .setVideoQuality(20)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(1)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setPublishUrl(url);

            CameraStreamingSetting mCameraStreamingSetting = new CameraStreamingSetting();
            mCameraStreamingSetting
                    .setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                    .setBuiltInFaceBeautyEnabled(true) // 摄像头开启内置美颜功能
                    .setContinuousFocusModeEnabled(true) // 设置开启连续对焦模式
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);

            // The preview view passed here is the bound CameraPreviewFrameView, so initStream must
            // run after view binding.
            mMediaStreamingManager = new MediaStreamingManager(this, mCameraPreviewSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);


            mMediaStreamingManager.prepare(mCameraStreamingSetting, mProfile);
            mMediaStreamingManager.setStreamingStateListener(this);
            mMediaStreamingManager.setStreamingSessionListener(this);
            mMediaStreamingManager.setStreamStatusCallback(this);
            mMediaStreamingManager.setAudioSourceCallback(this);

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }


    }


    /**
     * Loads the room settings and shows their goods list; the whole response string is parsed with
     * Gson into StreamSettingDetailBean.
     */
    private void getRoomGoods() {
        ApiUtils.getStreamSetting(roomId, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                StreamSettingDetailBean streamSettingDetailBean = new Gson().fromJson(s, StreamSettingDetailBean.class);
                // setNewData replaces any goods already shown rather than appending.
                adapterGoods.setNewData(streamSettingDetailBean.getGoodsdata());
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Only READY acts on the manager; every other state is just logged.
     */
    @Override
    public void onStateChanged(StreamingState streamingState, Object o) {
        Log.e(TAG, "streamingState = " + streamingState + "extra = " + o);
        switch (streamingState) {
            case PREPARING:
                Log.e(TAG, "PREPARING");
                break;
            case READY:

                //此处可以直播编码
                Log.e(TAG, "READY");
                // startStreaming runs on a new thread instead of the callback's thread; the null
                // check is read inside that thread.
                new Thread(() -> {
                    if (mMediaStreamingManager != null)
                        mMediaStreamingManager.startStreaming();
                }).start();

                break;
            case CONNECTING:
                Log.e(TAG, "连接中");

                break;
            case STREAMING:
                Log.e(TAG, "推流中");


                break;
            case SHUTDOWN:
                Log.e(TAG, "直播中断");


                break;
            case IOERROR:
                Log.e(TAG, "网络连接失败");


                break;
            case OPEN_CAMERA_FAIL:
                Log.e(TAG, "摄像头打开失败");

                break;
            case DISCONNECTED:

                Log.e(TAG, "已经断开连接");

                break;
            case TORCH_INFO:

                Log.e(TAG, "开启闪光灯");

                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // mMediaStreamingManager stays null when initStream could not parse the push URL.
        if (mMediaStreamingManager != null)
            mMediaStreamingManager.resume();
    }


    /**
     * Pauses capture and publishing while the activity is not in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaStreamingManager != null)
            mMediaStreamingManager.pause();
    }


    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
        Log.e(TAG, "StreamStatus = " + streamStatus);
    }


    /**
     * Returns null instead of picking one of the offered preview sizes.
     */
    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }

    /**
     * Returns -1 instead of picking one of the offered frame-rate ranges.
     */
    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return -1;
    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        Log.i(TAG, "onRecordAudioFailedHandled");
        return false;
    }

    /**
     * Restarts publishing on a background thread, as the READY case does, but still returns false.
     */
    @Override
    public boolean onRestartStreamingHandled(int i) {
        Log.i(TAG, "onRestartStreamingHandled");
        new Thread(new Runnable() {

            @Override
            public void run() {
                if (mMediaStreamingManager != null)
                    mMediaStreamingManager.startStreaming();
            }

        }).start();
        return false;
    }


    /**
     * Teardown order: leave the chat room, clear the global receive listener so it no longer posts
     * into this activity's adapter, then stop and destroy the streaming manager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongIMClient.getInstance().quitChatRoom(roomId, null);
        RongIMClient.setOnReceiveMessageListener(null);
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.stopStreaming();
            mMediaStreamingManager.destroy();
        }
        // Counterpart of MyApplication.qiniuService called in initView.
        MyApplication.stopService();
    }


    /**
     * Tells the server the room is going offline, showing a loading indicator from request start
     * until finish; the success body is ignored.
     */
    private void streamDownLine() {
        ApiUtils.streamDownLine(roomId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // The base onStart is kept before showing the loading indicator.
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccess(String s, String msg) {

            }
        });
    }


    /**
     * Shares a web card with the app logo as thumbnail, a fixed title and a blank description;
     * results come back to this activity's share callbacks below.
     */
    private void umShare(SHARE_MEDIA shareMedia) {
        //图片
        UMImage thumb = new UMImage(this, R.mipmap.icon_logo);
        // SCALE compression shrinks the logo by scaling rather than by another compress style.
        thumb.compressStyle = UMImage.CompressStyle.SCALE;

        String shareStr = "http://share.example/share";

        UMWeb web = new UMWeb(shareStr);
        web.setTitle("直播间分享");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("  ");//描述

        new ShareAction(this)
                .setCallback(this)
                .setPlatform(shareMedia)
                .withMedia(web)
                .share();
    }


    /**
     * All four share callbacks are no-ops, so share start, success, error and cancel produce no
     * feedback.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

}
