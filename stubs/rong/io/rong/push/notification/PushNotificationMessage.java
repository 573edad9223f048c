// Stand-in for the RongCloud push library (not served by any registry): no push channel here, so nothing arrives.
package io.rong.push.notification;

/** 推送通知消息 */
public class PushNotificationMessage {
}
