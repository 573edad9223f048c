/*
 * Works as a launch screen: it fetches a start-up image and fades it in, then decides where to go.
 * Without the stored first-login flag it opens the welcome screen. Otherwise it refreshes the user
 * info and maps usertype "0", "1" and "2" to the main, anchor shop and anchor terrace screens.
 * Each of these opens after 2000 ms if the user is still logged in, and goes to login if not. All
 * delayed jumps run through one Handler that onDestroy empties.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.InfoBean;
import com.taldazo.jyg.livestreaming.bean.RequestStartingBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.cache.ACacheHelper;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class ScreenActivity extends BasicActivity {
    @BindView(R.id.ivPic)
    ImageView ivPic;

    /**
     * Holds the delayed navigation runnables, so onDestroy can cancel them all in one call.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected int getLayout() {
        return R.layout.activity_screen;
    }


    @Override
    protected void initView() {

        // The image request is sent before the first-login check, so it also runs on the welcome
        // path.
        start();
        // A missing key reads as false, which sends the user to the welcome screen.
        if (!ACacheHelper.getBoolean("key_isFirstLogin", false)) {
            startActivity(WelcomeActivity.class, true);
            return;
        }
        UserInfo.getInstance().refreshInfo(new UserInfo.UserIfnoListener() {
            @Override
            public void refreshInfo(InfoBean infoBean) {
                // The usertype string is first turned into an index. Any other value leaves -1 and
                // falls to the default branch.
                int index = -1;
                switch (infoBean.getData().getUsertype()) {
                    case "0":
                        index = 0;
                        break;
                    case "1":
                        index = 1;
                        break;
                    case "2":
                        index = 2;
                        break;
                }
                switch (index) {
                    case 0:
                        mHandler.postDelayed(() -> {
                            // Login is checked when the delay ends, not when the info refresh
                            // returned.
                            if (UserInfo.getInstance().isLogin()) startActivity(MainActivity.class, true);
                            else startActivity(LoginActivity.class, true);
                        }, 2000);
                        break;
                    case 1:
                        mHandler.postDelayed(() -> {
                            if (UserInfo.getInstance().isLogin()) startActivity(AnchorShopInfoActivity.class, true);
                            else startActivity(LoginActivity.class, true);
                        }, 2000);
                        break;
                    case 2:
                        mHandler.postDelayed(() -> {
                            if (UserInfo.getInstance().isLogin()) startActivity(AnchorTerraceInfoActivity.class, true);
                            else startActivity(LoginActivity.class, true);
                        }, 2000);
                        break;
                    default:
                        // An unknown usertype opens login at once, without the 2000 ms delay.
                        toastShort("个人信息失效，重新登录!!");
                        startActivity(LoginActivity.class, true);
                        break;
                }
            }

            @Override
            public void refreshFail() {
                // A failed info refresh also goes straight to login with no delay.
                startActivity(LoginActivity.class, true);
            }
        });
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Clearing every pending callback stops a delayed jump from opening a screen after this
        // one is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void start() {
        ApiUtils.requestStarting(false, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String response, String msg) {
                RequestStartingBean infoBean = new Gson().fromJson(response, RequestStartingBean.class);
                // The image view fades from transparent to opaque over 2000 ms, the same length as
                // the navigation delay, while the image is set.
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivPic, "alpha", 0f, 1f);
                animator.setDuration(2000);
                animator.start();
                GlideUtils.setBackgroud(ivPic, infoBean.getData().getImgurl(), R.mipmap.icon_screen_back);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
