/*
 * Screen for editing one live-stream room, identified by the room id passed in the starting
 * intent. getStreamDetail loads the room's settings and fills the image, video thumbnail, name,
 * goods label and sync switch; it runs on start and again on every RefreshStreamRoomBus event.
 * Saving is a chain: streamSetting posts the name and room image, then streamSettingVideo uploads
 * a newly chosen video if there is one and posts its URL, then StreamInfoRefreshBus is posted and
 * the screen closes. State shared across these steps is roomId, picFm (current room image),
 * material (chosen video) and bean (last loaded detail).
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.StreamPushBean;
import com.taldazo.jyg.livestreaming.bean.StreamSettingDetailBean;
import com.taldazo.jyg.livestreaming.bus.RefreshStreamRoomBus;
import com.taldazo.jyg.livestreaming.bus.StreamInfoRefreshBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.stream.streammedia.StreamingByCameraActivity;
import com.taldazo.jyg.livestreaming.utils.ImageUtil;
import com.taldazo.jyg.livestreaming.utils.PerMissionsUtil;
import com.taldazo.jyg.livestreaming.utils.QiniuUtils;
import com.taldazo.jyg.livestreaming.utils.VideoPathUtil;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播间设置
 */

public class StreamSettingActivity extends BasicActivity {
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRoomName)
    EditText tvRoomName;
    @BindView(R.id.tvGoods)
    TextView tvGoods;
    @BindView(R.id.ivRoomImg)
    ImageView ivRoomImg;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.layoutGoods)
    LinearLayout layoutGoods;
    @BindView(R.id.layoutManager)
    LinearLayout layoutManager;
    @BindView(R.id.switchView)
    Switch switchView;
    @BindView(R.id.btnStream)
    Button btnStream;
    /**
     * Room image value, first taken from the loaded detail and later replaced by an upload result;
     * streamSetting will not save while it is null or empty.
     */
    private String picFm;
    /**
     * Video picked through request code 101; null means no new video, so saving skips the video
     * upload and finishes at once.
     */
    private VideoPathUtil.Material material;

    @Override
    protected void init() {
        // Falls back to an empty id when the intent has no extras; newIntent stores the id under
        // INTENT_ROOMID.
        roomId = getIntent().getExtras() != null ? getIntent().getExtras().getString(INTENT_ROOMID, "") : "";
    }

    @Override
    protected void initView() {
        // Registration lets getStreamDetail receive RefreshStreamRoomBus events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        initTitle(toolBar, tvTitle, "设置直播间");
        tvMenu.setText("完成");
        // The toolbar's text menu acts as the save button.
        tvMenu.setOnClickListener(view -> streamSetting());
        // Null is passed because the parameter only exists for EventBus and is never read.
        getStreamDetail(null);
    }

    private String roomId;

    @OnClick({R.id.tvGoods, R.id.ivRoomImg, R.id.ivVideo, R.id.layoutManager, R.id.btnStream})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGoods:
                StreamGoodsActivity.newIntent(mContext, roomId);
                break;
            case R.id.ivRoomImg:
                // The picked file is uploaded first, and only the upload's returned value replaces
                // picFm and is shown; until the upload reports back, the previous image stays in
                // place.
                ImageUtil.getPhoto(this, file -> {
                    QiniuUtils.newIntence().upDate(file, picFile -> {
                        picFm = picFile;
                        GlideUtils.setBackgroud(ivRoomImg, picFm);
                    });
                });
                break;
            case R.id.ivVideo:
                // Request code 101 must match the case handled in onActivityResult.
                PerMissionsUtil.applyPerMissions(this, getSupportFragmentManager(), granted -> {
                    startActivityForResult(VideoPathActivity.class, 101);
                }, "android.permission.READ_EXTERNAL_STORAGE");
                break;
            case R.id.layoutManager:
                // Before the detail has loaded, bean is null and the manager screen is opened with
                // null data.
                StreamManagerActivity.newIntent(mContext, bean != null ? bean.getData() : null);
                break;
            case R.id.btnStream:
                // streamPush runs only from the permission callback, after camera, audio and
                // storage access are granted.
                PerMissionsUtil.applyPerMissions(this, getSupportFragmentManager(), granted -> {
                    streamPush();
                }, "android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                        "android.permission.READ_EXTERNAL_STORAGE");
                break;
            default:
                break;
        }
    }

    /**
     * Called directly from initView and by EventBus for each RefreshStreamRoomBus post; each run
     * refetches and overwrites bean and picFm, so a newly uploaded but unsaved room image is
     * replaced by the server's value.
     */
    @Subscribe
    public void getStreamDetail(RefreshStreamRoomBus bus) {
        ApiUtils.getStreamSetting(roomId, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String string, String msg) {
                bean = new Gson().fromJson(string, StreamSettingDetailBean.class);
                // The stream button is shown only when the room's owner uid equals the logged-in
                // user's uid.
                if (bean.getData().getRoomuid().equals(UserInfo.getInstance().getUid())) {
                    btnStream.setVisibility(View.VISIBLE);
                } else {
                    btnStream.setVisibility(View.GONE);
                }
                picFm = bean.getData().getRoomimg();
                // An empty image value falls back to the add-picture placeholder, as does the
                // playback URL below.
                if (picFm != null && !TextUtils.isEmpty(picFm)) {
                    GlideUtils.setBackgroud(ivRoomImg, picFm);
                } else {
                    GlideUtils.setBackgroud(ivRoomImg, R.mipmap.icon_addpic);
                }
                if (bean.getData().getPlaybackurl() != null && !TextUtils.isEmpty(bean.getData().getPlaybackurl())) {
                    GlideUtils.setBackgroud(ivVideo, bean.getData().getPlaybackurl());
                } else {
                    GlideUtils.setBackgroud(ivVideo, R.mipmap.icon_addpic);
                }
                tvRoomName.setText(bean.getData().getRoomname());
                // The label only reflects whether the goods list is empty or not.
                tvGoods.setText(bean.getGoodsdata().size() == 0 ? "未设置商品" : "修改商品");
                // The loaded value is set before this call attaches its listener, so on the first
                // load setting it does not itself send a sync request.
                switchView.setChecked(bean.getData().getIsagreecopy() != 0);
                switchView.setOnCheckedChangeListener((button, isCheck) -> {
                    // Checked maps to 1 and unchecked to 0, matching the parameter rule of
                    // streamSettingTongbu.
                    streamSettingTongbu(isCheck ? 1 : 0);
                });
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 直播间同步开关
     *
     * @param i 0不同步，1同步
     */
    private void streamSettingTongbu(int i) {
        // The response body is ignored; the request only shows the loading indicator from start to
        // finish.
        ApiUtils.streamSettingTongbu(roomId, i, new AbsPostJsonStringCb() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String string, String msg) {

            }

            @Override
            public void onFinish() {
                hideLoading();
            }

        });
    }

    /**
     * Validation stops before any request: an empty name, or no room image, shows a toast and
     * returns.
     */
    private void streamSetting() {
        String roomName = tvRoomName.getText().toString();
        if (TextUtils.isEmpty(roomName)) {
            toastShort("直播间名称不能为空！！");
            return;
        }
        if (picFm == null || TextUtils.isEmpty(picFm)) {
            toastShort("请上传直播间封面图");
            return;
        }
        // Only a successful save continues to the video step; onFinish is empty, so no loading
        // indicator covers this request.
        ApiUtils.streamSetting(roomId, roomName, picFm, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                streamSettingVideo();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private StreamSettingDetailBean bean;

    /**
     * Final save step; both the no-video path and the upload path end the same way, with a success
     * toast, a StreamInfoRefreshBus post and finish.
     */
    private void streamSettingVideo() {
        if (material == null) {
            toastShort("修改成功");
            EventBus.getDefault().post(new StreamInfoRefreshBus());
            finish();
            return;
        }
        // The local file chosen in VideoPathActivity is uploaded, and the returned value is then
        // sent as the room's video.
        QiniuUtils.newIntence().upDate(new File(material.getFilePath()), new QiniuUtils.UpdateProgressListener() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(String filePic) {
                ApiUtils.streamSettingVideo(roomId, filePic, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toastShort("修改成功");
                        EventBus.getDefault().post(new StreamInfoRefreshBus());
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
            }

            @Override
            public void onError() {
                // On upload failure the screen stays open; the name and image have already been
                // saved by streamSetting.
                hideLoading();
            }
        });
    }

    private void streamPush() {
        // Uses this screen's roomId from the intent. The button is only visible when the user owns
        // this room.
        ApiUtils.streamPush(roomId, new AbsPostJsonStringCb() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String string, String msg) {
                // The push URL from the response is handed, with the room id, to the camera
                // streaming screen.
                StreamPushBean bean = new Gson().fromJson(string, StreamPushBean.class);
                String pushurl = bean.getPushurl();
                StreamingByCameraActivity.newIntent(mContext, roomId, pushurl);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking first means unregister is only called for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_stream_setting;
    }

    /**
     * Key shared by newIntent, which writes the room id, and init, which reads it.
     */
    private static final String INTENT_ROOMID = "intent_roomid";

    /**
     * @param context mContext
     * @param roomId  房间id
     */
    public static void newIntent(Context context, String roomId) {
        // The room id travels in a Bundle under INTENT_ROOMID, which is the only extra init reads.
        Intent intent = new Intent(context, StreamSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_ROOMID, roomId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a previously chosen video is kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    if (data != null && data.getExtras() != null) {
                        // The "video" extra holds the chosen Material; if it is missing, material
                        // becomes null and the thumbnail is set from an empty path.
                        material = data.getExtras().getParcelable("video");
                        GlideUtils.setBackgroudPath(ivVideo, material != null ? material.getLogo() : "");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
