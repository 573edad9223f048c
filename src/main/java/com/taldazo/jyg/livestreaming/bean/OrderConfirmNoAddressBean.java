/*
 * Mirrors OrderConfirmBean field for field and reuses its SkudataBean and GoodsdataBean types,
 * with one difference: address is a plain String instead of an AddressBean. Data whose address is
 * text fits this type, and data with an address object fits OrderConfirmBean. Neither class
 * extends the other, so converting between them means copying each field. Accessors pass values
 * through unchanged.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the derived one changes whenever the fields
 * change. The listed element types are Serializable, but the List instances set into skudata and
 * goodsdata must be serializable too.
 */
public class OrderConfirmNoAddressBean implements Serializable {

    private String msg;
    private double amount;
    /**
     * Plain text; no accessor here turns it into an AddressBean, and addressisempty is stored
     * independently of it.
     */
    private String address;
    private String orderid;
    private double postmoney;
    private double discountmoney;
    private String discount;
    private String couponsid;
    private int skudatacount;
    private String addressisempty;
    private String iscoupons;
    /**
     * coumoney is an int, unlike the double money fields, so it holds whole numbers only.
     */
    private int coumoney;
    private int totalnum;
    private int goodsdatacount;
    private String status;
    private List<OrderConfirmBean.SkudataBean> skudata;
    private List<OrderConfirmBean.GoodsdataBean> goodsdata;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderid() {
        return orderid;
    }

    public double getPostmoney() {
        return postmoney;
    }

    public void setPostmoney(double postmoney) {
        this.postmoney = postmoney;
    }

    public double getDiscountmoney() {
        return discountmoney;
    }

    public void setDiscountmoney(double discountmoney) {
        this.discountmoney = discountmoney;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCouponsid() {
        return couponsid;
    }

    public void setCouponsid(String couponsid) {
        this.couponsid = couponsid;
    }

    public int getSkudatacount() {
        return skudatacount;
    }

    public void setSkudatacount(int skudatacount) {
        this.skudatacount = skudatacount;
    }

    public String getAddressisempty() {
        return addressisempty;
    }

    public void setAddressisempty(String addressisempty) {
        this.addressisempty = addressisempty;
    }

    public String getIscoupons() {
        return iscoupons;
    }

    public void setIscoupons(String iscoupons) {
        this.iscoupons = iscoupons;
    }

    public int getCoumoney() {
        return coumoney;
    }

    public void setCoumoney(int coumoney) {
        this.coumoney = coumoney;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public int getGoodsdatacount() {
        return goodsdatacount;
    }

    public void setGoodsdatacount(int goodsdatacount) {
        this.goodsdatacount = goodsdatacount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<OrderConfirmBean.SkudataBean> getSkudata() {
        return skudata;
    }

    public void setSkudata(List<OrderConfirmBean.SkudataBean> skudata) {
        this.skudata = skudata;
    }

    public List<OrderConfirmBean.GoodsdataBean> getGoodsdata() {
        return goodsdata;
    }

    public void setGoodsdata(List<OrderConfirmBean.GoodsdataBean> goodsdata) {
        this.goodsdata = goodsdata;
    }
}
