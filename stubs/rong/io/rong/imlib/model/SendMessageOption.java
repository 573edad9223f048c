// Stand-in for the RongCloud IM library (not served by any registry): in-process chat rooms, no IM server.
package io.rong.imlib.model;

/** 发送选项（使用默认值） */
public class SendMessageOption {
}
