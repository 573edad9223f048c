/*
 * Serializable holder for a goods-detail response, with getter and setter pairs for every field.
 * Top-level status, flags and amounts sit on the outer class, and the item itself sits in the
 * nested static DataBean held in data. Almost every value is kept as a String, including those
 * that look numeric or boolean, so callers parse or compare strings themselves. The DataBean
 * fields that are primitives (s1price to s3num, endtime, startnum, bstep) default to zero rather
 * than null.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.io.Serializable;

public class GoodsDetailBean implements Serializable {

    private String msg;
    private String carnum;
    private String status;
    /**
     * Stays null until set, so callers must check it before reading any item field.
     */
    private DataBean data;
    /**
     * These flag-like values are Strings rather than booleans, so tests against them are string
     * comparisons and a missing value reads as null.
     */
    private String iscoupon;
    private String collect;
    private String couponmoney;
    private String shopispromote;
    private String vip;
    private String vipcut;

    /**
     * The getter and setter come before the postmemo field; Java allows a field to be used before
     * its declaration inside a class body.
     */
    public String getPostmemo() {
        return postmemo;
    }

    public void setPostmemo(String postmemo) {
        this.postmemo = postmemo;
    }

    private String postmemo;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCommentdata() {
        return commentdata;
    }

    public void setCommentdata(String commentdata) {
        this.commentdata = commentdata;
    }

    private String commentdata;

    public String getVipcut() {
        return vipcut;
    }

    public void setVipcut(String vipcut) {
        this.vipcut = vipcut;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getIscoupon() {
        return iscoupon;
    }

    public void setIscoupon(String iscoupon) {
        this.iscoupon = iscoupon;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public void setCouponmoney(String couponmoney) {
        this.couponmoney = couponmoney;
    }

    public String getShopispromote() {
        return shopispromote;
    }

    public void setShopispromote(String shopispromote) {
        this.shopispromote = shopispromote;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static, so it can be created without an outer instance. It also implements Serializable,
     * because serializing the outer bean also serializes the object held in data; if it were not
     * serializable, that would fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String goodsid;
        private String labelcode;
        private String goods_name;
        private String shorttitle;
        /**
         * The three price doubles and the three count ints form parallel pairs. As primitives they
         * read 0.0 and 0 when never set, so a missing value cannot be told apart from a real zero.
         */
        private double s1price;
        private double s2price;
        private double s3price;
        private int s1num;
        private int s2num;
        private int s3num;
        /**
         * These prices are Strings, while s1price to s3price are doubles, so price values in this
         * class come in two types and need conversion before they can be combined.
         */
        private String skuwholeprice;
        private String skuwholeid;
        private String goods_url;
        private String goods_video;
        private String bactiveid;
        private String bactiveprice;
        private String bsales;
        private String bactivestock;
        private String needordernum;
        /**
         * starttime and nowtime are Strings but endtime is a long, so any arithmetic between them
         * needs a string-to-number conversion first.
         */
        private String starttime;
        /**
         * A primitive long that defaults to 0 when never set.
         */
        private long endtime;
        private String nowtime;
        private String needgroupnum;
        private String parameter;
        private String seckilltime;
        private String bactivesales;
        private String gallery;
        private String unitname;
        private String isonline;
        private String labelsure;
        private String skutopwholeprice;
        private String bactiveordernum;

        /**
         * The getter and setter come before the memo field they access, which Java permits.
         */
        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        private String memo;

        public int getStartnum() {
            return startnum;
        }

        public void setStartnum(int startnum) {
            this.startnum = startnum;
        }

        /**
         * An int that defaults to 0 when never set; bstep on the next line is a double that
         * defaults to 0.0.
         */
        private int startnum;
        private double bstep;
        /**
         * The remaining type and flag values here are Strings, so they read as null rather than a
         * default when absent.
         */
        private String skutype;
        private String bactiveunum;
        private String bispromote;
        private String isstep;
        private String goods_img;

        public String getSkuwholeprice() {
            return skuwholeprice;
        }

        public void setSkuwholeprice(String skuwholeprice) {
            this.skuwholeprice = skuwholeprice;
        }

        public String getIsstep() {
            return isstep;
        }

        public void setIsstep(String isstep) {
            this.isstep = isstep;
        }

        /**
         * These accessors are not in field order, so look a field up by name rather than by
         * position.
         */
        public double getS1price() {
            return s1price;
        }

        public void setS1price(double s1price) {
            this.s1price = s1price;
        }

        public int getS1num() {
            return s1num;
        }

        public void setS1num(int s1num) {
            this.s1num = s1num;
        }

        public int getS3num() {
            return s3num;
        }

        public void setS3num(int s3num) {
            this.s3num = s3num;
        }

        public String getBactiveordernum() {
            return bactiveordernum;
        }

        public void setBactiveordernum(String bactiveordernum) {
            this.bactiveordernum = bactiveordernum;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getBactivesales() {
            return bactivesales;
        }

        public void setBactivesales(String bactivesales) {
            this.bactivesales = bactivesales;
        }

        public String getIsonline() {
            return isonline;
        }

        public void setIsonline(String isonline) {
            this.isonline = isonline;
        }

        public String getSeckilltime() {
            return seckilltime;
        }

        public void setSeckilltime(String seckilltime) {
            this.seckilltime = seckilltime;
        }

        public String getBispromote() {
            return bispromote;
        }

        public void setBispromote(String bispromote) {
            this.bispromote = bispromote;
        }

        public double getS2price() {
            return s2price;
        }

        public void setS2price(double s2price) {
            this.s2price = s2price;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getParameter() {
            return parameter;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public String getBsales() {
            return bsales;
        }

        public void setBsales(String bsales) {
            this.bsales = bsales;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getLabelcode() {
            return labelcode;
        }

        public void setLabelcode(String labelcode) {
            this.labelcode = labelcode;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
        }


        public int getS2num() {
            return s2num;
        }

        public void setS2num(int s2num) {
            this.s2num = s2num;
        }

        public String getSkuwholeid() {
            return skuwholeid;
        }

        public void setSkuwholeid(String skuwholeid) {
            this.skuwholeid = skuwholeid;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public void setGoods_url(String goods_url) {
            this.goods_url = goods_url;
        }

        public String getGoods_video() {
            return goods_video;
        }

        public void setGoods_video(String goods_video) {
            this.goods_video = goods_video;
        }

        public String getBactiveid() {
            return bactiveid;
        }

        public void setBactiveid(String bactiveid) {
            this.bactiveid = bactiveid;
        }

        public String getBactiveprice() {
            return bactiveprice;
        }

        public void setBactiveprice(String bactiveprice) {
            this.bactiveprice = bactiveprice;
        }


        public String getGallery() {
            return gallery;
        }

        public void setGallery(String gallery) {
            this.gallery = gallery;
        }

        public String getNeedordernum() {
            return needordernum;
        }

        public void setNeedordernum(String needordernum) {
            this.needordernum = needordernum;
        }


        /**
         * Returns the primitive long, so an unset value comes back as 0 rather than null.
         */
        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public String getNowtime() {
            return nowtime;
        }

        public void setNowtime(String nowtime) {
            this.nowtime = nowtime;
        }

        public String getNeedgroupnum() {
            return needgroupnum;
        }

        public void setNeedgroupnum(String needgroupnum) {
            this.needgroupnum = needgroupnum;
        }

        public String getLabelsure() {
            return labelsure;
        }

        public void setLabelsure(String labelsure) {
            this.labelsure = labelsure;
        }


        /**
         * Returns a double, so an unset step reads as 0.0.
         */
        public double getBstep() {
            return bstep;
        }

        public void setBstep(double bstep) {
            this.bstep = bstep;
        }

        public String getSkutopwholeprice() {
            return skutopwholeprice;
        }

        public void setSkutopwholeprice(String skutopwholeprice) {
            this.skutopwholeprice = skutopwholeprice;
        }


        public String getBactiveunum() {
            return bactiveunum;
        }

        public void setBactiveunum(String bactiveunum) {
            this.bactiveunum = bactiveunum;
        }

        public double getS3price() {
            return s3price;
        }

        public void setS3price(double s3price) {
            this.s3price = s3price;
        }

        public String getSkutype() {
            return skutype;
        }

        public void setSkutype(String skutype) {
            this.skutype = skutype;
        }

        public String getBactivestock() {
            return bactivestock;
        }

        public void setBactivestock(String bactivestock) {
            this.bactivestock = bactivestock;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }
    }
}
