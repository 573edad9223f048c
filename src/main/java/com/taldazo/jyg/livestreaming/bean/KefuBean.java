/*
 * Wraps a single dictionary value, read as getData().getDict_value(); data is null until it is
 * set, so check it first.
 */
package com.taldazo.jyg.livestreaming.bean;

/**
 * Customer-service phone (dictionary value).
 */
public class KefuBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String dict_value;

        public String getDict_value() {
            return dict_value;
        }

        public void setDict_value(String dict_value) {
            this.dict_value = dict_value;
        }
    }
}
