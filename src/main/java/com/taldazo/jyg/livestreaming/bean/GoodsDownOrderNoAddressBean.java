/*
 * Serializable order-placement response with the same fields as GoodsDownOrderBean, except that
 * address is a plain String instead of an AddressBean object. Every field has a plain getter and
 * setter, and no value is checked or computed here.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDownOrderNoAddressBean implements Serializable {

    private String msg;
    private int datacount;
    private String status;
    private double discountmoney;
    private double amount;
    private String addressisempty;
    /**
     * A String here, where GoodsDownOrderBean has an AddressBean, so no structured address fields
     * are available through this class.
     */
    private String address;
    private String discount;
    private String couponsid;
    private String iscoupons;
    /**
     * coumoney is an int, while the other money fields are doubles.
     */
    private int coumoney;
    private double postmoney;
    private String orderid;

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

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public double getPostmoney() {
        return postmoney;
    }

    public void setPostmoney(double postmoney) {
        this.postmoney = postmoney;
    }

    /**
     * Serializing this bean also serializes this list and its elements; the field is null until
     * set.
     */
    private List<OrderDownDataBean> data;

    /**
     * datacount is stored independently of data.size() and is not kept in step with it.
     */
    public int getDatacount() {
        return datacount;
    }

    public void setDatacount(int datacount) {
        this.datacount = datacount;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<OrderDownDataBean> getData() {
        return data;
    }

    public void setData(List<OrderDownDataBean> data) {
        this.data = data;
    }
}
