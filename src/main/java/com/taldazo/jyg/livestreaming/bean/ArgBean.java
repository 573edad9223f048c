package com.taldazo.jyg.livestreaming.bean;

/**
 * One goods parameter row (name, value), built from the goods "parameter" text.
 */
public class ArgBean {

    private String key;
    private String value;

    public ArgBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
