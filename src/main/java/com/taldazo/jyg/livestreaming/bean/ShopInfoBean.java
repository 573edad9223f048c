/*
 * Wraps one shop record: msg and status Strings around a single nested DataBean, not a list.
 * DataBean holds thirteen fields, all Strings except provinceid, which is an int. The accessors
 * store and return values as given. getData returns the stored DataBean itself, so a caller's
 * changes to it show through this wrapper.
 */
package com.taldazo.jyg.livestreaming.bean;

public class ShopInfoBean {

    private String msg;
    /**
     * Null until setData runs, so a chain such as getData().getShopname() throws
     * NullPointerException when nothing was set.
     */
    private DataBean data;
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so a DataBean can be built on its own without a ShopInfoBean.
     */
    public static class DataBean {

        private String areaname;
        private String bh;
        private String checkresult;
        private String mobile;
        private String shopid;
        private String issure;
        private String shopname;
        private String roomaddress;
        /**
         * provinceid is an int, so an unset value reads as 0 rather than null, and code cannot
         * tell an unset value from a real 0.
         */
        private int provinceid;
        private String bustype;
        private String recmobile;
        private String receiver;
        private String busimg;

        /**
         * Accessors come in a different order from the fields, but each one touches only its
         * same-named field.
         */
        public String getBusimg() {
            return busimg;
        }

        public void setBusimg(String busimg) {
            this.busimg = busimg;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getBh() {
            return bh;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public String getCheckresult() {
            return checkresult;
        }

        public void setCheckresult(String checkresult) {
            this.checkresult = checkresult;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * issure and checkresult are Strings; no method here interprets them.
         */
        public String getIssure() {
            return issure;
        }

        public void setIssure(String issure) {
            this.issure = issure;
        }

        public String getRoomaddress() {
            return roomaddress;
        }

        public void setRoomaddress(String roomaddress) {
            this.roomaddress = roomaddress;
        }

        public int getProvinceid() {
            return provinceid;
        }

        public void setProvinceid(int provinceid) {
            this.provinceid = provinceid;
        }

        public String getBustype() {
            return bustype;
        }

        public void setBustype(String bustype) {
            this.bustype = bustype;
        }

        public String getRecmobile() {
            return recmobile;
        }

        public void setRecmobile(String recmobile) {
            this.recmobile = recmobile;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }
    }
}
