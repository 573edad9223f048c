/*
 * Holds the user info reply: an int status and a DataBean. The DataBean has uid, shopid and
 * roomid, usertype, profile fields, payment and income as text, and an int vip.
 */
package com.taldazo.jyg.livestreaming.bean;

import com.google.gson.annotations.SerializedName;

public class InfoBean {

    /**
     * An int here, while LoginBean keeps status as a String, so the two are checked differently.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String uid;
        private String usertype;
        private String shopid;
        /**
         * Gson fills this field from the key headImg or its alternate headimg; if both appear, the
         * one later in the JSON wins, and serializing writes headImg.
         */
        @SerializedName(value = "headImg", alternate = {"headimg"})
        private String headImg;
        private String nickname;
        private String signname;
        /**
         * payment and income are text, so they must be parsed before any arithmetic.
         */
        private String payment;
        private String income;
        /**
         * Held as an int, so a value that is never set reads 0.
         */
        private int vip;
        private String roomid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSignname() {
            return signname;
        }

        public void setSignname(String signname) {
            this.signname = signname;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }
    }
}
