/*
 * Holds the banner list. Each DataBean has an image in titleimgurl and a flag that picks where a
 * tap leads, with goodsid and url as the two targets.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class BannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * flag "0" opens goods goodsid, "1" opens url.
     */
    public static class DataBean {
        private String titleimgurl;
        /**
         * A String flag, so any value other than "0" or "1", including null, picks neither target.
         */
        private String flag;
        private String goodsid;
        private String url;

        public String getTitleimgurl() {
            return titleimgurl;
        }

        public void setTitleimgurl(String titleimgurl) {
            this.titleimgurl = titleimgurl;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
