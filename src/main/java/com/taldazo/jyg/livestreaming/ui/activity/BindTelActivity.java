/*
 * Lets a newly registered user enter an inviter's phone number as their invitation code and then
 * sends them to the login screen. newIntent passes the RegisterBean: its uid is sent with the
 * request and its mobile is passed on to login. A successful bind and the back key end the same
 * way: all activities are finished through ActivityManager and LoginActivity is started with the
 * registered mobile.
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
import butterknife.OnClick;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.ActivityManager;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.RegisterBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;

/**
 * 邀请码
 */
public class BindTelActivity extends BasicActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.editBindTel)
    EditText editBindTel;
    @BindView(R.id.btnBind)
    Button btnBind;

    private final static String INTENT_BEAN = "bean";
    /**
     * Null when the intent has no extras. In that case an empty uid is sent and an empty mobile is
     * passed to login.
     */
    private RegisterBean bean;


    public static void newIntent(Context context, RegisterBean bean) {
        Intent intent = new Intent(context, BindTelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_BEAN, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        bean = getIntent().getExtras() != null ? (RegisterBean) getIntent().getExtras().getSerializable(INTENT_BEAN) : null;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "绑定邀请码");
        // The input starts empty each time the view is set up.
        editBindTel.setText("");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_tel;
    }

    @OnClick({R.id.btnBind})
    public void onViewClicked() {
        inviteTel();
    }

    /**
     * 邀请码
     */
    private void inviteTel() {
        // Only emptiness is checked; the text is sent exactly as typed.
        String mobile = editBindTel.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            toastShort("请输入手机号！！");
            return;
        }

        ApiUtils.inviteTel(bean != null ? bean.getData().getUid() : "", mobile, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String jsonStr, String values) {
                // The reply body is not inspected: reaching onSuccess is enough to go to login,
                // passing the registered mobile under the key mobile.
                Bundle bundle = new Bundle();
                bundle.putString("mobile", bean != null ? bean.getData().getMobile() : "");
                ActivityManager.getAppManager().finishAllActivity();
                startActivity(LoginActivity.class, bundle, true);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the same finish-all and login start as a
        // successful bind.
        super.onBackPressed();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", bean != null ? bean.getData().getMobile() : "");
        ActivityManager.getAppManager().finishAllActivity();
        startActivity(LoginActivity.class, bundle, true);
    }

}
