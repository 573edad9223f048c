/*
 * Holds one token string behind a plain getter and setter.
 */
package com.taldazo.jyg.livestreaming.bean;

public class RongTokenBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
