/*
 * Holds a month total string and a list of DataBean income entries, each with a long ctime and an
 * amount string.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class RoomincomeListBean {

    /**
     * monthamount is stored beside the list, not derived from it; nothing here sums the DataBean
     * amounts, so the two can disagree.
     */
    private String monthamount;
    private List<DataBean> data;

    public String getMonthamount() {
        return monthamount;
    }

    public void setMonthamount(String monthamount) {
        this.monthamount = monthamount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * ctime in ms.
     */
    public static class DataBean {
        private long ctime;
        /**
         * amount is a String while ctime is a long, so only the time can be used in arithmetic
         * without parsing.
         */
        private String amount;

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
