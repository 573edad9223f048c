/*
 * Final step of the shooting flow: it shows a preview of the given file, uploads the file through
 * QiniuUtils when the commit button is tapped, and then submits the resulting URL with the typed
 * title and the isVideo flag to the API. On a successful submit it posts a VideoSubmitBus event
 * and closes the editing screen, the shooting screen and itself.
 */
package com.taldazo.jyg.livestreaming.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.ActivityManager;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bus.VideoSubmitBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.QiniuUtils;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;
import com.taldazo.jyg.livestreaming.utils.status.StatusUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SubmitShootActivity extends BasicActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    /**
     * Launch flag passed unchanged to the submit API; ShootEditActivity sends 1, and it stays at
     * the int default of 0 when no extras are present.
     */
    private int isVideo;

    @Override
    protected int getLayout() {
        return R.layout.activity_submit_shoot;
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    //参数
    private String path;

    /**
     * The "path" and "isVideo" keys must match those read in init().
     */
    public static void newIntent(Context context, String path, int isVideo) {
        Intent intent = new Intent(context, SubmitShootActivity.class);
        Bundle b = new Bundle();
        b.putString("path", path);
        b.putInt("isVideo", isVideo);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Without extras the path falls back to an empty string, which then becomes new File("")
        // at upload time.
        this.path = getIntent().getExtras() != null ? getIntent().getExtras().getString("path", "") : "";
        this.isVideo = getIntent().getExtras() !=null ? getIntent().getExtras().getInt("isVideo") : isVideo;
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams layoutParams = toolBar.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).topMargin = StatusUtils.getStatusBarHeight(mContext);
        toolBar.setLayoutParams(layoutParams);
        GlideUtils.setBackgroudVideo(ivPic, path);

        initTitle(toolBar, tvTitle, "发布");
        // Upload flow: onStart shows loading, onSuccess passes the returned string on as the video
        // URL, and onError only hides loading, so the user can tap again.
        btnCommit.setOnClickListener(v -> QiniuUtils.newIntence().upDate(new File(path), new QiniuUtils.UpdateProgressListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(String s) {
                videoSubmit(s);
            }

            @Override
            public void onError() {
                hideLoading();
            }
        }));
    }

    /**
     * 视频提交
     */
    final void videoSubmit(String url) {
        // The title is whatever text is in the field, possibly empty.
        String title = editContent.getText()
                .toString();
        ApiUtils.videoSubmit(UserInfo.getInstance()
                .getUid(), url, title, isVideo, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String r, String msg) {
                toastShort("上传成功");
                // The bus event is posted before the earlier screens are finished through
                // ActivityManager, and this screen closes last.
                EventBus.getDefault().post(new VideoSubmitBus());
                ActivityManager.getAppManager().finishActivity(ShootEditActivity.class);
                ActivityManager.getAppManager().finishActivity(ShootActivity.class);
                finish();
            }

            @Override
            public void onFinish() {
                // The loading shown at upload start is hidden here once the submit request
                // finishes.
                hideLoading();
            }
        });
    }

}
