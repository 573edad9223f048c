/*
 * Holds a list response of goods entries: a message, an int code and count, and a data list. All
 * members are bare accessors with no parsing or checks. A field that is never set keeps its Java
 * default: null for strings and lists, and 0 or 0.0 for numbers.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class ShoppingHotBean {

    /**
     * msg :
     * code : 1
     * count : 13
     */

    private String msg;
    /**
     * An int here, unlike the String code in StreamListBean, so comparisons against it are
     * numeric.
     */
    private int code;
    /**
     * Stored separately from data, and nothing makes it equal to data.size().
     */
    private int count;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the held list reference itself, or null if none was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods entry. Its prices are doubles, but its flags isonline and bispromote are Strings,
     * so callers must compare the flags as text.
     */
    public static class DataBean {
        /**
         * bactiveprice : 2199
         * goodsid : 2eawafazenaw
         * shorttitle : 韩版 宽边金属打底黑框眼镜框 休闲复古可配眼镜 眼镜架
         * bunum : 0
         * labelcode : [1212]
         * isonline : y
         * bispromote : y
         * bstep : 0
         * bsales : 0
         */

        private double skuwholeprice;
        private double bactiveprice;
        private String goods_name;
        private String goodsid;
        private String shorttitle;
        private int bunum;
        /**
         * Typed as a single String even though the sample above shows a bracketed value. The bean
         * does not split or parse it.
         */
        private String labelcode;
        private String isonline;
        private String bispromote;
        /**
         * A double here, although the sample above shows 0, so a whole value prints with a
         * decimal, as 0.0.
         */
        private double bstep;
        private int bsales;
        private String saleimgs;
        private String goods_img;

        public double getSkuwholeprice() {
            return skuwholeprice;
        }

        public void setSkuwholeprice(double skuwholeprice) {
            this.skuwholeprice = skuwholeprice;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public double getBactiveprice() {
            return bactiveprice;
        }

        public void setBactiveprice(double bactiveprice) {
            this.bactiveprice = bactiveprice;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
        }

        public int getBunum() {
            return bunum;
        }

        public void setBunum(int bunum) {
            this.bunum = bunum;
        }

        public String getLabelcode() {
            return labelcode;
        }

        public void setLabelcode(String labelcode) {
            this.labelcode = labelcode;
        }

        public String getIsonline() {
            return isonline;
        }

        public void setIsonline(String isonline) {
            this.isonline = isonline;
        }

        public String getBispromote() {
            return bispromote;
        }

        public void setBispromote(String bispromote) {
            this.bispromote = bispromote;
        }

        public double getBstep() {
            return bstep;
        }

        public void setBstep(double bstep) {
            this.bstep = bstep;
        }

        public int getBsales() {
            return bsales;
        }

        public void setBsales(int bsales) {
            this.bsales = bsales;
        }

        public String getSaleimgs() {
            return saleimgs;
        }

        public void setSaleimgs(String saleimgs) {
            this.saleimgs = saleimgs;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }
    }
}
