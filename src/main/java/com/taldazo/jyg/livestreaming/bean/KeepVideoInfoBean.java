/*
 * Holds a list of users, each DataBean a uid with headimg and nickname.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class KeepVideoInfoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * uid is the only identifying field, and rows with the same uid are not merged here.
         */
        private String uid;
        private String headimg;
        private String nickname;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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
    }
}
