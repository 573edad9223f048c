/*
 * Holds a list of DataBean flash-sale slots, each with an id, a time-of-day string and an int
 * state that the app fills in.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class SeckillBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * seckilltime is "HH:mm:ss" of today. isStart is set by the app: 0 running, 1 not started, -1
     * ended.
     */
    public static class DataBean {
        private String bactiveid;
        /**
         * Only a time of day is stored, so comparing it with the current moment needs today's date
         * added first, for example "10:00:00" becomes today at 10:00:00.
         */
        private String seckilltime;
        /**
         * An int field defaults to 0, which reads as running, so isStart must be set before the
         * state is shown.
         */
        private int isStart;

        public String getBactiveid() {
            return bactiveid;
        }

        public void setBactiveid(String bactiveid) {
            this.bactiveid = bactiveid;
        }

        public String getSeckilltime() {
            return seckilltime;
        }

        public void setSeckilltime(String seckilltime) {
            this.seckilltime = seckilltime;
        }

        public int getIsStart() {
            return isStart;
        }

        public void setIsStart(int isStart) {
            this.isStart = isStart;
        }
    }
}
