/*
 * Robolectric tests for the account screens, run against a test server driven through Host. They
 * cover which screen the launcher opens, SMS-code login, registration behind an agreement dialog,
 * password reset, and the forced logout when a token expires. Each test starts from signedOut,
 * then clicks through real activities and checks both the UI and the server records. awaitNext
 * advances the main looper's clock while it waits, which delayed navigation needs in order to
 * happen at all.
 */
package com.taldazo.jyg.livestreaming;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.ui.activity.AnchorShopInfoActivity;
import com.taldazo.jyg.livestreaming.ui.activity.AnchorTerraceInfoActivity;
import com.taldazo.jyg.livestreaming.ui.activity.FindPwdActivity;
import com.taldazo.jyg.livestreaming.ui.activity.LoginActivity;
import com.taldazo.jyg.livestreaming.ui.activity.MainActivity;
import com.taldazo.jyg.livestreaming.ui.activity.RegisterActivity;
import com.taldazo.jyg.livestreaming.ui.activity.RegisterPwdActivity;
import com.taldazo.jyg.livestreaming.ui.activity.ScreenActivity;
import com.taldazo.jyg.livestreaming.ui.dialog.DeclarationDialog;
import com.taldazo.jyg.livestreaming.ui.dialog.ExitDialog;
import com.taldazo.jyg.livestreaming.utils.cache.ACacheHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch routing, log in by SMS code, register, reset password, expired token. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Guide seen, nobody logged in, server at its seed. */
    @Before
    public void signedOut() {
        Host.waitForServer();
        // The server reset comes first; the later assertions on uids, shop ids and nicknames
        // assume freshly reset server data.
        Host.admin("/standin/reset");
        Host.resetUserInfo();
        ACacheHelper.putBoolean("key_isFirstLogin", true);
        UserInfo.getInstance().setLogin(false);
        ACacheHelper.putString("key_token", "");
        ACacheHelper.putString("key_uid", "");
        ACacheHelper.putString("key_shopid", "");
    }

    @Test
    public void logInWithSmsCodeFromLauncher() {
        Host.start(ScreenActivity.class, null);
        LoginActivity login = (LoginActivity) awaitNext();
        Button btnLogin = login.findViewById(R.id.btnLogin);
        EditText editCode = login.findViewById(R.id.editCode);

        ((EditText) login.findViewById(R.id.editUser)).setText("13800000001");
        // The first click, with no code entered, asks for a code. The test waits until the button
        // reads 登陆 before fetching that code from the server.
        btnLogin.performClick();
        assertTrue(Host.until(() -> "登陆".equals(btnLogin.getText().toString())));
        String code = sms("13800000001");

        // 错误的验证码：服务器的提示，仍在登录页
        editCode.setText(code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        // The wrong code keeps the first five characters and flips the sixth between '0' and '1',
        // so it always differs from the real code; 123450 becomes 123451.
        btnLogin.performClick();
        assertTrue(Host.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A rejected code clears the field, starts no activity and leaves the user logged out.
        assertEquals("", editCode.getText().toString());
        assertNull(Host.next());
        assertFalse(UserInfo.getInstance().isLogin());

        editCode.setText(code);
        btnLogin.performClick();
        assertTrue(Host.until(() -> login.isFinishing()));
        assertTrue(Host.next() instanceof MainActivity);
        assertTrue(UserInfo.getInstance().isLogin());
        assertEquals("1", UserInfo.getInstance().getUid());
        // Login caches the shop id as well as the uid.
        assertEquals("101", ACacheHelper.getString("key_shopid", ""));

        // 再次启动：已登录的普通用户直接进首页
        Host.start(ScreenActivity.class, null);
        assertTrue(awaitNext() instanceof MainActivity);
    }

    @Test
    public void launchRoutesByUsertype() {
        // The argument picks a server account; these two accounts are routed to different anchor
        // screens.
        Host.signIn("5");
        Host.start(ScreenActivity.class, null);
        assertTrue(awaitNext() instanceof AnchorShopInfoActivity);

        Host.signIn("6");
        Host.start(ScreenActivity.class, null);
        Activity next = awaitNext();
        // The extra negative check means the terrace screen must not also be an
        // AnchorShopInfoActivity, in case one class extends the other.
        assertTrue(next instanceof AnchorTerraceInfoActivity && !(next instanceof AnchorShopInfoActivity));
    }

    @Test
    public void registerWithAgreementAndCode() {
        LoginActivity login = Host.start(LoginActivity.class, null);
        login.findViewById(R.id.tvRegister).performClick();
        RegisterActivity first = (RegisterActivity) Host.next();
        // 不同意协议：关闭注册页
        Host.dialog(first.getSupportFragmentManager(), DeclarationDialog.class).getDialog().findViewById(R.id.btnNo).performClick();
        // Refusing finishes the register page at once, with no looper idling needed.
        assertTrue(first.isFinishing());

        login.findViewById(R.id.tvRegister).performClick();
        RegisterActivity register = (RegisterActivity) Host.next();
        DeclarationDialog declaration = Host.dialog(register.getSupportFragmentManager(), DeclarationDialog.class);
        WebView agreement = declaration.getDialog().findViewById(R.id.webView);
        // Waits until the agreement has been loaded into the WebView through loadDataWithBaseURL
        // before checking its text.
        assertTrue(Host.until(() -> shadowOf(agreement).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(agreement).getLastLoadDataWithBaseURL().data.contains("用户服务协议"));
        declaration.getDialog().findViewById(R.id.btnYes).performClick();
        // Lets the dismissal run; accepting keeps the register page and removes the dialog.
        Host.idle(100);
        assertFalse(register.isFinishing());
        assertFalse(declaration.isAdded());

        ((EditText) register.findViewById(R.id.editUser)).setText("13912345678");
        register.findViewById(R.id.btnNext).performClick();
        RegisterPwdActivity pwd = (RegisterPwdActivity) awaitNext();
        ((EditText) pwd.findViewById(R.id.editPwd)).setText(sms("13912345678"));
        assertTrue(Host.until(() -> pwd.isFinishing()));
        assertTrue(Host.next() instanceof MainActivity);

        // Exactly one server user must have the new mobile, and its uid must be the one now signed
        // in.
        JsonArray users = Host.dump("users", "mobile", "13912345678");
        assertEquals(1, users.size());
        assertEquals(users.get(0).getAsJsonObject().get("uid").getAsString(), UserInfo.getInstance().getUid());
        // The default nickname is 用户 followed by the last four digits of the mobile: 13912345678
        // gives 用户5678.
        assertEquals("用户5678", UserInfo.getInstance().getNickName());
    }

    @Test
    public void resetPassword() {
        LoginActivity login = Host.start(LoginActivity.class, null);
        login.findViewById(R.id.tvFindPwd).performClick();
        FindPwdActivity find = (FindPwdActivity) Host.next();
        ((EditText) find.findViewById(R.id.editTel)).setText("13800000003");
        TextView tvCode = find.findViewById(R.id.tvCode);
        tvCode.performClick();
        // A disabled code button shows that the code request has gone out.
        assertTrue(Host.until(() -> !tvCode.isEnabled()));
        ((EditText) find.findViewById(R.id.editCode)).setText(sms("13800000003"));
        ((EditText) find.findViewById(R.id.editPwd)).setText("abc12345");
        ((EditText) find.findViewById(R.id.editPwdAgain)).setText("abc12346");
        find.findViewById(R.id.btnCommit).performClick();
        // The mismatch between abc12345 and abc12346 is caught locally; the toast is asserted
        // without any waiting.
        assertEquals("两次输入密码不一致！！", ShadowToast.getTextOfLatestToast());

        ((EditText) find.findViewById(R.id.editPwdAgain)).setText("abc12345");
        find.findViewById(R.id.btnCommit).performClick();
        assertTrue(Host.until(() -> find.isFinishing()));
        assertEquals("修改成功!!", ShadowToast.getTextOfLatestToast());
        // The server now stores the new password for uid 3, the account behind 13800000003.
        assertEquals("abc12345", Host.dump("users", "uid", "3").get(0).getAsJsonObject().get("pwd").getAsString());
    }

    @Test
    public void expiredTokenLeadsBackToLogin() {
        Host.signIn("1");
        // Expires uid 1's session on the server, so MainActivity's requests with the cached token
        // are refused.
        Host.admin("/standin/session/expire?uid=1");
        MainActivity main = Host.start(MainActivity.class, null);
        assertTrue(Host.until(() -> Host.dialog(main.getSupportFragmentManager(), ExitDialog.class) != null));
        ExitDialog dialog = Host.dialog(main.getSupportFragmentManager(), ExitDialog.class);
        // The login flag is already cleared while the dialog is still open.
        assertFalse(UserInfo.getInstance().isLogin());
        assertEquals("token失效请重新登录！！", ((TextView) dialog.getDialog().findViewById(R.id.tvContent)).getText().toString());
        dialog.getDialog().findViewById(R.id.tvConfirm).performClick();
        // Confirming finishes the main page and starts the login page.
        Host.idle(100);
        assertTrue(main.isFinishing());
        assertTrue(Host.next() instanceof LoginActivity);
    }

    /** Waits for the screen the app starts next and starts it; the clock moves on meanwhile (the launcher waits 2 s). */
    private static Activity awaitNext() {
        assertTrue(Host.until(() -> {
            // Each poll advances the main looper clock by 50 ms, which is what lets a delayed
            // start come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        }));
        return Host.next();
    }

    private static String sms(String mobile) {
        // Asks the test server for the code sent to that mobile and returns the string in the
        // response's data field.
        return new Gson().fromJson(Host.admin("/standin/sms?mobile=" + mobile), JsonObject.class).get("data").getAsString();
    }
}
