/*
 * Holds a list of DataBean records, each with four strings (category_id, categoryname,
 * category_list, img). Every member is a plain getter or setter with no checks or conversion.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class MainTwoTagBean {

    /**
     * Stays null until setData is called, so callers must check it before iterating.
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
        private String categoryname;
        /**
         * category_list is kept as one String rather than a List, so any splitting into parts is
         * left to the caller.
         */
        private String category_list;
        private String img;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getCategory_list() {
            return category_list;
        }

        public void setCategory_list(String category_list) {
            this.category_list = category_list;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
