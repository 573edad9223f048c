/*
 * Holds a list of DataBean payment records, each with an amount, a time and an orderid, all stored
 * as strings behind plain getters and setters.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class PaymentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The amount and time are Strings too, so sorting or summing needs parsing first; compared
         * as strings, "10" sorts before "9".
         */
        private String orderaddmoney;
        private String ctime;
        private String orderid;

        public String getOrderaddmoney() {
            return orderaddmoney;
        }

        public void setOrderaddmoney(String orderaddmoney) {
            this.orderaddmoney = orderaddmoney;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
