/*
 * Marker event with one private fixed label; only its type carries meaning.
 */
package com.taldazo.jyg.livestreaming.bus;

/**
 * 一级界面刷新底部数据列表
 */
public class FragmentOneBottomRefreshBus {
    private String text="刷新底部列表";
    
}
