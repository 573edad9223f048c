/*
 * Receiver for RongCloud push notifications; both hooks return true for every notification without
 * reading the context, push type or message, so arrival and click are treated alike.
 */
package com.taldazo.jyg.livestreaming.rong;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {
    //通知到达
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage notificationMessage) {
        return true;
    }
    //通知点击事件
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage notificationMessage) {
        return true;
    }
}
