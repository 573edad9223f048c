/*
 * Holds a list of live-stream room entries together with a message, code and count. Almost every
 * field is typed String, including code, count, prices and view counts, so any numeric use needs
 * parsing by the caller. Inside each entry, likenum alone is an int. Members are bare accessors,
 * and nothing is validated or derived.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class StreamListBean {

    /**
     * msg :
     * code : 1
     * count : 19
     */

    private String msg;
    /**
     * Kept as text, so to match the sample value 1 a caller writes "1".equals(code); writing code
     * == 1 would not compile.
     */
    private String code;
    /**
     * Also a String. Integer.parseInt(count) throws NumberFormatException on a null or empty
     * value, so callers that need a number must guard for that.
     */
    private String count;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the stored list reference, not a copy, or null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One room entry, holding room, shop, user and goods fields in a single flat object with no
     * nesting.
     */
    public static class DataBean{
        /**
         * skuwholeprice : 4190
         * flag :
         * checkresult : 通过
         * memo : 直播中
         * roomid : 123_520.flv
         * likenum : 0
         * roomtype : commercial
         * seenum : 8356
         * isonline : 1
         * uid : 3
         * roomname : CRG/酷珞格 时尚轻奢美加净蚕丝泽肤水800ml/瓶
         * goods_name : CRG/酷珞格 时尚轻奢美加净蚕丝泽肤水800ml/瓶
         * ctime : 2017-12-17 17:31:32
         * shopid : 6
         */

        private String playbackurl;
        /**
         * A String here but a double in the cart and hot-goods beans, so values moved between them
         * must be converted; for example, Double.parseDouble("4190") gives 4190.0.
         */
        private String skuwholeprice;
        private String flag;
        private String checkresult;
        private String mobile;
        private String memo;
        private String roomid;
        /**
         * The one int among these fields, so it reads 0 when unset, while the String fields read
         * null.
         */
        private int likenum;
        private String playurl;
        private String roomtype;
        /**
         * Kept as text even though the sample holds a count, so arithmetic on it needs parsing
         * first.
         */
        private String seenum;
        /**
         * A String here but an int in StreamSettingDetailBean.DataBean, so the same field name
         * compares differently in the two beans.
         */
        private String isonline;
        private String uid;
        private String roomname;
        private String pushurl;
        private String goods_name;
        private String idcardimg;
        private String roomimg;
        private String shopname;
        /**
         * Holds date-time text like the sample as is, with no parsing into a date.
         * StreamSettingDetailBean stores its ctime as a long instead.
         */
        private String ctime;
        private String shopid;
        private String username;
        private String goods_img;

        public String getPlaybackurl() {
            return playbackurl;
        }

        public void setPlaybackurl(String playbackurl) {
            this.playbackurl = playbackurl;
        }

        public String getSkuwholeprice() {
            return skuwholeprice;
        }

        public void setSkuwholeprice(String skuwholeprice) {
            this.skuwholeprice = skuwholeprice;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getCheckresult() {
            return checkresult;
        }

        public void setCheckresult(String checkresult) {
            this.checkresult = checkresult;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getSeenum() {
            return seenum;
        }

        public void setSeenum(String seenum) {
            this.seenum = seenum;
        }

        public String getIsonline() {
            return isonline;
        }

        public void setIsonline(String isonline) {
            this.isonline = isonline;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getPushurl() {
            return pushurl;
        }

        public void setPushurl(String pushurl) {
            this.pushurl = pushurl;
        }

        public String getIdcardimg() {
            return idcardimg;
        }

        public void setIdcardimg(String idcardimg) {
            this.idcardimg = idcardimg;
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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
