/*
 * Builds OkGo GET or POST requests from a RequestOption, attaching the form params and a token
 * header, then routes the reply to the option's callbacks. String replies pass through execute and
 * then deal, which parses status and msg and picks onSuccess, onOther, onEmpty or onError
 * according to isNormalDeal. Bitmap replies go straight to bitmapCb. A status of -1 on a request
 * made with the current login token also runs tokenInvalid, which clears the login state, blanks
 * the cached token and uid, and shows a re-login dialog on the top activity.
 */
package com.taldazo.jyg.livestreaming.network;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.app.ActivityManager;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.ui.dialog.ExitDialog;
import com.taldazo.jyg.livestreaming.utils.ToastUtils;
import com.taldazo.jyg.livestreaming.utils.cache.ACacheHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 网络请求（OkGo）。参数以表单发送，token放在请求头"token"中。
 * 返回格式 {"status":1,"msg":"…","data":…}：status为1表示成功，为-1表示token失效。
 */
public class OkGoUtils {

    /**
     * 成功
     */
    public static final int STATUS_SUCCESS = 1;
    /**
     * token失效，需要重新登录
     */
    public static final int STATUS_TOKEN_INVALID = -1;

    /**
     * Filled in by the caller before one of the three entry methods. deal reads token and
     * isNormalDeal again when the reply arrives, so changing them after sending changes how that
     * reply is handled.
     */
    public static class RequestOption {
        public HashMap<String, String> params;
        public String token;
        public String url;
        /**
         * If null, execute drops every string callback, including onStart and onFinish.
         */
        public IPostJsonStringCb iPostJsonStringCb;
        /**
         * true：只有status为1才回调onSuccess，其他status弹出msg并回调onOther；false：返回内容都交给onSuccess，由调用方判断status（token失效时回调onError）
         */
        public boolean isNormalDeal = true;
        /**
         * Read only by postBitMapCallback; if it is null, the bitmap is dropped.
         */
        public AbsPostBitmapCb bitmapCb;
    }

    /**
     * POST表单，返回JSON字符串
     */
    public static void postJsonStringCallback(RequestOption option) {
        Request<String, ?> request = OkGo.<String>post(option.url);
        // The whole option travels with the request because deal later needs its token and
        // isNormalDeal.
        execute(addParams(request, option), option);
    }

    /**
     * GET，参数拼在url上，返回JSON字符串
     */
    public static void getJsonStringCallback(RequestOption option) {
        Request<String, ?> request = OkGo.<String>get(option.url);
        execute(addParams(request, option), option);
    }

    /**
     * POST表单，返回图片
     */
    public static void postBitMapCallback(RequestOption option) {
        Request<Bitmap, ?> request = OkGo.<Bitmap>post(option.url);
        // Only a success with a non-null body reaches bitmapCb; start, error and finish are not
        // passed on, so the caller hears nothing when a bitmap request fails.
        addParams(request, option).execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                if (option.bitmapCb != null && response.body() != null) {
                    option.bitmapCb.onSuccess(response.body());
                }
            }
        });
    }

    /**
     * Generic so that String and Bitmap requests share it; it returns the same request for
     * chaining. A null or empty token sends no header at all.
     */
    private static <T> Request<T, ?> addParams(Request<T, ?> request, RequestOption option) {
        request.params(option.params);
        if (!TextUtils.isEmpty(option.token)) {
            request.headers("token", option.token);
        }
        return request;
    }

    private static void execute(Request<String, ?> request, RequestOption option) {
        // Captured once here, so a callback set on the option after sending is never called.
        final IPostJsonStringCb cb = option.iPostJsonStringCb;
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                if (cb != null) {
                    cb.onStart(request);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (cb != null) {
                    // Only when a callback exists is the body parsed, so a -1 reply to a request
                    // without a callback does not reach tokenInvalid.
                    deal(response.body(), option, cb);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (cb != null) {
                    cb.onError(response);
                }
            }

            @Override
            public void onFinish() {
                if (cb != null) {
                    cb.onFinish();
                }
            }
        });
    }

    /**
     * Chooses which callback gets a reply. Example: for {"status":0,"msg":"x"} with isNormalDeal
     * true, it shows a toast of x and calls onOther("x"); the same body with isNormalDeal false
     * calls onSuccess(body, "x").
     */
    private static void deal(String body, RequestOption option, IPostJsonStringCb cb) {
        boolean isNormalDeal = option.isNormalDeal;
        // A null or empty body goes to onEmpty whatever isNormalDeal is.
        if (TextUtils.isEmpty(body)) {
            cb.onEmpty();
            return;
        }
        int status;
        String msg;
        try {
            JSONObject json = new JSONObject(body);
            // A missing status reads as 0, which counts as neither success nor token failure.
            status = json.optInt("status", 0);
            msg = json.optString("msg", "");
        } catch (JSONException e) {
            if (isNormalDeal) {
                cb.onOther("数据解析异常");
            } else {
                cb.onSuccess(body, "");
            }
            return;
        }
        // 用之前登录的token发出、回来得晚的请求：不影响当前登录，也不提示
        boolean stale = status == STATUS_TOKEN_INVALID && !TextUtils.equals(option.token == null ? "" : option.token, UserInfo.getInstance().getToken());
        // Short-circuiting runs tokenInvalid only for a -1 reply made with the current token; its
        // result records whether the dialog appeared, so the toast below can be skipped.
        boolean dialogShown = status == STATUS_TOKEN_INVALID && !stale && tokenInvalid();
        if (status == STATUS_TOKEN_INVALID && !isNormalDeal) {
            // 未登录或登录已过期：自己判断status的调用方按请求失败处理
            cb.onError(Response.error(null, null, new IllegalStateException(msg)));
        } else if (!isNormalDeal || status == STATUS_SUCCESS) {
            cb.onSuccess(body, msg);
        } else {
            // The toast is skipped when the re-login dialog went up or the reply is stale; onOther
            // still fires in every case.
            if (!dialogShown && !stale) {
                ToastUtils.show(msg);
            }
            cb.onOther(msg);
        }
    }

    /**
     * token失效：清除登录信息，在当前页面弹出重新登录的提示（已退出登录时不重复弹出）
     *
     * @return 是否弹出了提示
     */
    private static boolean tokenInvalid() {
        // Once the user is logged out, later -1 replies return here, so a burst of them shows the
        // dialog at most once per login.
        if (!UserInfo.getInstance().isLogin()) {
            return false;
        }
        // Login is cleared before the activity checks, so the state is reset even when no dialog
        // can be shown.
        UserInfo.getInstance().setLogin(false);
        ACacheHelper.putString("key_token", "");
        ACacheHelper.putString("key_uid", "");
        Activity activity = ActivityManager.getAppManager().currentActivity();
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            // After the fragment manager has saved its state, the dialog is not shown and false is
            // returned, so the caller falls back to the toast.
            if (!fm.isStateSaved()) {
                ExitDialog.newInstance(false).setOutCancel(false).show(fm);
                return true;
            }
        }
        return false;
    }
}
