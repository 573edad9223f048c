/*
 * Holds one SKU entry of prices, ids and a count. It is Serializable with no declared
 * serialVersionUID, and each accessor reads or writes one field directly.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.io.Serializable;

public class OrderDownDataBean implements Serializable{

    private String bispromote;
    private double bactiveprice;
    /**
     * goodsid is a long here, while OrderConfirmBean.SkudataBean keeps it as a String. Filling
     * this from that needs Long.parseLong, which throws NumberFormatException for empty or
     * non-numeric text.
     */
    private long goodsid;
    private String unitname;
    private double price;
    private String sku;
    private String bactiveid;
    private String skuid;
    /**
     * skunum is an int that reads 0 until set, so an unset count cannot be told apart from a real
     * zero.
     */
    private int skunum;

    public String getBispromote() {
        return bispromote;
    }

    public void setBispromote(String bispromote) {
        this.bispromote = bispromote;
    }

    public double getBactiveprice() {
        return bactiveprice;
    }

    public void setBactiveprice(double bactiveprice) {
        this.bactiveprice = bactiveprice;
    }

    public long getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(long goodsid) {
        this.goodsid = goodsid;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getBactiveid() {
        return bactiveid;
    }

    public void setBactiveid(String bactiveid) {
        this.bactiveid = bactiveid;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public int getSkunum() {
        return skunum;
    }

    public void setSkunum(int skunum) {
        this.skunum = skunum;
    }
}
