/*
 * Shows the settings screen, with its toolbar title set through initTitle from BasicActivity, and
 * sends taps on its bound views through one click handler. Logging out goes through
 * ApiUtils.exitLogin. A loading indicator covers the request. On success the stored login flag,
 * token and uid are reset, all activities are finished and the login screen is opened.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.ActivityManager;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.cache.ACacheHelper;

public class SettingActivity extends BasicActivity {

    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvEdit)
    TextView tvEdit;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "设置");
    }

    /**
     * One handler serves four view ids and branches on the clicked view's id, so a new button
     * needs both its id in this annotation and a case in the switch.
     */
    @OnClick({R.id.btnExit, R.id.tvEdit, R.id.tvClear, R.id.tvAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnExit:
                exitLogin();
                break;
            case R.id.tvClear:
                toastShort("清除缓存成功！！");
                break;
            case R.id.tvEdit:
                startActivity(EditInfoActivity.class, false);
                break;
        }


    }

    /**
     * The cached login data is reset only in the success callback, so it stays as it was unless
     * the request succeeds; the loading indicator shown in onStart is removed in onFinish.
     */
    private void exitLogin() {
        ApiUtils.exitLogin(new AbsPostJsonStringCb() {

            @Override
            public void onStart(final Request<String, ? extends Request> request) {
                super.onStart(request);
                SettingActivity.this.showLoading();
            }

            @Override
            public void onSuccess(String s, String s1) {
                // Login flag, token and uid are written before finishAllActivity is called, so
                // LoginActivity starts with these three cache values already set to false and
                // empty strings.
                ACacheHelper.putBoolean("key_isLogin", false);
                ACacheHelper.putString("key_token", "");
                ACacheHelper.putString("key_uid", "");
                ActivityManager.getAppManager().finishAllActivity();
                SettingActivity.this.startActivity(LoginActivity.class, true);
            }

            @Override
            public void onFinish() {
                SettingActivity.this.hideLoading();
            }
        });
    }
}
