/*
 * Holds a list of accounts, each a DataBean of the String fields id, numtype, numno, numname and
 * bankname.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class BankListBean {

    /**
     * Stays null until it is set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * numtype "1" is an Alipay account, "2" a bank card.
     */
    public static class DataBean {
        private String id;
        /**
         * Compared as a String, so the number 1 is not "1"; any value other than "1" or "2"
         * matches neither kind.
         */
        private String numtype;
        private String numno;
        private String numname;
        private String bankname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNumtype() {
            return numtype;
        }

        public void setNumtype(String numtype) {
            this.numtype = numtype;
        }

        public String getNumno() {
            return numno;
        }

        public void setNumno(String numno) {
            this.numno = numno;
        }

        public String getNumname() {
            return numname;
        }

        public void setNumname(String numname) {
            this.numname = numname;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }
    }
}
