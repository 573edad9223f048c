/*
 * Holds a list of DataBean room records with a room id, play url, image, shop name, viewer count
 * and copy flag, all as strings behind plain getters and setters.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class StreamAgreeCopyBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * isagreecopy "0": the viewer does not sync this room yet.
     */
    public static class DataBean {
        private String roomid;
        private String playurl;
        private String roomimg;
        private String shopname;
        /**
         * seenum is text, so sorting rooms by it needs parsing; compared as strings, "100" sorts
         * before "20".
         */
        private String seenum;
        /**
         * Test the flag with "0".equals(isagreecopy), which also works when the field is still
         * null.
         */
        private String isagreecopy;

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getPlayurl() {
            return playurl;
        }

        public void setPlayurl(String playurl) {
            this.playurl = playurl;
        }

        public String getRoomimg() {
            return roomimg;
        }

        public void setRoomimg(String roomimg) {
            this.roomimg = roomimg;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getSeenum() {
            return seenum;
        }

        public void setSeenum(String seenum) {
            this.seenum = seenum;
        }

        public String getIsagreecopy() {
            return isagreecopy;
        }

        public void setIsagreecopy(String isagreecopy) {
            this.isagreecopy = isagreecopy;
        }
    }
}
