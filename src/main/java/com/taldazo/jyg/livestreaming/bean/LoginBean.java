/*
 * Holds the login reply: a String status and msg, and a DataBean with token, uid, shopid and
 * usertype.
 */
package com.taldazo.jyg.livestreaming.bean;

public class LoginBean {

    /**
     * Text here, so compare it with equals rather than ==; InfoBean keeps its status as an int.
     */
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * token is the only field here that InfoBean.DataBean does not also have; uid, shopid and
         * usertype are in both.
         */
        private String token;
        private String uid;
        private String shopid;
        private String usertype;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }
    }
}
