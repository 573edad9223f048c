/*
 * Wraps one DataBean with an int status code and an image url, behind plain getters and setters.
 */
package com.taldazo.jyg.livestreaming.bean;

public class RequestStartingBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * issure: 0 no shop, 1 under review, 2 approved.
     */
    public static class DataBean {
        /**
         * As an int, issure reads as 0 when it was never set, which is the same value as the
         * no-shop code.
         */
        private int issure;
        private String imgurl;

        public int getIssure() {
            return issure;
        }

        public void setIssure(int issure) {
            this.issure = issure;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
