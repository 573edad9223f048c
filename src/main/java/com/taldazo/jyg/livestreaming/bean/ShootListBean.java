/*
 * Holds a list of DataBean video records: id, url, name, like count, author head image and
 * nickname as strings, plus a long ctime and two int fields, playnum and isvideo. Every member is
 * a plain getter or setter with no logic.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class ShootListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String videourl;
        private String videoname;
        /**
         * likenum is a String while playnum is an int, so the two counts need different handling;
         * adding them needs likenum parsed first.
         */
        private String likenum;
        private String headimg;
        private String nickname;
        /**
         * A long that was never set reads as 0, so a missing time cannot be told apart from the
         * epoch start.
         */
        private long ctime;
        private int playnum;
        /**
         * An int that was never set reads as 0, so a missing isvideo looks the same as an explicit
         * 0.
         */
        private int isvideo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public String getVideoname() {
            return videoname;
        }

        public void setVideoname(String videoname) {
            this.videoname = videoname;
        }

        public String getLikenum() {
            return likenum;
        }

        public void setLikenum(String likenum) {
            this.likenum = likenum;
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

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public int getPlaynum() {
            return playnum;
        }

        public void setPlaynum(int playnum) {
            this.playnum = playnum;
        }

        public int getIsvideo() {
            return isvideo;
        }

        public void setIsvideo(int isvideo) {
            this.isvideo = isvideo;
        }
    }
}
