/*
 * Marker event with one private, unread label; subscribers match on its type alone.
 */
package com.taldazo.jyg.livestreaming.bus;

/**
 * 刷新列表
 */
public class KeepRereshBus {
    private String text="刷新列表";
}
