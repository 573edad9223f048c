/*
 * Holds the detail of one live-stream room: a single DataBean rather than a list, plus message,
 * status, follow state and a list of goods entries. The outer class and its DataBean both
 * implement Serializable, so an instance can be written with Java serialization. Writing one also
 * writes goodsdata, which works only if that list and every element in it are serializable. All
 * members are bare accessors with no checks.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing
 * fields changes that value, and data written before the change then fails to read back with
 * InvalidClassException.
 */
public class StreamSettingDetailBean implements Serializable{

    /**
     * msg :
     * status : true
     */

    private DataBean data;
    private String msg;
    /**
     * Kept as a String even though the sample reads true, so a check must compare text, for
     * example "true".equals(status).
     */
    private String status;
    /**
     * A String, not a boolean, so it defaults to null rather than false when never set.
     */
    private String isfollow;
    /**
     * Serializing this object also writes this list, so its runtime list type and every element
     * must be serializable, or writing fails with NotSerializableException.
     */
    private List<GoodsListDataBean> goodsdata;

    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the single held DataBean, or null if setData was never called, so callers must check
     * it before reading room fields.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<GoodsListDataBean> getGoodsdata() {
        return goodsdata;
    }

    public void setGoodsdata(List<GoodsListDataBean> goodsdata) {
        this.goodsdata = goodsdata;
    }

    /**
     * Room detail fields. Here flag, isonline, seenum and ctime are numeric, but the same names
     * are Strings in StreamListBean.DataBean, so values cannot be copied across without
     * conversion.
     */
    public static class DataBean implements Serializable{
        /**
         * checkresult :
         * seenum : 0
         * likenum : 0
         * roomname : 111
         * roomid : 111
         * flag : 0
         * isonline : 0
         * roomtype : commercial
         */

        private String checkresult;
        private int seenum;
        private int likenum;
        private String roomname;
        private String roomid;
        private String roomuid;
        /**
         * An int that defaults to 0, which is also the sample value, so an unset flag and a flag
         * set to 0 look the same.
         */
        private int flag;
        private String idcardimg;
        private String idcardbackimg;
        private String roomimg;
        private int isonline;
        private String roomtype;
        private String playurl;
        private String memo;
        /**
         * Stored as a long number rather than date text, and nothing here converts it to a date.
         */
        private long ctime;
        private String shopid;
        private String shopname;
        /**
         * Defaults to 0 when never set, and the setter accepts any int without checking.
         */
        private int isagreecopy;
        private String playbackurl;
        private String username;
        private String mobile;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getIsagreecopy() {
            return isagreecopy;
        }

        public void setIsagreecopy(int isagreecopy) {
            this.isagreecopy = isagreecopy;
        }

        public String getCheckresult() {
            return checkresult;
        }

        public void setCheckresult(String checkresult) {
            this.checkresult = checkresult;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getRoomuid() {
            return roomuid;
        }

        public void setRoomuid(String roomuid) {
            this.roomuid = roomuid;
        }

        public int getLikenum() {
            return likenum;
        }

        public void setLikenum(int likenum) {
            this.likenum = likenum;
        }

        public String getPlayurl() {
            return playurl;
        }

        public void setPlayurl(String playurl) {
            this.playurl = playurl;
        }

        public String getRoomtype() {
            return roomtype;
        }

        public void setRoomtype(String roomtype) {
            this.roomtype = roomtype;
        }

        public int getSeenum() {
            return seenum;
        }

        public void setSeenum(int seenum) {
            this.seenum = seenum;
        }

        public int getIsonline() {
            return isonline;
        }

        public void setIsonline(int isonline) {
            this.isonline = isonline;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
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

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIdcardimg() {
            return idcardimg;
        }

        public void setIdcardimg(String idcardimg) {
            this.idcardimg = idcardimg;
        }

        public String getIdcardbackimg() {
            return idcardbackimg;
        }

        public void setIdcardbackimg(String idcardbackimg) {
            this.idcardbackimg = idcardbackimg;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPlaybackurl() {
            return playbackurl;
        }

        public void setPlaybackurl(String playbackurl) {
            this.playbackurl = playbackurl;
        }
    }
}
