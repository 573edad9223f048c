/*
 * Collects a live-streaming application (room type, name, phone, and front and back ID card
 * pictures) and submits it either as a first application or as a resubmission. newIntent passes an
 * optional StreamDetailBean.DataBean. When that bean's flag is 1, the screen is prefilled from it
 * and the commit button sends a resubmission; otherwise it sends a first application. The type
 * dialog, the two picture uploads and the two text watchers each write one field and then re-run
 * canCommit, which enables or greys out the commit button. When the reply has status 1, the
 * activity posts StreamInfoRefreshBus on EventBus and closes.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.StreamDetailBean;
import com.taldazo.jyg.livestreaming.bus.StreamInfoRefreshBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.dialog.StreamTypeDialog;
import com.taldazo.jyg.livestreaming.utils.ImageUtil;
import com.taldazo.jyg.livestreaming.utils.QiniuUtils;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyStreamActivity extends BasicActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvChangeType)
    TextView tvChangeType;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editTel)
    EditText editTel;
    @BindView(R.id.ivCardZm)
    ImageView ivCardZm;
    @BindView(R.id.ivCardFm)
    ImageView ivCardFm;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    /**
     * 商品类型
     */
    private String streamType;
    /**
     * 身份证正面
     */
    private String cardPicZm;
    /**
     * 身份证反面
     */
    private String cardPicFm;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 手机号
     */
    private String tel;

    /**
     * Bundle key under which newIntent stores the bean and init reads it back.
     */
    public final static String INTENT_FLAG = "intent_flag";
    /**
     * Null for a first application. A bean with flag 1 switches both the title and prefill and the
     * commit request to the resubmission path.
     */
    private StreamDetailBean.DataBean streamBean;

    /**
     * The bean is stored with putSerializable. A null bean is accepted and leads to the
     * first-application path.
     */
    public static void newIntent(Context context, StreamDetailBean.DataBean bean) {
        Intent intent = new Intent(context, ApplyStreamActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_FLAG, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Falls back to null when the intent carries no extras. initView relies on this field
        // having been set here.
        streamBean = getIntent().getExtras() != null ? (StreamDetailBean.DataBean) getIntent().getExtras().getSerializable(INTENT_FLAG) : null;
    }

    @Override
    protected void initView() {
        if (streamBean != null && streamBean.getFlag() == 1) {//重新提交审核
            initTitle(toolBar, tvTitle, "重新提交申请");
            // Prefill copies the stored values into the same fields canCommit checks. For example,
            // a stored application with type, both pictures, name and phone all non-empty enables
            // the button immediately.
            streamType = streamBean.getRoomtype();
            cardPicZm = streamBean.getIdcardimg();
            cardPicFm = streamBean.getIdcardbackimg();
            nickName = streamBean.getUsername();
            tel = streamBean.getMobile();
            // nickName and tel are assigned directly above because these setText calls happen
            // before the text watchers are attached further down.
            editTel.setText(tel);
            editName.setText(nickName);
            GlideUtils.setBackgroud(ivCardZm, streamBean.getIdcardimg());
            GlideUtils.setBackgroud(ivCardFm, streamBean.getIdcardbackimg());
            // This is the same enable rule used by every input path: the solid drawable and
            // enabled state when canCommit passes, otherwise the 30 gradient drawable and disabled
            // state.
            if (canCommit()) {
                btnCommit.setBackgroundResource(R.drawable.btn_ff7861_f84a4b_oval);
                btnCommit.setEnabled(true);
            } else {
                btnCommit.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_30_oval);
                btnCommit.setEnabled(false);
            }
        } else {//第一次提交审核
            initTitle(toolBar, tvTitle, "直播申请");
        }
        // Each pick from the bottom dialog overwrites streamType with the chosen bean's goods
        // type, shows its picker text, and then re-evaluates the button.
        tvChangeType.setOnClickListener(view -> StreamTypeDialog.newInstance().setListener(bean -> {
            streamType = bean.getGoodstype();
            tvChangeType.setText(bean.getPickerViewText());
            if (canCommit()) {
                btnCommit.setBackgroundResource(R.drawable.btn_ff7861_f84a4b_oval);
                btnCommit.setEnabled(true);
            } else {
                btnCommit.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_30_oval);
                btnCommit.setEnabled(false);
            }
        })
                .setShowBottom(true)
                .setDimAmout(0.5F)
                .setOutCancel(true)
                .show(getSupportFragmentManager()));

        // Choosing a picture uploads it through QiniuUtils. cardPicZm only receives the returned
        // string inside the upload callback, where it is displayed with GlideUtils like the
        // prefilled card images, so the button cannot turn on before the upload returns.
        ivCardZm.setOnClickListener(view -> {
            ImageUtil.getPhoto(this, (file) -> {
                QiniuUtils.newIntence()
                        .upDate(file, s -> {
                            cardPicZm = s;
                            GlideUtils.setBackgroud(ivCardZm, cardPicZm);
                            if (canCommit()) {
                                btnCommit.setBackgroundResource(R.drawable.btn_ff7861_f84a4b_oval);
                                btnCommit.setEnabled(true);
                            } else {
                                btnCommit.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_30_oval);
                                btnCommit.setEnabled(false);
                            }
                        });
            });
        });

        // The back-side picture follows the same pick, upload, store and refresh sequence, writing
        // into cardPicFm.
        ivCardFm.setOnClickListener(view -> {
            ImageUtil.getPhoto(this, (file) -> {
                QiniuUtils.newIntence()
                        .upDate(file, s -> {
                            cardPicFm = s;
                            GlideUtils.setBackgroud(ivCardFm, cardPicFm);
                            if (canCommit()) {
                                btnCommit.setBackgroundResource(R.drawable.btn_ff7861_f84a4b_oval);
                                btnCommit.setEnabled(true);
                            } else {
                                btnCommit.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_30_oval);
                                btnCommit.setEnabled(false);
                            }
                        });
            });
        });

        // The path is chosen by the same flag test as initView, so a prefilled screen always
        // resubmits.
        btnCommit.setOnClickListener(view -> {
            //申请
            if (streamBean != null && streamBean.getFlag() == 1) {//重新提交审核
                streamCommitAgain();
            } else {
                streamCommit();
            }
        });

        //需要注意的是这里对于TextWatcher的传参,为了判断那个tv 在改变
        editName.addTextChangedListener(new MyTextWatcher(0));
        // The watchers are attached only after the prefill above, so the initial setText calls do
        // not go through them.
        editTel.addTextChangedListener(new MyTextWatcher(1));
    }

    /**
     * 是否都填完了
     */
    private boolean canCommit() {
        // streamType and the two picture strings are tested only for null, while name and phone
        // must also be non-empty. For example, typing a name and then deleting it leaves nickName
        // as an empty string, so this returns false.
        if (streamType == null) {
            return false;
        }
        if (cardPicZm == null) {
            return false;
        }
        if (cardPicFm == null) {
            return false;
        }
        if (TextUtils.isEmpty(nickName)) {
            return false;
        }
        if (TextUtils.isEmpty(tel)) {
            return false;
        }
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_stream;
    }

    /**
     * 直播申请
     */
    private void streamCommit() {
        // Repeats the canCommit checks in the order type, front, back, name, phone. It toasts on
        // the first missing value and returns without sending a request.
        if (streamType == null) {
            toastShort("请选择直播间类型!!");
            return;
        }
        if (cardPicZm == null) {
            toastShort("请上传身份证正面!!");
            return;
        }
        if (cardPicFm == null) {
            toastShort("请上传身份证反面!!");
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            toastShort("请选择直播间类型!!");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            toastShort("请选择直播间类型!!");
            return;
        }
        // Sends the five values. The reply is read with optInt and optString, so a missing key
        // reads as 0 or an empty string rather than throwing.
        ApiUtils.streamCommit(streamType, nickName, cardPicZm, cardPicFm, tel, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String jsonStr, String values) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    toastShort(msg);
                    // Only status 1 counts as success: a StreamInfoRefreshBus event is posted and
                    // the screen closes. Any other status just shows the server message and leaves
                    // the form open for another try.
                    if (status == 1) {
                        EventBus.getDefault().post(new StreamInfoRefreshBus());
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 重新提交直播申请
     */
    private void streamCommitAgain() {
        // Uses the same validation as streamCommit; only the request that is sent differs.
        if (streamType == null) {
            toastShort("请选择直播间类型!!");
            return;
        }
        if (cardPicZm == null) {
            toastShort("请上传身份证正面!!");
            return;
        }
        if (cardPicFm == null) {
            toastShort("请上传身份证反面!!");
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            toastShort("请选择直播间类型!!");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            toastShort("请选择直播间类型!!");
            return;
        }
        // Reply handling matches the first application: toast msg, then on status 1 post the
        // refresh event and finish.
        ApiUtils.streamCommitAgain(streamType, nickName, cardPicZm, cardPicFm, tel, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String jsonStr, String values) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    toastShort(msg);
                    if (status == 1) {
                        EventBus.getDefault().post(new StreamInfoRefreshBus());
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * One watcher class serves both text fields; type selects which field the current text is
     * copied into.
     */
    class MyTextWatcher implements TextWatcher {
        private int type;

        public MyTextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Type 0 writes nickName and any other value writes tel. The whole current text is
            // copied on every change, so the field always mirrors the EditText before the button
            // is re-evaluated.
            if (type == 0) {//name
                nickName = s.toString();
            } else {
                tel = s.toString();
            }
            if (canCommit()) {
                btnCommit.setBackgroundResource(R.drawable.btn_ff7861_f84a4b_oval);
                btnCommit.setEnabled(true);
            } else {
                btnCommit.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_30_oval);
                btnCommit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }


}
