/*
 * Holds a list in which each DataBean carries only a goods_img String, with no id or other field.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class MainTwoEventBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String goods_img;

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }
    }
}
