/*
 * Keeps the signed-in user's data as a single shared instance. The login flag, token, uid and shop
 * id live in ACacheHelper, while profile fields come from an in-memory InfoBean set by setInfoBean
 * or by either refreshInfo. Getters read that bean first and fall back to the cache (uid, shop id)
 * or to fixed defaults. refreshInfo loads the profile for the cached uid and reports the result
 * through EventBus or a listener. requestShop asks the server about shop approval until approval
 * is seen, then answers from memory.
 */
package com.taldazo.jyg.livestreaming.app;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.bean.InfoBean;
import com.taldazo.jyg.livestreaming.bean.RequestStartingBean;
import com.taldazo.jyg.livestreaming.bus.InfoRefreshBus;
import com.taldazo.jyg.livestreaming.network.AbsPostBitmapCb;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.activity.PerfectInformationActivity;
import com.taldazo.jyg.livestreaming.utils.ToastUtils;
import com.taldazo.jyg.livestreaming.utils.cache.ACacheHelper;

import org.greenrobot.eventbus.EventBus;

public class UserInfo {

    private static UserInfo userInfo;//单例
    /**
     * This bean is not persisted, so after a process restart it stays null until setInfoBean or
     * refreshInfo fills it, and the getters use their fallbacks meanwhile.
     */
    private InfoBean infoBean;
    private boolean isRongLogin;//是否融云登录
    private boolean isRequestShop;//是否通过店铺申请
    private String shopQrCode;//店铺二维码

    /**
     * The outer null check avoids locking on every call, and the inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static UserInfo getInstance() {
        if (userInfo == null) {
            synchronized (UserInfo.class){
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
            }
        }
        return userInfo;
    }

    private UserInfo() {
    }

    /**
     * Stored under key_isLogin; isLogin returns false when nothing has been stored yet.
     */
    public void setLogin(boolean loginstate) {
        ACacheHelper.putBoolean("key_isLogin", loginstate);
    }

    public boolean isLogin() {
        return ACacheHelper.getBoolean("key_isLogin", false);
    }

    public void setInfoBean(InfoBean infoBean){
        this.infoBean=infoBean;
    }
    /**
     * Read only from the cache; no method here writes key_token.
     */
    public String getToken() {
        return ACacheHelper.getString("key_token", "");
    }
    /**
     * Falls back to the uid that refreshInfo saved on a status-1 response, for example after a
     * restart before the profile is reloaded.
     */
    public String getUid() {
        if (infoBean != null && infoBean.getData()!=null) {
            return infoBean.getData().getUid();
        }
        return ACacheHelper.getString("key_uid", "");
    }


    public String getUsertype() {
        if (infoBean != null && infoBean.getData()!=null) {
            return infoBean.getData().getUsertype();
        }
        return "";
    }

    public String getShopId(){
      if (infoBean != null && infoBean.getData()!=null) {
        return infoBean.getData().getShopid();
      }
      return ACacheHelper.getString("key_shopid", "");
    }
    public String getAvatar(){
        if (infoBean != null && infoBean.getData()!=null) {
            return infoBean.getData().getHeadImg();
        }
        return "";
    }
    public String getNickName(){
        if (infoBean != null && infoBean.getData()!=null) {
            return infoBean.getData().getNickname();
        }
        return "";
    }
    public String getDesc(){
        if (infoBean != null && infoBean.getData()!=null) {
            return infoBean.getData().getSignname();
        }
        return "";
    }

    /**
     * Numeric values are turned into text with String.valueOf, and the result is an empty string
     * when no profile is loaded.
     */
    public String getPayment(){
        if (infoBean != null && infoBean.getData()!=null) {
            return String.valueOf(infoBean.getData().getPayment());
        }
        return "";
    }
    public String getIncome(){
        if (infoBean != null && infoBean.getData()!=null) {
            return String.valueOf(infoBean.getData().getIncome());
        }
        return "";
    }

    /**
     * The default is level 1, not 0, when no profile data is present.
     */
    public int getVipLevel(){
        if (infoBean != null && infoBean.getData()!=null) {
            return infoBean.getData().getVip();
        }
        return 1;
    }

    public String getRoomid(){
      if (infoBean != null && infoBean.getData()!=null) {
        return infoBean.getData().getRoomid();
      }
      return "";
    }

    public boolean isRongLogin() {
        return isRongLogin;
    }

    public void setRongLogin(boolean rongLogin) {
        isRongLogin = rongLogin;
    }


    public boolean isRequestShop() {
        return isRequestShop;
    }



    public void refreshInfo() {
        // Requests the uid read straight from the cache rather than from getUid(), so a refresh
        // depends on key_uid having been stored earlier.
        ApiUtils.getInfo(ACacheHelper.getString("key_uid"), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                // Only status 1 writes the cache and posts true; any other status posts false.
                // Subscribers learn the outcome only through InfoRefreshBus.
                infoBean = new Gson().fromJson(data, InfoBean.class);
                if (infoBean.getStatus() == 1) {
                    //保存信息
                    ACacheHelper.putString("key_uid", infoBean.getData().getUid());
                    ACacheHelper.putString("key_shopid", infoBean.getData().getShopid());
                    EventBus.getDefault().post(new InfoRefreshBus(true));
                } else {
                    EventBus.getDefault().post(new InfoRefreshBus(false));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                EventBus.getDefault().post(new InfoRefreshBus(false));
            }

            @Override
            public void onFinish() {
            }

        });
    }

    /**
     * Same steps as refreshInfo(), but it reports to the given listener instead of posting on
     * EventBus; a non-status-1 reply or a request error calls refreshFail.
     */
    public void refreshInfo(UserIfnoListener listener) {
        ApiUtils.getInfo(ACacheHelper.getString("key_uid"), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                infoBean = new Gson().fromJson(data, InfoBean.class);
                if (infoBean.getStatus() == 1) {
                    //保存信息
                    ACacheHelper.putString("key_uid", infoBean.getData().getUid());
                    ACacheHelper.putString("key_shopid", infoBean.getData().getShopid());
                    listener.refreshInfo(infoBean);
                }else {
                    listener.refreshFail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                listener.refreshFail();
            }

            @Override
            public void onFinish() {
            }

        });
    }


    /**
     * Zero or more listeners are accepted, but only listeners[0] is called back; the rest are
     * ignored.
     */
    public void requestShop(final MainBottomListener... listeners) {
        // Once status 2 has been seen, later calls skip the request and report true right away.
        if (isRequestShop) {
            if (listeners.length > 0) {
                listeners[0].callBack(true);
            }
            return;
        }
        ApiUtils.requestStarting(true, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String msg) {
                RequestStartingBean requestStartingBean = new Gson().fromJson(data, RequestStartingBean.class);
                if (listeners.length > 0) {
                    // Only issure 2 gives true; for example issure 1 gives callBack(false) and
                    // then the review-pending toast.
                    if (requestStartingBean.getData().getIssure() == 2) {
                        listeners[0].callBack(true);
                    } else {
                        listeners[0].callBack(false);
                    }
                }
                // 2 marks the shop approved for later calls, 1 shows a toast, 0 and 3 open
                // PerfectInformationActivity with that code, and any other value has no further
                // effect.
                switch (requestStartingBean.getData().getIssure()) {
                    case 2://通过
                        isRequestShop = true;
                        break;
                    case 1://审核中
                        ToastUtils.show("门店审核中");
                        break;
                    case 0:
                        PerfectInformationActivity.newIntent(0);//去完善信息
                        break;
                    case 3:
                        PerfectInformationActivity.newIntent(3);//去完善信息
                        break;
                }
            }

            @Override
            public void onFinish() {
            }

        });
    }


    public void getQrCode(WxQrcodeListener listener){
        // Uses getShopId(), which can be the cached shop id when no profile is loaded; the
        // listener is called only on success and never hears about failures.
        ApiUtils.getQrCode(UserInfo.getInstance().getShopId(), new AbsPostBitmapCb() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                super.onSuccess(bitmap);
                listener.onSuccess(bitmap);
            }
        });
    }

    /**
     * canEdit is true only when the shop is approved, whether from the cached flag or from an
     * issure of 2.
     */
    public interface MainBottomListener {
        void callBack(boolean canEdit);
    }

    public interface UserIfnoListener {
        void refreshInfo(InfoBean infoBean);
        void refreshFail();
    }
    public interface WxQrcodeListener {
        void onSuccess(Bitmap bitmap);
    }


}
