/*
 * Second registration step. The mobile number arrives in the start intent, and the password
 * entered in the password view is sent with it to the register call. When the response status is
 * "1", the login flag and the returned token, uid and shop id are stored, the user profile is
 * refreshed, and the next screen is chosen from the returned user type. A loading indicator covers
 * the request and is hidden again when the profile refresh succeeds or fails.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.InfoBean;
import com.taldazo.jyg.livestreaming.bean.LoginBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.cache.ACacheHelper;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.taldazo.jyg.livestreaming.widget.password.PasswordView;

public class RegisterPwdActivity extends BasicActivity {

    /**
     * Starts the screen with the number under INTENT_MOBILE, the key init reads it back with.
     */
    public static void newIntent(Context context, String mobile) {
        Intent intent = new Intent(context, RegisterPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_MOBILE, mobile);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.pwdView)
    PasswordView pwdView;

    private static final String INTENT_MOBILE = "mobile";
    private String mobile;

    @Override
    protected int getLayout() {
        return R.layout.activity_register_pwd;
    }

    @Override
    protected void init() {
        // An intent without extras leaves the number empty rather than null.
        mobile = getIntent().getExtras() != null ? getIntent().getExtras().getString(INTENT_MOBILE, "") : "";
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "新用户注册");
        // The password view hands over the entered password through this listener, and each call
        // sends a new register request.
        pwdView.setListener(s -> register(s));
    }

    private void register(String pwd) {
        ApiUtils.register(mobile, pwd, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String s, String msg) {
                LoginBean bean = new Gson().fromJson(s, LoginBean.class);
                // Any other status leaves the user on this screen with nothing stored.
                if (bean.getStatus().equals("1")) {
                    UserInfo.getInstance().setLogin(true);
                    // These three values go into the cache under their keys before refreshInfo is
                    // called.
                    ACacheHelper.putString("key_token", bean.getData().getToken());
                    ACacheHelper.putString("key_uid", bean.getData().getUid());
                    ACacheHelper.putString("key_shopid", bean.getData().getShopid());
                    UserInfo.getInstance().refreshInfo(new UserInfo.UserIfnoListener() {
                        @Override
                        public void refreshInfo(InfoBean bean2) {
                            hideLoading();
                            // Open the next screen according to the user type
                            switch (bean.getData().getUsertype()) {
                                case "0":
                                    startActivity(MainActivity.class, true);
                                    break;
                                case "1":
                                    startActivity(AnchorShopInfoActivity.class, true);
                                    break;
                                case "2":
                                    startActivity(AnchorTerraceInfoActivity.class, true);
                                    break;
                            }
                        }

                        @Override
                        public void refreshFail() {
                            hideLoading();
                            // The login flag and the cached keys stay in place even though the
                            // profile could not be loaded; only a dialog is shown.
                            DialogUtils.showToastDialog(getSupportFragmentManager(), "获取个人信息失败！", null);
                        }
                    });

                }
            }

            @Override
            public void onFinish() {
                // The profile callbacks above also call hideLoading, because the profile refresh
                // is a separate step from this request.
                hideLoading();
            }
        });
    }

}
