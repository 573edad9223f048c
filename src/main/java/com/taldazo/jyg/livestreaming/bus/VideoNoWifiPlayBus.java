/*
 * Event carrying one mutable boolean, noWifiPlay, set at construction and readable or replaceable
 * through its getter and setter.
 */
package com.taldazo.jyg.livestreaming.bus;

public class VideoNoWifiPlayBus {
    private boolean noWifiPlay;

    public VideoNoWifiPlayBus(boolean noWifiPlay) {
        this.noWifiPlay = noWifiPlay;
    }

    public boolean isNoWifiPlay() {
        return noWifiPlay;
    }

    public void setNoWifiPlay(boolean noWifiPlay) {
        this.noWifiPlay = noWifiPlay;
    }
}
