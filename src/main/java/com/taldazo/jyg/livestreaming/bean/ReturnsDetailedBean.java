/*
 * Holds a list of DataBean withdrawal records with a run number, a flag, a status and two times,
 * all as strings behind plain getters and setters.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class ReturnsDetailedBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * issuccess "2" is a finished withdrawal.
     */
    public static class DataBean {
        private String runnum;
        private String flag;
        /**
         * issuccess is text, so a test must use "2".equals(issuccess) rather than ==, which
         * compares references, not contents.
         */
        private String issuccess;
        private String ctime;
        /**
         * checktime is a separate string from ctime; nothing here orders or relates the two times.
         */
        private String checktime;

        public String getRunnum() {
            return runnum;
        }

        public void setRunnum(String runnum) {
            this.runnum = runnum;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getIssuccess() {
            return issuccess;
        }

        public void setIssuccess(String issuccess) {
            this.issuccess = issuccess;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getChecktime() {
            return checktime;
        }

        public void setChecktime(String checktime) {
            this.checktime = checktime;
        }
    }
}
