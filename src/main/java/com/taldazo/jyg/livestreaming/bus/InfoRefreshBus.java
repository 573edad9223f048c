/*
 * Event carrying a mutable refreshFail flag, set by the constructor and read through its getter;
 * the private label has no accessor.
 */
package com.taldazo.jyg.livestreaming.bus;

public class InfoRefreshBus {
    private String text="刷新个人信息";
    private boolean refreshFail;

    public InfoRefreshBus(boolean refreshFail) {
        this.refreshFail = refreshFail;
    }

    public boolean isRefreshFail() {
        return refreshFail;
    }

    public void setRefreshFail(boolean refreshFail) {
        this.refreshFail = refreshFail;
    }
}
