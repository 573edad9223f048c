/*
 * Puts one order record, its goods lines, an address flag and an address into one object. The
 * goods lines reuse OrderListBean.GoodslistBean, the address reuses OrderConfirmBean.AddressBean,
 * and the order record extends OrderListBean.OrderlistBean, so changing any of those types changes
 * this shape too. Every member is a plain getter or setter with no logic.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

/**
 * Order detail. isaddress "1" shows the address.
 */
public class OrderDeatilBean {

    private OrderdataBean orderdata;
    /**
     * Nothing here checks that each line's orderid matches the orderid of orderdata.
     */
    private List<OrderListBean.GoodslistBean> goodslist;
    private String isaddress;
    private OrderConfirmBean.AddressBean address;

    public OrderdataBean getOrderdata() {
        return orderdata;
    }

    public void setOrderdata(OrderdataBean orderdata) {
        this.orderdata = orderdata;
    }

    public List<OrderListBean.GoodslistBean> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<OrderListBean.GoodslistBean> goodslist) {
        this.goodslist = goodslist;
    }

    public String getIsaddress() {
        return isaddress;
    }

    public void setIsaddress(String isaddress) {
        this.isaddress = isaddress;
    }

    public OrderConfirmBean.AddressBean getAddress() {
        return address;
    }

    public void setAddress(OrderConfirmBean.AddressBean address) {
        this.address = address;
    }

    /**
     * The order record of OrderListBean plus the amounts and times of the detail; ctime in ms.
     */
    public static class OrderdataBean extends OrderListBean.OrderlistBean {
        /**
         * Through OrderListBean.OrderlistBean this class is Serializable, so these added fields
         * join its serialized form. The amounts are doubles, so sums can carry binary rounding
         * error, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double coumoney;
        private double discountmoney;
        private double postmoney;
        /**
         * ctime is a long while paytime is a String, so the two times need different handling
         * before they can be shown or compared.
         */
        private long ctime;
        private String paytime;
        private String paytype;

        public double getCoumoney() {
            return coumoney;
        }

        public void setCoumoney(double coumoney) {
            this.coumoney = coumoney;
        }

        public double getDiscountmoney() {
            return discountmoney;
        }

        public void setDiscountmoney(double discountmoney) {
            this.discountmoney = discountmoney;
        }

        public double getPostmoney() {
            return postmoney;
        }

        public void setPostmoney(double postmoney) {
            this.postmoney = postmoney;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }
    }
}
