/*
 * Holds a list of DataBean tags, each an id and a typename string, behind plain getters and
 * setters with no checks.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class StreamListTagsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String typename;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
