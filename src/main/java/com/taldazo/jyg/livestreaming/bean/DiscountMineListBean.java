/*
 * Holds the user's own coupons. Each DataBean has typename, a start and end time as text, money,
 * overtop, and two int flags, isallgoods and isallshop.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class DiscountMineListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * endtime is "yyyy-MM-dd".
     */
    public static class DataBean {
        private String typename;
        /**
         * starttime has no stated format, unlike endtime.
         */
        private String starttime;
        /**
         * Being fixed-width "yyyy-MM-dd" text, two endtime values order correctly by plain String
         * compareTo.
         */
        private String endtime;
        /**
         * Text, while overtop is a double, so money must be parsed before the two are compared.
         */
        private String money;
        private double overtop;
        /**
         * int flags, so a value that is never set reads 0.
         */
        private int isallgoods;
        private int isallshop;

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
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

        public int getIsallgoods() {
            return isallgoods;
        }

        public void setIsallgoods(int isallgoods) {
            this.isallgoods = isallgoods;
        }

        public int getIsallshop() {
            return isallshop;
        }

        public void setIsallshop(int isallshop) {
            this.isallshop = isallshop;
        }
    }
}
