// Stand-in for the RongCloud push library (not served by any registry): no push channel here, so nothing arrives.
package io.rong.push;

/** 推送通道 */
public enum PushType {
    RONG
}
