/*
 * Holds one push url string behind a plain getter and setter.
 */
package com.taldazo.jyg.livestreaming.bean;

public class StreamPushBean {

    private String pushurl;

    public String getPushurl() {
        return pushurl;
    }

    public void setPushurl(String pushurl) {
        this.pushurl = pushurl;
    }
}
