/*
 * Holds a list of DataBean room entries, each with an owner uid, image, name and online flag, all
 * as strings behind plain getters and setters.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class StreamKeepBean {

    /**
     * Null until setData is called; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String roomuid;
        private String roomimg;
        private String roomname;
        /**
         * The online flag is text, not a boolean, so it must be compared with equals against the
         * expected string.
         */
        private String isonline;

        public String getRoomuid() {
            return roomuid;
        }

        public void setRoomuid(String roomuid) {
            this.roomuid = roomuid;
        }

        public String getRoomimg() {
            return roomimg;
        }

        public void setRoomimg(String roomimg) {
            this.roomimg = roomimg;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getIsonline() {
            return isonline;
        }

        public void setIsonline(String isonline) {
            this.isonline = isonline;
        }
    }
}
