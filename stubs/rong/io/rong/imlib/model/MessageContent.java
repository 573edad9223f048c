// Stand-in for the RongCloud IM library (not served by any registry): in-process chat rooms, no IM server.
package io.rong.imlib.model;

/** 消息内容基类 */
public abstract class MessageContent {
}
