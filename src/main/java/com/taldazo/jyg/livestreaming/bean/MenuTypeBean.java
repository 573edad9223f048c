/*
 * Holds a list of DataBean menu records, each with an id, a name and an image string, behind plain
 * getters and setters.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class MenuTypeBean {

    /**
     * Null until setData is called; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String category_id;
        /**
         * Spelled category_name with an underscore, unlike categoryname in
         * MainTwoTagBean.DataBean, so the two records are not interchangeable.
         */
        private String category_name;
        private String img;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
