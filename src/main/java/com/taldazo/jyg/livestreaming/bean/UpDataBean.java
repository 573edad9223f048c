/*
 * Wraps one data object holding an int vcode and a url string; getters and setters pass the values
 * through without any checks.
 */
package com.taldazo.jyg.livestreaming.bean;

public class UpDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Reads 0 if never set.
         */
        private int vcode;
        private String url;

        public int getVcode() {
            return vcode;
        }

        public void setVcode(int vcode) {
            this.vcode = vcode;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
