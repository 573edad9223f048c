/*
 * Holds a list of brands, each DataBean pairing a brandid with a brandname.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class BrandListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both fields are Strings, so ids are compared with equals, not as numbers.
         */
        private String brandid;
        private String brandname;

        public String getBrandid() {
            return brandid;
        }

        public void setBrandid(String brandid) {
            this.brandid = brandid;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }
    }
}
