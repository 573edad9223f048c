/*
 * Holds a list of open groups, each DataBean with joinid, headimg, nickname, needgroupnum and
 * endtime.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class BeforeTuanBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * endtime is in epoch seconds.
     */
    public static class DataBean {
        private String joinid;
        private String headimg;
        private String nickname;
        /**
         * Text, so it must be parsed before any arithmetic, e.g. Integer.parseInt("3") gives 3.
         */
        private String needgroupnum;
        /**
         * In seconds, so multiply by 1000 before comparing with System.currentTimeMillis();
         * endtime 1000 becomes 1000000 ms.
         */
        private long endtime;

        public String getJoinid() {
            return joinid;
        }

        public void setJoinid(String joinid) {
            this.joinid = joinid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNeedgroupnum() {
            return needgroupnum;
        }

        public void setNeedgroupnum(String needgroupnum) {
            this.needgroupnum = needgroupnum;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }
    }
}
