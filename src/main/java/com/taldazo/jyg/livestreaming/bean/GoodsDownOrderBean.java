/*
 * Serializable holder for an order-placement response. It carries amounts and counts, coupon and
 * discount values, an optional delivery address as a nested AddressBean, and a list of
 * OrderDownDataBean entries. Each field has only a plain getter and setter, and no field is
 * checked against another, so datacount is not tied to the size of data.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDownOrderBean implements Serializable {

    private String msg;
    private int datacount;
    private String status;
    /**
     * The money amounts are doubles, while coumoney below is an int and so cannot hold a
     * fractional value.
     */
    private double discountmoney;
    private double amount;
    /**
     * addressisempty is a String kept separately from the address object; nothing in this class
     * keeps the two consistent.
     */
    private String addressisempty;
    /**
     * Stays null until set; check it before reading receiver or other address fields.
     */
    private AddressBean address;
    private String discount;
    private String couponsid;
    private String iscoupons;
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

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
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
     * Serializing this bean also serializes this list, so the list implementation and its
     * OrderDownDataBean elements must be serializable too. It is null until set.
     */
    private List<OrderDownDataBean> data;

    /**
     * datacount is set on its own and is never derived from data.size(), so the two can differ.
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

    /**
     * Static and Serializable, so it can be built without an outer instance and serialized along
     * with the enclosing bean; all six of its fields are Strings.
     */
    public static class AddressBean implements Serializable {

        private String receiver;
        private String areaname;
        private String sex;
        private String mobile;
        private String roomaddress;
        private String addressid;

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRoomaddress() {
            return roomaddress;
        }

        public void setRoomaddress(String roomaddress) {
            this.roomaddress = roomaddress;
        }

        public String getAddressid() {
            return addressid;
        }

        public void setAddressid(String addressid) {
            this.addressid = addressid;
        }
    }
}
