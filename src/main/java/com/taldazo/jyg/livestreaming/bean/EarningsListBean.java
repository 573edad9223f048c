/*
 * Holds an earnings list. Each DataBean is one row with headimg, nickname, orderid, ctime and
 * orderaddmoney, all Strings.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class EarningsListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String headimg;
        private String nickname;
        private String orderid;
        /**
         * A String here, unlike the long millisecond ctime in DefaultVideoListBean, so it is shown
         * or parsed as text.
         */
        private String ctime;
        /**
         * Text, so it must be parsed before summing, e.g. "1.50" and "2.50" give 4.0 as doubles.
         */
        private String orderaddmoney;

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

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getOrderaddmoney() {
            return orderaddmoney;
        }

        public void setOrderaddmoney(String orderaddmoney) {
            this.orderaddmoney = orderaddmoney;
        }
    }
}
