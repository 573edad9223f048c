/*
 * Marker event whose only field is a public fixed label.
 */
package com.taldazo.jyg.livestreaming.bus;

public class OrderRefreshBus {
    public String text="刷新订单";
}
