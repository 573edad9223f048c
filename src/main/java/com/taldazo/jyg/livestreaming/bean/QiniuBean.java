/*
 * Holds two strings, token and hostname, behind plain getters and setters; both stay null until
 * set.
 */
package com.taldazo.jyg.livestreaming.bean;

public class QiniuBean {

    private String token;
    private String hostname;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }
}
