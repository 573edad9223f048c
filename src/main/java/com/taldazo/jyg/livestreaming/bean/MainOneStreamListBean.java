/*
 * Wraps a list result: msg and status Strings, a datacount int and a List of nested DataBean rows.
 * Each row holds room fields (roomname, roomid, roomimg, playurl, playbackurl), a goods name,
 * image and price, and the likenum and seenum counters. All accessors pass values straight
 * through. datacount is stored on its own and is not derived from data.size(), so the two can
 * differ when set apart.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class MainOneStreamListBean {

    private String msg;
    private int datacount;
    private String status;
    /**
     * Null until setData runs, so a loop over getData() needs a null check first; getData hands
     * back the stored list itself, so a caller's edits to it show up in this bean.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getDatacount() {
        return datacount;
    }

    public void setDatacount(int datacount) {
        this.datacount = datacount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a row can be created without an outer MainOneStreamListBean instance.
     */
    public static class DataBean {

        private String roomname;
        private String goods_name;
        private String roomimg;
        /**
         * isonline is a String, so online state is compared as text; no accessor turns it into a
         * boolean.
         */
        private String isonline;
        private String roomid;
        private int likenum;
        private String goods_img;
        private String playurl;
        private int seenum;
        private String playbackurl;
        /**
         * Held as a double, so display code must format it; a value like 0.1 is not exact in
         * binary.
         */
        private double skuwholeprice;

        public String getPlaybackurl() {
            return playbackurl;
        }

        public void setPlaybackurl(String playbackurl) {
            this.playbackurl = playbackurl;
        }

        public double getSkuwholeprice() {
            return skuwholeprice;
        }

        public void setSkuwholeprice(double skuwholeprice) {
            this.skuwholeprice = skuwholeprice;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getRoomimg() {
            return roomimg;
        }

        public void setRoomimg(String roomimg) {
            this.roomimg = roomimg;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public int getLikenum() {
            return likenum;
        }

        public void setLikenum(int likenum) {
            this.likenum = likenum;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getPlayurl() {
            return playurl;
        }

        public void setPlayurl(String playurl) {
            this.playurl = playurl;
        }

        public int getSeenum() {
            return seenum;
        }

        public void setSeenum(int seenum) {
            this.seenum = seenum;
        }

        public String getIsonline() {
            return isonline;
        }

        public void setIsonline(String isonline) {
            this.isonline = isonline;
        }
    }
}
