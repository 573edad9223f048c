/*
 * Holds a list of DataBean records, each with a couponsid and a typename string plus two double
 * amounts, money and overtop. No rule that links the two amounts is enforced here.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class OrderDiscountBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * couponsid is the only identifier on a record; duplicates are not detected because data
         * is a plain List.
         */
        private String couponsid;
        private String typename;
        private double money;
        private double overtop;

        public String getCouponsid() {
            return couponsid;
        }

        public void setCouponsid(String couponsid) {
            this.couponsid = couponsid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getOvertop() {
            return overtop;
        }

        public void setOvertop(double overtop) {
            this.overtop = overtop;
        }
    }
}
