/*
 * Files a refund request for one order. newIntent starts the screen with the order id, which init
 * reads back. The user picks a photo, which is uploaded and shown once the upload returns a path;
 * picks a reason in a bottom dialog; and types a note. Submitting checks all three and sends them
 * with the order id. On success it posts an OrderRefreshBus event and closes.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bus.OrderRefreshBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.dialog.AfterSaleDialog;
import com.taldazo.jyg.livestreaming.utils.ImageUtil;
import com.taldazo.jyg.livestreaming.utils.QiniuUtils;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class AfterSaleActivity extends BasicActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.editMemo)
    EditText editMemo;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    /**
     * Empty string when the activity was started without extras.
     */
    private String orderId;
    /**
     * Set from the upload callback's path, not the picked file; stays null until an upload
     * completes, which blocks submission.
     */
    private String imgFilePath;
    /**
     * Null until a reason is chosen in the dialog.
     */
    private String reasonId;

    public static void newIntent(Context from, String orderId) {
        Intent mIntent = new Intent(from, AfterSaleActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("orderId", orderId);
        mIntent.putExtras(mBundle);
        from.startActivity(mIntent);
    }

    @Override
    protected void init() {
        orderId = getIntent().getExtras() != null ? getIntent().getExtras().getString("orderId", "") : "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "申请退款");

        // Only after the upload reports back is the path stored and the image shown, so submitting
        // earlier still fails the image check.
        ivPic.setOnClickListener(v -> ImageUtil.getPhoto(this, file -> {
            QiniuUtils.newIntence().upDate(file, picPath -> {
                imgFilePath = picPath;
                GlideUtils.setBackgroud(ivPic, imgFilePath);
            });
        }));

        btnCommit.setOnClickListener(v -> orderGoodsAdd());

        // The chosen bean sets both the visible reason text and reasonId. The dialog opens at the
        // bottom with half dimming and closes on outside taps.
        tvReason.setOnClickListener(v -> AfterSaleDialog.newInstance()
                .setListener(bean -> {
                    tvReason.setText(bean.getName());
                    reasonId = bean.getId();
                })
                .setShowBottom(true)//底部显示
                .setDimAmout(0.5f)//灰度深浅
                .setOutCancel(true)//外部是否可点击
                .show(getSupportFragmentManager()));
    }

    /**
     * Checks run in the order note, image, reason, so with all three missing only the note message
     * appears. The order id is not checked and may be empty.
     */
    private void orderGoodsAdd() {
        String remark = editMemo.getText().toString();
        if (TextUtils.isEmpty(remark)) {
            toastShort("请填写原因！！");
            return;
        }
        if (imgFilePath == null) {
            toastShort("请上传图片！！");
            return;
        }
        if (reasonId == null) {
            toastShort("请选择退款理由！！");
            return;
        }

        ApiUtils.orderGoodsAdd(orderId,
                reasonId,
                remark,
                imgFilePath,
                new AbsPostJsonStringCb() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showLoading();
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        // Subscribers to OrderRefreshBus can reload their orders. No error handler
                        // is overridden here, so a failed call leaves the screen open.
                        EventBus.getDefault().post(new OrderRefreshBus());
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }
}
