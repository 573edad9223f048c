/*
 * Marker event with one private fixed label and no other state.
 */
package com.taldazo.jyg.livestreaming.bus;

/**
 * 确认收货成功通知
 */
public class GetGoodsTrueBus {
    private String text="确认收货";
}
