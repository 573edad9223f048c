package com.taldazo.jyg.livestreaming.bus;

/**
 * 切换首页底部标签，position 为标签下标（0-4）
 */
public class RefreshMainUiBus {
    /**
     * Set once in the constructor; the constructor accepts any int as given.
     */
    private int position;

    public RefreshMainUiBus(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
