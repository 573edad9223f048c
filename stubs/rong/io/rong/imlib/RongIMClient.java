// Stand-in for the RongCloud IM library (not served by any registry): in-process chat rooms, no IM server.
// connect() succeeds for any non-empty token; a message sent into a joined chat room is reported sent to its
// sender. The receive listener hears other members' messages only, never the sender's own (the app adds a sent
// line itself from the send callback); this process is the only member, so none arrive here.
// Every callback runs on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SendMessageOption;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Context sContext;
    private static String sAppKey;
    private static volatile OnReceiveMessageListener sReceiveMessageListener;
    private static volatile ChatRoomActionListener sChatRoomActionListener;

    /** 当前连接的用户（本替身以 token 代表用户），未连接时为 null */
    private String connectedUserId;
    private final Set<String> joinedChatRooms = new HashSet<>();

    private RongIMClient() {
    }

    /**
     * The app key is only stored and never read here, so any key works, whereas the real SDK uses
     * it to identify the app to its servers.
     */
    public static void init(Context context, String appKey) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sAppKey = appKey;
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** 连接：token 为空时回调 onTokenIncorrect，否则连接成功 */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        // ConnectCallback.onError is never called by this stub, since no network is involved; the
        // real client can report connection failures there.
        MAIN.post(() -> {
            if (token == null || token.isEmpty()) {
                INSTANCE.connectedUserId = null;
                if (callback != null) {
                    callback.onTokenIncorrect();
                }
                return;
            }
            INSTANCE.connectedUserId = token;
            if (callback != null) {
                callback.onSuccess(token);
            }
        });
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    public static void setChatRoomActionListener(ChatRoomActionListener listener) {
        sChatRoomActionListener = listener;
    }

    /** 加入聊天室（defMessageCount：拉取的历史消息数，本替身没有历史消息） */
    public void joinChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        MAIN.post(() -> {
            ChatRoomActionListener actionListener = sChatRoomActionListener;
            ErrorCode error = connectedUserId == null ? ErrorCode.NOT_CONNECTED
                    : chatRoomId == null || chatRoomId.isEmpty() ? ErrorCode.PARAMETER_ERROR : null;
            if (error != null) {
                if (actionListener != null) {
                    actionListener.onError(chatRoomId, error);
                }
                if (callback != null) {
                    callback.onError(error);
                }
                return;
            }
            if (actionListener != null) {
                actionListener.onJoining(chatRoomId);
            }
            joinedChatRooms.add(chatRoomId);
            if (actionListener != null) {
                actionListener.onJoined(chatRoomId);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void quitChatRoom(final String chatRoomId, final OperationCallback callback) {
        MAIN.post(() -> {
            ChatRoomActionListener actionListener = sChatRoomActionListener;
            if (joinedChatRooms.remove(chatRoomId) && actionListener != null) {
                actionListener.onQuited(chatRoomId);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, null, callback);
    }

    /** 发送消息：先 onAttached，再 onSuccess；不回送给发送者自己的接收监听 */
    public void sendMessage(final Message message, String pushContent, String pushData, SendMessageOption option,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent, pushData and option are ignored here; in the SDK they carry the push
        // notification text, its extra data and the send options.
        MAIN.post(() -> {
            if (callback != null) {
                callback.onAttached(message);
            }
            ErrorCode error = null;
            if (message == null || message.getTargetId() == null || message.getContent() == null) {
                error = ErrorCode.PARAMETER_ERROR;
            } else if (connectedUserId == null) {
                error = ErrorCode.NOT_CONNECTED;
            } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                    && !joinedChatRooms.contains(message.getTargetId())) {
                error = ErrorCode.NOT_IN_CHATROOM;
            }
            if (error != null) {
                if (callback != null) {
                    callback.onError(message, error);
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
    }

    /**
     * Only three codes are defined in this stub, while the SDK's ErrorCode has many more.
     */
    public enum ErrorCode {
        NOT_CONNECTED("未连接融云服务"),
        NOT_IN_CHATROOM("未加入该聊天室"),
        PARAMETER_ERROR("参数错误");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ConnectCallback {
        /** token 无效 */
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** 接收消息监听；left 为剩余未拉取的消息数 */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class OnReceiveMessageWrapperListener implements OnReceiveMessageListener {
        @Override
        public boolean onReceived(Message message, int left) {
            // Always passes false for hasPackage and offline, whereas the SDK fills them in for
            // packaged and offline messages.
            return onReceived(message, left, false, false);
        }

        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ChatRoomActionListener {
        void onJoining(String chatRoomId);

        void onJoined(String chatRoomId);

        void onQuited(String chatRoomId);

        void onError(String chatRoomId, ErrorCode errorCode);
    }
}
