/*
 * Wraps a reply whose only value is the String id inside data; data stays null until it is set.
 */
package com.taldazo.jyg.livestreaming.bean;

public class AddressSaveBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
