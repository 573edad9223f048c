/*
 * Carries two flat lists, order records (OrderlistBean) and goods lines (GoodslistBean), linked
 * only by the orderid each holds. Both nested types are public static so other beans reuse them:
 * OrderDeatilBean extends OrderlistBean and lists GoodslistBean. The outer class is not
 * Serializable; only the nested ones are.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Orders with their flat goods lines. The nested beans are Serializable because AllOrderBean holds
 * them.
 */
public class OrderListBean {

    /**
     * No ordering or one-to-one link between orderlist and goodslist is kept; an order may have
     * zero or many lines carrying its orderid.
     */
    private List<OrderlistBean> orderlist;
    private List<GoodslistBean> goodslist;

    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(List<OrderlistBean> orderlist) {
        this.orderlist = orderlist;
    }

    public List<GoodslistBean> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<GoodslistBean> goodslist) {
        this.goodslist = goodslist;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
     * removing a field changes it, and copies serialized before the change fail to deserialize.
     */
    public static class OrderlistBean implements Serializable {
        private String orderid;
        private String saleflag;
        private String serflag;
        private double amount;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getSaleflag() {
            return saleflag;
        }

        public void setSaleflag(String saleflag) {
            this.saleflag = saleflag;
        }

        public String getSerflag() {
            return serflag;
        }

        public void setSerflag(String serflag) {
            this.serflag = serflag;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }

    /**
     * One sku line of an order; callers group the lines by orderid and goodsid.
     */
    public static class GoodslistBean implements Serializable {
        /**
         * Since lines are grouped by orderid and goodsid, two lines with the same pair but
         * different sku values fall into one group.
         */
        private String orderid;
        private String goodsid;
        private String goods_name;
        private String goods_img;
        private String sku;
        /**
         * Nothing here multiplies price by skunum; a caller that needs a line total computes it,
         * for example 12.5 * 3 = 37.5. skunum is an int, so a quantity has no fractional part.
         */
        private double price;
        private int skunum;
        private String iscomment;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getSkunum() {
            return skunum;
        }

        public void setSkunum(int skunum) {
            this.skunum = skunum;
        }

        public String getIscomment() {
            return iscomment;
        }

        public void setIscomment(String iscomment) {
            this.iscomment = iscomment;
        }
    }
}
