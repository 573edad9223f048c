/*
 * Lets a user reset a forgotten password. The code button requests a verification code for the
 * entered phone number. The commit button checks all four fields and then sends phone, code and
 * new password to the server. A successful code request starts a 60-second countdown that disables
 * the code button, and a successful reset shows a toast and closes the screen. The title comes
 * from an optional intent extra read in init and applied in initView, so init must run first.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.widget.DoubleTouchTextView;

/**
 * @ClassName FindPwdActivity
 * @Description 忘记密码
 */
public class FindPwdActivity extends BasicActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editTel)
    EditText editTel;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.tvCode)
    DoubleTouchTextView tvCode;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.editPwdAgain)
    EditText editPwdAgain;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    /**
     * Kept so onDestroy can cancel a running countdown; it stays null until the first successful
     * code request and is set back to null on destroy.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayout() {
        return R.layout.activity_find_pwd;
    }

    private String title;

    @Override
    protected void init() {
        // Falls back to an empty string when there are no extras or no title key, and initView
        // then swaps in the default title.
        title = getIntent().getExtras() != null ? getIntent().getExtras().getString("title", "") : "";
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, TextUtils.isEmpty(title) ? "忘记密码" : title);
        btnCommit.setOnClickListener(view -> forgetPwd());
        tvCode.setOnClickListener(view -> getCode());
    }

    /**
     * Only checks that the phone field is non-empty. The countdown starts from onSuccess, so the
     * button stays enabled when the request does not succeed.
     */
    private void getCode() {
        String tel = editTel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            toastShort("请输入电话号码！！");
            return;
        }
        showLoading();
        ApiUtils.getCode(tel, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                timerStart();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 倒计时
     */
    private void timerStart() {
        tvCode.setEnabled(false);
        // Ticks every second for 60 seconds; the integer division shows whole seconds, so 59,600
        // ms left displays as 59s.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText(String.format("%ss", millisUntilFinished / 1000));
                tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.color989898));
            }

            @Override
            public void onFinish() {
                // Restores the label, the main colour and clickability once the full minute has
                // elapsed.
                tvCode.setText("获取验证码");
                tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.colorAppMain));
                tvCode.setEnabled(true);
            }
        }.start();

    }

    /**
     * The checks run in order and stop at the first failure: empty phone, empty code, empty
     * password, empty repeat, then the two passwords not matching.
     */
    private void forgetPwd() {
        String tel = editTel.getText().toString();
        String code = editCode.getText().toString();
        String pwd = editPwd.getText().toString();
        String pwdAgain = editPwdAgain.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            toastShort("请输入手机号！！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toastShort("请输入验证码！！");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            toastShort("请输入密码！！");
            return;
        }
        if (TextUtils.isEmpty(pwdAgain)) {
            toastShort("请再次输入密码！！");
            return;
        }
        if (!TextUtils.equals(pwd, pwdAgain)) {
            toastShort("两次输入密码不一致！！");
            return;
        }
        ApiUtils.findPassword(tel, code, pwd, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String s, String msg) {
                toastShort("修改成功!!");
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating tvCode after the activity is gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }
}
