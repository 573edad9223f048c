/*
 * Marker event with no accessible data; its type alone is the signal.
 */
package com.taldazo.jyg.livestreaming.bus;

/**
 * 直播间首页刷新
 */
public class RefreshStreamRoomBus {
    private String text="刷新直播间";
}
