/*
 * Wraps one DataBean of uid and mobile. Both the outer and the inner class are Serializable, which
 * works because every field type (DataBean, String) is serializable too.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.io.Serializable;

public class RegisterBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so adding or removing a field changes the computed id and
     * breaks reading older serialized copies.
     */
    public static class DataBean implements Serializable {
        private String uid;
        private String mobile;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
