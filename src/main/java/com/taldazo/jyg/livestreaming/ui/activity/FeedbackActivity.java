/*
 * Collects a feedback report made of a text, one uploaded picture and a problem type, and submits
 * it for the current user. Tapping the picture lets the user pick a photo, uploads it through
 * QiniuUtils and stores the returned URL in imgs. The type dialog stores the chosen id in
 * reasonId, and feedBack reads both fields together with the text. The request is sent only when
 * all three are present, and the screen closes after a successful submit.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.dialog.FeedBackDialog;
import com.taldazo.jyg.livestreaming.utils.ImageUtil;
import com.taldazo.jyg.livestreaming.utils.QiniuUtils;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

/**
 * Description :反馈
 */
public class FeedbackActivity extends BasicActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvChangeType)
    TextView tvChangeType;
    @BindView(R.id.viewLines)
    View viewLines;
    @BindView(R.id.editFeedBack)
    EditText editFeedBack;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rel)
    ConstraintLayout rel;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.ivAddPic)
    ImageView ivAddPic;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * URL of the uploaded picture; null until an upload finishes, and replaced by each later
     * upload.
     */
    private String imgs;
    /**
     * Id of the problem type chosen in FeedBackDialog; null until one is picked.
     */
    private String reasonId;

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "意见反馈");
        btnSubmit.setOnClickListener(view -> {
            feedBack();
        });
        ivAddPic.setOnClickListener(view -> {
            ImageUtil.getPhoto(FeedbackActivity.this, file -> {
                // The preview is set from the upload callback, so it is posted to the UI thread
                // before the image view is touched.
                QiniuUtils.newIntence().upDate(file, url -> {
                    imgs = url;
                    runOnUiThread(() -> {
                        GlideUtils.setBackgroud(ivAddPic, imgs);
                    });
                });
            });
        });
    }

    private void feedBack() {
        String content = editFeedBack.getText().toString();
        // The checks run in the order text, picture, type, and only the first missing item is
        // reported.
        if (TextUtils.isEmpty(content)) {
            toastShort("请填写反馈内容！！");
            return;
        }
        if (imgs == null) {
            toastShort("请上传图片！！");
            return;
        }
        if (reasonId == null) {
            toastShort("请选择问题类型！！");
            return;
        }
        // On failure the screen stays open with its input kept, so the user can submit again.
        ApiUtils.feedBack(UserInfo.getInstance().getUid(),reasonId,imgs,content, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String show) {
                toastShort("反馈成功");
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.ivAddPic, R.id.tvChangeType, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddPic:
                break;
            case R.id.tvChangeType:
                // Picking an entry shows its name and stores its id for feedBack; the dialog sits
                // at the bottom, dims the screen by half and closes on an outside tap.
                FeedBackDialog.newInstance().setListener(bean -> {
                    tvChangeType.setText(bean.getName());
                    reasonId = bean.getId();
                }).setShowBottom(true).setDimAmout(0.5f).setOutCancel(true).show(getSupportFragmentManager());
                break;
        }
    }
}
