/*
 * Marker event; texgt is a private fixed label with no accessor.
 */
package com.taldazo.jyg.livestreaming.bus;

/**
 * 刷新直播间详情
 */
public class StreamInfoRefreshBus {
    private String texgt="直播间详情刷新";
}
