/*
 * Plays a room's live stream or its replay in a screen that also shows chat messages, a goods
 * strip, a like count and follow and share actions. init reads the room id and player flags from
 * the intent. initView lays out the views, joins the RongIM chat room, requests the room details,
 * calls streamAdd and starts the qiniu service. When the details arrive, isOnline picks the live
 * URL, the replay URL or an offline notice, and initStreamPlayView builds the player and sets
 * roomInit. The lifecycle methods check roomInit and isOnline before touching the player, and
 * onDestroy undoes the stream record, the chat room join and the service.
 */
package com.taldazo.jyg.livestreaming.stream.streamplay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.MyApplication;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.GoodsListDataBean;
import com.taldazo.jyg.livestreaming.bean.StreamSettingDetailBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.rong.RongHelper;
import com.taldazo.jyg.livestreaming.ui.activity.GoodsDetailActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.StreamGoodsAdapter;
import com.taldazo.jyg.livestreaming.ui.adapter.StreamMessageAdapter;
import com.taldazo.jyg.livestreaming.ui.dialog.MessageDialog;
import com.taldazo.jyg.livestreaming.ui.dialog.StreamShareDialog;
import com.taldazo.jyg.livestreaming.utils.Config;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.KeybordUtils;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;
import com.taldazo.jyg.livestreaming.widget.zanview.DivergeView;
import com.taldazo.jyg.livestreaming.widget.zanview.Provider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own player error listener and its own share callback, so both onError
 * overloads below belong to those two interfaces.
 */
public class PLVideoViewActivity extends BasicActivity implements PLOnErrorListener , UMShareListener {
    private static final String TAG = PLVideoViewActivity.class.getSimpleName();

    @BindView(R.id.mVideoView)
    PLVideoView mVideoView;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.divergeView)
    DivergeView divergeView;
    @BindView(R.id.coverView)
    ImageView coverView;//直播未开始的时候，视频的封面
    @BindView(R.id.loadingView)
    LinearLayout loadingView;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.ivHeart)
    ImageView ivHeart;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.tvKeep)
    TextView tvKeep;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvSeeNumb)
    TextView tvSeeNumb;
    @BindView(R.id.tvLike)
    TextView tvLike;
    @BindView(R.id.tvShopName)
    TextView tvShopName;//商店名称
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.layoutKeep)
    ConstraintLayout layoutKeep;
    @BindView(R.id.layoutBottom)
    ConstraintLayout layoutBottom;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.ivCart)
    ImageView ivCart;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvBulletScreen)
    TextView tvBulletScreen;//弹幕
    @BindView(R.id.layoutShop)
    LinearLayout layoutShop;
    /**
     * Used as the chat room id and as the id sent with every stream API call; it stays null if the
     * intent carried no extras.
     */
    String roomId;
    StreamMessageAdapter adapterMsg;
    private StreamGoodsAdapter adapterGoods;

    private String playUrl;//直播源
    /**
     * Set only from the room details: 0 means not live, 1 means live. onResume and onPause act
     * only when it is 1.
     */
    private int isOnline;//是否开播
    private int seeNumb;//多少人观看
    /**
     * Stays null until getRoomDetail succeeds, which is why streamKeep checks it first.
     */
    private StreamSettingDetailBean streamBean;//房间详情数据

    private static final String INTENT_ROOMID = "roomId";
    private static final String INTENT_PLAYURL = "playUrl";//播放地址

    private int mDisplayAspectRatio = 1;//视频比例
    private MediaController mMediaController;//控制条
    private boolean mIsLiveStreaming;//直播
    private int codec;//解码方式

    /**
     * Set only after the player has been configured and started, so it guards every later player
     * call.
     */
    private boolean roomInit;//观看者进入房间初始化完毕

    /**
     * Puts only the room id and URL in the intent, so for an activity opened this way
     * liveStreaming defaults to 1 and mediaCodec to software decoding in init.
     */
    public static void newIntent(Context mContext, String roomId, String url) {
        Intent intent = new Intent(mContext, PLVideoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_ROOMID, roomId);
        bundle.putString(INTENT_PLAYURL, url);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void init() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            roomId = data.getString(INTENT_ROOMID, "");
            playUrl = data.getString(INTENT_PLAYURL, "");
        }
        // Any value other than 1 in the liveStreaming extra turns on the replay-only options in
        // initStreamPlayView: cache directory, start position and progress refresh.
        mIsLiveStreaming = getIntent().getIntExtra("liveStreaming", 1) == 1;
        codec = getIntent().getIntExtra("mediaCodec", AVOptions.MEDIA_CODEC_SW_DECODE);

    }

    @Override
    protected void initView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layoutKeep.getLayoutParams();
        // Pushes the top bar below the status bar, for example a 24 px status bar plus 12 dp at
        // density 3 gives 24 + 36 = 60 px.
        layoutParams.topMargin = StatusUtils.getStatusBarHeight(mContext) + DensityUtil.dp2px(mContext, 12);
        layoutKeep.setLayoutParams(layoutParams);

        // seeNumb is still 0 here, so this shows zero viewers until the room details replace it.
        tvSeeNumb.setText(String.format("%s人观看",seeNumb));

        List<Bitmap> list = new ArrayList<>();
        Drawable mDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_heart_red, null);
        // The cast assumes the heart resource is a bitmap image; the single bitmap is the only
        // image the like animation emits.
        Bitmap mBitmap = ((BitmapDrawable) mDrawable).getBitmap();
        list.add(mBitmap);

        // Posting waits until the view has been laid out, since its measured width is 0 before
        // that. The end point is the horizontal centre of its top edge.
        divergeView.post(() -> {
            divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
            divergeView.setDivergeViewProvider(new Provider(list));
        });

        initAdapter();

        joinChatGroup();//进入聊天室
        getRoomDetail();//初始化房间数据
        // Paired with streamSub in onDestroy.
        ApiUtils.streamAdd(roomId, null);//添加明显记录

        // Paired with MyApplication.stopService in onDestroy.
        MyApplication.qiniuService();
    }

    private void initAdapter() {
        adapterGoods=new StreamGoodsAdapter();
        // A staggered grid with one span that scrolls horizontally lays the goods out as a single
        // scrolling row.
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView2.setAdapter(adapterGoods);
        // Each item is cast to GoodsListDataBean, which is the type the room details supply to
        // this adapter.
        adapterGoods.setOnItemClickListener((adapter, view, position) -> {
            GoodsDetailActivity.newIntent(mContext,
                    ((GoodsListDataBean) adapterGoods.getData().get(position)).getGoodsid(),roomId);
        });

        adapterMsg=new StreamMessageAdapter();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        // Stacking from the end keeps the newest chat lines at the bottom, next to the input bar.
        linearLayoutManager.setStackFromEnd(true);//可以倒序排
        recyclerView1.setLayoutManager(linearLayoutManager);
        recyclerView1.setAdapter(adapterMsg);
    }

    private void joinChatGroup() {
        // Joining needs a token first. Any failure, either getting the token or joining, closes
        // the screen.
        RongHelper.getToken((isSuccess, result) -> {
            if (isSuccess) {
                RongIMClient.getInstance().joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        // The welcome line is sent to the room and, through the callback, added to
                        // the local list as well.
                        RongHelper.sendNotificationMessage(String.format("欢迎%s加入直播间",
                                UserInfo.getInstance().getNickName()),roomId,"notification",
                                message -> adapterMsg.addData(message));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode code) {
                        toastShort("创建直播间失败!!");
                        finish();
                    }
                });
            } else {
                toastShort("创建直播间失败!!");
                finish();
            }
        });

        // Registered at once, whatever the outcome of the join. Messages are added on the UI
        // thread because the adapter drives a RecyclerView. The handler returns false for every
        // message.
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            runOnUiThread(() -> adapterMsg.addData(message));
            return false;
        });
    }


    @OnClick({R.id.ivClose, R.id.tvKeep, R.id.tvMsg, R.id.ivShare, R.id.ivHeart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // The leave notice is sent before finish. Since onBackPressed does nothing, this
                // button is the user's only way out.
                RongHelper.sendMessage(String.format("%s离开直播间",
                        UserInfo.getInstance().getNickName()),roomId,"notification",null);
                finish();
                break;
            case R.id.ivHeart:
                // Plays the heart animation and reports the like. The like count text is not
                // updated here.
                divergeView.startDiverges(0);
                ApiUtils.streamZan(roomId, null);//点赞
                break;
            case R.id.tvKeep:
                streamKeep();
                break;
            case R.id.tvMsg:
                MessageDialog.newInstance(roomId)
                        .setSendMessageListener(message -> adapterMsg.addData(message))
                        .setShowBottom(true)
                        .setSize(0, 0)
                        .setDimAmout(0f)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());
                // Waits 500 ms so the dialog is showing before the keyboard is requested.
                new Handler().postDelayed(() -> KeybordUtils.showSoftKeyboard(tvMsg), 500);
                break;
            case R.id.ivShare:
                StreamShareDialog.newInstance().setListener(() -> {
                    //微信分享
                    umShare(SHARE_MEDIA.WEIXIN);
                }).setShowBottom(true)
                        .setSize(0, 0)
                        .setDimAmout(0f)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());
                break;
        }
    }

    //获取房间详情
    private void getRoomDetail() {
        // The loading indicator is shown in onStart and hidden in onFinish, so it goes away
        // whether the request succeeds or fails.
        ApiUtils.getStreamSetting(roomId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String t, String msg) {
                streamBean = new Gson().fromJson(t, StreamSettingDetailBean.class);
                // An isfollow value of "0" shows the follow label. Any other value shows it as
                // already followed.
                tvKeep.setText(streamBean.getIsfollow().equals("0") ? "关注" : "已关注");
                GlideUtils.setBackgroud(coverView, streamBean.getData().getRoomimg(), R.mipmap.icon_stream_cover);
                // A roomtype of "0" shows the room name. Any other type shows the shop name.
                tvShopName.setText(streamBean.getData().getRoomtype().equals("0") ? streamBean.getData().getRoomname() : streamBean.getData().getShopname());
                tv.setText(streamBean.getData().getShopname());
                isOnline = streamBean.getData().getIsonline();
                seeNumb = streamBean.getData().getSeenum();
                tvSeeNumb.setText(String.format("%s人观看",seeNumb));
                // Counts above 9999 are shown in units of ten thousand with one truncated decimal:
                // 123456 gives 123456/10000 = 12 and 123456%10000/1000 = 3, so "12.3w". 19999
                // gives "1.9w". 9999 stays "9999".
                tvLike.setText(String.valueOf(streamBean.getData().getLikenum()>9999?
                        streamBean.getData().getLikenum()/10000+"."+streamBean.getData().getLikenum()%10000/1000+"w":
                        streamBean.getData().getLikenum()));
                adapterGoods.setNewData(streamBean.getGoodsdata());
                GlideUtils.setBackgroudCircle(ivAvatar,streamBean.getData().getRoomimg());
                tvName.setText(streamBean.getData().getUsername());
                // When the room is not live, its replay URL is played if it has one. Otherwise the
                // loading view is hidden and the offline text is shown.
                if (isOnline == 0) {
                    if (streamBean.getData().getPlaybackurl()!=null&&
                            !TextUtils.isEmpty(streamBean.getData().getPlaybackurl())){
                        initStreamPlayView(streamBean.getData().getPlaybackurl());
                    }else {
                        loadingView.setVisibility(View.GONE);
                        tvOnline.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A live room plays its live URL.
                    initStreamPlayView(streamBean.getData().getPlayurl());
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void initStreamPlayView(String url) {
        // The player toggles the loading view while buffering and shows the cover until video is
        // rendering.
        mVideoView.setBufferingIndicator(loadingView);
        mVideoView.setCoverView(coverView);
        // The loop extra read further down sets looping again before start, so that later value is
        // the one in force.
        mVideoView.setLooping(true);
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10000);
        options.setInteger(AVOptions.KEY_MEDIACODEC, codec);

        // these options work on specific streams

        options.setInteger(AVOptions.KEY_LIVE_STREAMING, mIsLiveStreaming ? 1 : 0);
        // The disable-log extra picks level 5 when true and 0 otherwise.
        options.setInteger(AVOptions.KEY_LOG_LEVEL, getIntent().getBooleanExtra("disable-log", false) ? 5 : 0);

        boolean cache = getIntent().getBooleanExtra("cache", false);
        // A cache directory is set only for replays, and only when the cache extra asks for it.
        if (!mIsLiveStreaming && cache) {
            options.setString(AVOptions.KEY_CACHE_DIR, Config.DEFAULT_CACHE_DIR);
        }

        if (getIntent().getBooleanExtra("video-data-callback", false)) {
            options.setInteger(AVOptions.KEY_VIDEO_DATA_CALLBACK, 1);
        }
        if (getIntent().getBooleanExtra("audio-data-callback", false)) {
            options.setInteger(AVOptions.KEY_AUDIO_DATA_CALLBACK, 1);
        }

        if (!mIsLiveStreaming) {
            // The start-pos extra is in seconds and the option is in milliseconds, so 30 becomes
            // 30000.
            options.setInteger(AVOptions.KEY_START_POSITION, getIntent().getIntExtra("start-pos", 0) * 1000);
        }

        mVideoView.setAVOptions(options);

        // Set some listeners
        mVideoView.setDisplayAspectRatio(2);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(this);
        mVideoView.setVideoPath(url);

        boolean loop = getIntent().getBooleanExtra("loop", false);
        mVideoView.setLooping(loop);

        // Passes !mIsLiveStreaming and mIsLiveStreaming to the controller; what the two flags
        // control is defined in MediaController.
        mMediaController = new MediaController(this, !mIsLiveStreaming, mIsLiveStreaming);
        mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
        mVideoView.setMediaController(mMediaController);

        // Hides the controller each time it is shown, so it never stays on screen.
        mMediaController.setOnShownListener(() -> {
            mMediaController.hide();
        });

        mVideoView.start();
        // Set only after start, so the lifecycle methods do not touch a player that was never
        // configured, for example in an offline room with no replay.
        roomInit=true;
    }


    //点击关注
    private void streamKeep() {
        // Room details have not loaded, so there is no room owner id to follow.
        if (streamBean == null) {
            toastShort("关注失败！！");
            return;
        }
        ApiUtils.streamKeep(UserInfo.getInstance().getUid(),
                streamBean.getData().getRoomuid(), new AbsPostJsonStringCb() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showLoading();
                    }

                    @Override
                    public void onSuccess(String t, String msg) {
                        // Only the label changes on success; streamBean's follow flag keeps its
                        // old value.
                        tvKeep.setText("已关注");
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only live playback that has been set up; a replay is neither paused nor
        // restarted here.
        if (isOnline==1&&roomInit){
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isOnline==1&&roomInit){
            // The controller's window is dismissed before pausing so it is not left open while the
            // activity is in the background.
            mMediaController.getWindow_2().dismiss();
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the streamAdd call made in initView.
        ApiUtils.streamSub(roomId, null);
        // The player is stopped only if initStreamPlayView ran.
        if (roomInit) {
            mVideoView.stopPlayback();
        }
        RongIMClient.getInstance().quitChatRoom(roomId, null);
        // Clearing the listener stops messages from reaching this activity's adapter after it is
        // gone.
        RongIMClient.setOnReceiveMessageListener(null);
        MyApplication.stopService();
    }

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.i(TAG, "Play Completed !");
            // Progress is refreshed only for replays, since a live stream has no progress to show.
            if (!mIsLiveStreaming) {
                mMediaController.refreshProgress();
            }
        }
    };

    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            mVideoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            mVideoView.setPlaySpeed(65538);
        }
    };

    @Override
    public boolean onError(int errorCode) {
        boolean result;
        switch (errorCode) {
            case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                toastShort("failed to open player !");
                break;
            case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                toastShort("IO Error!");
                result = false;// SDK will handle the error
                return result;
            case PLOnErrorListener.ERROR_CODE_SEEK_FAILED:
                toastShort("failed to seek !");
                result = true;// SDK will not handle the error, developer should handle it
                return result;
            case PLOnErrorListener.ERROR_CODE_CACHE_FAILED:
                toastShort("failed to cache url !");
                break;
            default:
                toastShort("unknown error !");
                break;
        }
        finish();
        result = true;// SDK will not handle the error, developer should handle it
        return result;
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回功能
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_stream_play;
    }



    /*umeng分享*/
    private void umShare(SHARE_MEDIA media) {
        // SCALE compression is applied to the logo thumbnail before it is shared.
        UMImage image = new UMImage(this, R.mipmap.icon_logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb("http://web.example/share");
        web.setTitle("直播间分享");
        web.setThumb(image);
        web.setDescription("  ");
        // This activity is passed as the callback, so the four share callbacks below receive the
        // result. They all do nothing, so a share's outcome is never shown to the user.
        new ShareAction(this)
                .setCallback(this)
                .setPlatform(media)
                .withMedia(web)
                .share();
    }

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
