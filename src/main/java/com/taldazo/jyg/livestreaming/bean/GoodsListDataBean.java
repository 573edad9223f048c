/*
 * Holds one goods entry as a mutable record of eighteen fields, each with a getter and setter that
 * reads or writes the field directly, with no checks or conversion. Prices (skuwholeprice,
 * bactiveprice, bstep) are doubles and counts (bunum, bsales) are ints. Flag-like values such as
 * isstep, isonline, bispromote and isselect are kept as Strings, so callers compare text rather
 * than test a boolean. No constructor sets anything, so until a setter runs, Strings are null,
 * numbers are 0 and checked is false.
 */
package com.taldazo.jyg.livestreaming.bean;

public class GoodsListDataBean {
    private String id;
    /**
     * Prices are doubles, so a value such as 0.1 is a binary approximation and adding 0.1 + 0.2
     * gives 0.30000000000000004; round or format before display or equality checks.
     */
    private double skuwholeprice;
    private String goods_name;
    private String isstep;
    private double bactiveprice;
    private String goodsid;
    private String shorttitle;
    private int bunum;
    private String labelcode;
    private String isonline;
    private String bispromote;
    private double bstep;
    private int bsales;
    private String saleimgs;
    private String skutype;
    private String goods_img;
    /**
     * checked is the only real boolean here and sits beside the String isselect; the two are
     * written separately, and setting one leaves the other unchanged.
     */
    private boolean checked;
    private String isselect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getIsstep() {
        return isstep;
    }

    public void setIsstep(String isstep) {
        this.isstep = isstep;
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

    public String getSkutype() {
        return skutype;
    }

    public void setSkutype(String skutype) {
        this.skutype = skutype;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    /**
     * The boolean getter uses the is-prefix, so bean-style tools see this as the property named
     * checked.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getIsselect() {
        return isselect;
    }

    public void setIsselect(String isselect) {
        this.isselect = isselect;
    }
}
