/*
 * Holds the coupon types offered for claiming. Each DataBean has typeid, typename, money, overtop,
 * a start and end time as text, and recflag.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class DiscountCenterListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * recflag "0" not claimed yet, "1" claimed.
     */
    public static class DataBean {
        /**
         * typeid is the String key of the coupon type.
         */
        private String typeid;
        private String typename;
        /**
         * money is text while overtop is a double, so money must be parsed before the two are
         * compared, e.g. Double.parseDouble("10") against overtop 100.0.
         */
        private String money;
        private double overtop;
        /**
         * starttime and endtime stay Strings; no format is parsed or checked here.
         */
        private String starttime;
        private String endtime;
        /**
         * Compared as a String, so a null recflag matches neither "0" nor "1".
         */
        private String recflag;

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public double getOvertop() {
            return overtop;
        }

        public void setOvertop(double overtop) {
            this.overtop = overtop;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getRecflag() {
            return recflag;
        }

        public void setRecflag(String recflag) {
            this.recflag = recflag;
        }
    }
}
