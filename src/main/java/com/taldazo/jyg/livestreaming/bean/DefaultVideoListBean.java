/*
 * Holds a feed list. Each DataBean is one post: its id, the author uid, videourl, the isvideo
 * kind, headimg and nickname, playnum, isfollow, ctime, videoname and likenum.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class DefaultVideoListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * isvideo 0 is a picture; isfollow 0 means the viewer does not follow the author; ctime in ms.
     */
    public static class DataBean {
        private String id;
        private String uid;
        private String videourl;
        /**
         * Held as an int, so a value that is never set reads 0, which is the picture case.
         */
        private int isvideo;
        private String headimg;
        private String nickname;
        /**
         * playnum and likenum are Strings, so they must be parsed before any arithmetic, e.g.
         * Integer.parseInt("12") + 1 gives 13.
         */
        private String playnum;
        /**
         * A long used as a flag; a value that is never set reads 0, which means not following.
         */
        private long isfollow;
        /**
         * In milliseconds, so new Date(ctime) reads it directly, unlike the seconds in
         * BeforeTuanBean.endtime.
         */
        private long ctime;
        private String videoname;
        private String likenum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public int getIsvideo() {
            return isvideo;
        }

        public void setIsvideo(int isvideo) {
            this.isvideo = isvideo;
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

        public String getPlaynum() {
            return playnum;
        }

        public void setPlaynum(String playnum) {
            this.playnum = playnum;
        }

        public long getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(long isfollow) {
            this.isfollow = isfollow;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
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
    }
}
