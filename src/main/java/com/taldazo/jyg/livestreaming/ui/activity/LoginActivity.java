/*
 * Drives a two-step phone login in which one button first requests an SMS code and then submits
 * the login. The button's text records which step is active. Two text watchers keep the button
 * enabled only when that step's inputs are filled. A successful code request reveals the code
 * field and starts a 60-second resend countdown. A successful login stores the session values,
 * refreshes the user profile and opens a screen chosen by the returned user type.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.InfoBean;
import com.taldazo.jyg.livestreaming.bean.LoginBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.TelUtils;
import com.taldazo.jyg.livestreaming.utils.cache.ACacheHelper;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;

public class LoginActivity extends BasicActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.editUser)
    EditText editUser;
    @BindView(R.id.ivUserClose)
    ImageView ivUserClose;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.tvYzm)
    TextView tvYzm;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvFindPwd)
    TextView tvFindPwd;
    @BindView(R.id.layoutCode)
    ConstraintLayout layoutCode;
    /**
     * Copies of the phone and code inputs, kept current by the text watchers so the enable checks
     * need not read the views.
     */
    private String userStr = "";
    private String pwdStr = "";
    /**
     * The resend countdown, if one has started. onDestroy cancels it so its callbacks stop
     * touching views after the screen is gone.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Prefills the phone from the "mobile" extra, or "" when there are no extras. The watcher
        // below is added afterwards, so this prefill does not run the button-state check.
        userStr = getIntent().getExtras() != null ? getIntent().getExtras().getString("mobile", "") : "";
        editUser.setText(userStr);

        editUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                userStr = s.toString();
                ivUserClose.setVisibility(userStr.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                // While the button still reads "get verification code", a non-empty phone is
                // enough to enable it. In the login step both the phone and the code must be
                // non-empty.
                if ("获取验证码".equals(btnLogin.getText().toString())) {
                    if (!userStr.isEmpty()) {
                        btnLogin.setBackgroundResource(R.drawable.btn_ff7861_f84a4b_oval);
                        btnLogin.setEnabled(true);
                    } else {
                        btnLogin.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_30_oval);
                        btnLogin.setEnabled(false);
                    }
                } else {
                    if (!userStr.isEmpty() && !pwdStr.isEmpty()) {
                        btnLogin.setBackgroundResource(R.drawable.btn_ff7861_f84a4b_oval);
                        btnLogin.setEnabled(true);
                    } else {
                        btnLogin.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_30_oval);
                        btnLogin.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The code field only matters in the login step, so this watcher always requires both
        // inputs, whatever the button text.
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwdStr = s.toString();
                if (!userStr.isEmpty() && !pwdStr.isEmpty()) {
                    btnLogin.setBackgroundResource(R.drawable.btn_ff7861_f84a4b_oval);
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_30_oval);
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler serves all five clickable views, and each branch is chosen by view id.
     */
    @OnClick({R.id.tvRegister, R.id.tvYzm, R.id.ivUserClose, R.id.btnLogin, R.id.tvFindPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRegister://快速注册
                startActivity(RegisterActivity.class, false);
                break;
            case R.id.tvYzm://获取验证码
                // The resend link works only after the first code has been sent, when the main
                // button reads "log in". Before that, the main button sends the first request.
                if ("登陆".equals(btnLogin.getText().toString())) {
                    getCode();
                }
                break;
            case R.id.ivUserClose:
                // setText fires the phone watcher, which also empties userStr, hides this icon and
                // disables the button.
                editUser.setText("");
                userStr = "";
                ivUserClose.setVisibility(View.INVISIBLE);
                break;
            case R.id.btnLogin:
                // The button's current text picks the step: "get verification code" sends the SMS
                // request, and any other text attempts the login.
                if ("获取验证码".equals(btnLogin.getText().toString())) {
                    getCode();
                } else {
                    loginApp();
                }
                break;
            case R.id.tvFindPwd://忘记密码
                startActivity(FindPwdActivity.class, false);
                break;
        }
    }

    /*•
     发出获取验证码请求*/

    private void getCode() {
        String phone = editUser.getText().toString();
        // An invalid number shows a dialog and returns before any request is made.
        if (!TelUtils.isPhoneNumb(phone)) {
            DialogUtils.showToastDialog(getSupportFragmentManager(), "请输入正确的手机号！", null);
            return;
        }
        ApiUtils.getCode(phone, new AbsPostJsonStringCb() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String result, String msg) {
                // Switches to the login step only on the first success. It reveals the code field,
                // relabels the button and disables it until a code is typed. A resend leaves the
                // layout as it is and only restarts the countdown.
                if ("获取验证码".equals(btnLogin.getText().toString())) {
                    layoutCode.setVisibility(View.VISIBLE);
                    btnLogin.setText("登陆");
                    btnLogin.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_30_oval);
                    btnLogin.setEnabled(false);
                }
                timerStart();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /*•
     * 开始计时*/
    private void timerStart() {
        tvYzm.setClickable(false);
        // Counts 60 000 ms in 1 000 ms ticks. The resend link stays unclickable until onFinish
        // makes it clickable again.
        timer = new CountDownTimer(1000 * 60, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down. For example, 45 300 ms gives 45, so the text
                // reads "45s后重新获取" and the span below colours its first three characters, "45s".
                String s = String.format("%ss后重新获取", millisUntilFinished / 1000);
                SpannableStringBuilder builder = new SpannableStringBuilder(s);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorF74A4B)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvYzm.setText(builder);
            }

            // Restores the resend label and makes the link clickable again.
            public void onFinish() {
                tvYzm.setText("获取验证码");
                tvYzm.setClickable(true);
            }

        }.start();
    }

    /**
     * 登陆app
     */
    private void loginApp() {
        String phone = editUser.getText().toString();
        String code = editCode.getText().toString();
        // Checks the phone and then a non-empty code, and shows a dialog and stops at the first
        // failure.
        if (!TelUtils.isPhoneNumb(phone)) {
            DialogUtils.showToastDialog(getSupportFragmentManager(), "请输入正确的手机号！", null);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            DialogUtils.showToastDialog(getSupportFragmentManager(), "请输入验证码！", null);
            return;
        }
        ApiUtils.login(phone, code, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading(true);
            }

            @Override
            public void onSuccess(String result, String msg) {
                // A status of "1" means the login succeeded. Any other status clears the typed
                // code and shows the server's message.
                LoginBean bean = new Gson().fromJson(result, LoginBean.class);
                if (bean.getStatus().equals("1")) {
                    UserInfo.getInstance().setLogin(true);
                    // The token, uid and shop id go into the cache before the profile refresh,
                    // which may depend on them.
                    ACacheHelper.putString("key_token", bean.getData().getToken());
                    ACacheHelper.putString("key_uid", bean.getData().getUid());
                    ACacheHelper.putString("key_shopid", bean.getData().getShopid());
                    // The loading indicator stays up until the profile refresh reports back, and
                    // only then is it hidden.
                    UserInfo.getInstance().refreshInfo(new UserInfo.UserIfnoListener() {
                        @Override
                        public void refreshInfo(InfoBean info) {
                            hideLoading();
                            // Usertype "0" opens the main screen, "1" the merchant screen and "2"
                            // the anchor screen. Any other value only hides the loading indicator
                            // and stays on this screen.
                            switch (bean.getData().getUsertype()) {
                                case "0"://普通用户
                                    startActivity(MainActivity.class, true);
                                    break;
                                case "1"://平台入驻商家
                                    startActivity(AnchorShopInfoActivity.class, true);
                                    break;
                                case "2"://平台入驻主播
                                    startActivity(AnchorTerraceInfoActivity.class, true);
                                    break;
                            }
                        }

                        @Override
                        public void refreshFail() {
                            hideLoading();
                            DialogUtils.showToastDialog(getSupportFragmentManager(), "获取个人信息失败！", null);
                        }
                    });
                } else {
                    editCode.setText("");
                    toastShort(bean.getMsg());
                    hideLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only hides the loading indicator, and the inputs are left as
                // they are.
                super.onError(response);
                hideLoading();
            }

            // Left empty so the indicator is not hidden when the login request ends. The success
            // and error paths hide it themselves, which lets it stay visible during the profile
            // refresh.
            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

}
