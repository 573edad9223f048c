/*
 * Wraps the RongCloud IM client: fetches a connection token, connects with it, and sends text
 * messages to CHATROOM conversations. getToken asks ApiUtils for a token for the current UserInfo
 * uid, parses it with Gson and passes it to loginRongyun, which records the login state in
 * UserInfo before reporting through RongListener. sendMessage and sendNotificationMessage attach a
 * JSON extra keyed by the INFO_* constants with the sender's nick, avatar, level and type, while
 * agreeFriend sends bare text and only logs the result. setRongListener installs a receive hook
 * that returns false for every message.
 */
package com.taldazo.jyg.livestreaming.rong;

import android.util.Log;

import com.facebook.stetho.common.LogUtil;
import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.bean.RongTokenBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SendMessageOption;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class RongHelper {
    /**
     * Keys of the JSON extra on outgoing messages; InfoBean uses the same field names, so an extra
     * maps onto it field for field.
     */
    public static final String INFO_NICK = "nick";
    public static final String INFO_AVATAR = "avatar";
    public static final String INFO_LEAVL = "leavl";
    public static final String INFO_TYPE = "type";

    public static void getToken(RongListener listener) {
        // The uid is read from the UserInfo singleton at call time, so the user's data must be set
        // before this runs.
        ApiUtils.getRongToken(UserInfo.getInstance().getUid(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                // Only onSuccess leads on to connecting; the response body s is parsed directly as
                // a RongTokenBean, and every other outcome falls to the empty base handlers.
                RongTokenBean bean = new Gson().fromJson(s, RongTokenBean.class);
                loginRongyun(bean.getToken(), listener);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Each connect outcome updates UserInfo's Rong login flag before notifying the listener, so
     * code reading that flag inside loginBack already sees the new state.
     */
    public static void loginRongyun(String token, RongListener listener) {
        // listener must be non-null; it is called on success, on error and when the token is
        // incorrect.
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            /**
             * Token 错误
             */
            @Override
            public void onTokenIncorrect() {
                LogUtil.e("login RongIm token incorrect");
                UserInfo.getInstance().setRongLogin(false);
                listener.loginBack(false,"token incorrect");
            }

            /**
             * 连接融云成功
             */
            @Override
            public void onSuccess(String userid) {
                LogUtil.e("login RongIm success");
                UserInfo.getInstance().setRongLogin(true);
                // On success the second loginBack argument is the connected user id, whereas the
                // failure paths pass a fixed text or the SDK's error message.
                listener.loginBack(true,userid);
            }

            /**
             * 连接融云失败 * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e("login RongIm fails");
                UserInfo.getInstance().setRongLogin(false);
                listener.loginBack(false,errorCode.getMessage());
            }
        });
    }

    public static void setRongListener() {
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline) {
                // Returning false for every message, without reading left, hasPackage or offline,
                // means this hook does no work of its own on incoming messages.
                return false;
            }
        });
    }

    /**
     * String constants for the type argument of the send methods, which ends up in the extra under
     * INFO_TYPE.
     */
    public static class MessageType {
        public static final String TYPE_MESSAGE = "message";
        public static final String TYPE_NOTIFICATION = "notification";
    }

    public interface RongListener {
        /**
         * isToken is true only after a successful connect, and message is then the user id rather
         * than an error text.
         */
        void loginBack(boolean isToken,String message);
    }
    public interface SendMessageListener {
        void sendSuccess(Message message);
    }
    /**
     * Sends auth as plain text into the CHATROOM conversation targetId with no JSON extra; the
     * three outcomes are only written to the log, never reported to a caller.
     */
    public static void agreeFriend(String targetId, String auth) {
        TextMessage textMessage = TextMessage.obtain(auth);
        io.rong.imlib.model.Message messages = io.rong.imlib.model.Message.obtain(String.valueOf(targetId), Conversation.ConversationType.CHATROOM, textMessage);
        RongIMClient.getInstance().sendMessage(messages, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                Log.e("sendMessage", "onAttached");
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                Log.e("sendMessage", "onSuccess");
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("sendMessage", "onError:" + errorCode.getMessage());
            }
        });
    }

    /**
     * content becomes the text body and roomId the chat room; listener may be null and is called
     * only on success, since onError and onAttached are empty.
     */
    static public void sendMessage(String content, String roomId, String type,SendMessageListener listener) {
        TextMessage textMessage = TextMessage.obtain(content);
        JSONObject json = new JSONObject();
        // putOpt skips null values, so a missing nick or avatar leaves that key out of the extra;
        // if a put throws, the message still goes out with the keys added so far.
        try {
            json.putOpt(INFO_NICK, UserInfo.getInstance().getNickName());
            json.putOpt(INFO_AVATAR, UserInfo.getInstance().getAvatar());
            // The VIP level is stored as returned by UserInfo, while sendNotificationMessage
            // writes an empty string under this key.
            json.putOpt(INFO_LEAVL, UserInfo.getInstance().getVipLevel());
            json.putOpt(INFO_TYPE,type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The extra is set on the TextMessage before Message.obtain wraps it, so the JSON travels
        // with the message body.
        textMessage.setExtra(json.toString());
        io.rong.imlib.model.Message messages = io.rong.imlib.model.Message.obtain(roomId, Conversation.ConversationType.CHATROOM, textMessage);
        RongIMClient.getInstance().sendMessage(messages, null, null, new SendMessageOption(), new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                if(listener!=null){
                    listener.sendSuccess(message);
                }

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }
    /**
     * Same flow as sendMessage but with an empty level and targetId as the room; here listener is
     * called on success without a null check, so callers must pass one.
     */
    static public void sendNotificationMessage(String content, String targetId, String type,SendMessageListener listener) {
        TextMessage textMessage = TextMessage.obtain(content);
       JSONObject json = new JSONObject();
        try {
            json.putOpt(INFO_NICK, UserInfo.getInstance().getNickName());
            json.putOpt(INFO_AVATAR, UserInfo.getInstance().getAvatar());
            json.putOpt(INFO_LEAVL, "");
            json.putOpt(INFO_TYPE,type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        textMessage.setExtra(json.toString());
        io.rong.imlib.model.Message messages = Message.obtain(targetId, Conversation.ConversationType.CHATROOM, textMessage);
        RongIMClient.getInstance().sendMessage(messages, null, null, new SendMessageOption(), new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                listener.sendSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Plain holder mirroring the INFO_* keys; the no-argument constructor leaves every field null
     * and the three-argument one leaves type null.
     */
    public static final class InfoBean {
        private String nick;
        private String avatar;
        private String leavl;
        private String type;

        public InfoBean() {
        }

        public InfoBean(String nick, String avatar, String leavl) {
            this.nick = nick;
            this.avatar = avatar;
            this.leavl = leavl;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLeavl() {
            return leavl;
        }

        public void setLeavl(String leavl) {
            this.leavl = leavl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
