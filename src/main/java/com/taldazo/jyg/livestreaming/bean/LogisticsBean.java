/*
 * Holds a tracking reply: com, nu and state as Strings, and data as a list of steps, each with
 * context text and an ftime.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

/**
 * state "3" means signed for; data is newest first.
 */
public class LogisticsBean {

    private String com;
    private String nu;
    private String state;
    /**
     * Newest first, so get(0) is the latest step and the last index the earliest; check for an
     * empty list before get(0).
     */
    private List<DataBean> data;

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String context;
        /**
         * ftime is kept as the server's text, with no parsing here.
         */
        private String ftime;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }
    }
}
