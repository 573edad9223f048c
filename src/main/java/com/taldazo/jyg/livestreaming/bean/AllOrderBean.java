/*
 * Groups one order for display: the parsed order row from OrderListBean, a goods count, a money
 * total and a list of GoodsBean items. Each item carries its own SKU rows from OrderListBean.
 * Every field is filled through setters by the code that builds the row.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order row of the order list, built from OrderListBean (not parsed). Serializable: it goes
 * into a Bundle.
 */
public class AllOrderBean implements Serializable {

    private OrderListBean.OrderlistBean orderlistBean;
    /**
     * goodsNumb and goodsMoney are stored values and are not computed here from goodsBeans, so
     * whoever builds the row keeps them consistent.
     */
    private int goodsNumb;
    /**
     * Held as a double, so a total built by adding prices such as 0.1 + 0.2 comes out as
     * 0.30000000000000004 until it is formatted.
     */
    private double goodsMoney;
    private List<GoodsBean> goodsBeans;

    public OrderListBean.OrderlistBean getOrderlistBean() {
        return orderlistBean;
    }

    public void setOrderlistBean(OrderListBean.OrderlistBean orderlistBean) {
        this.orderlistBean = orderlistBean;
    }

    public int getGoodsNumb() {
        return goodsNumb;
    }

    public void setGoodsNumb(int goodsNumb) {
        this.goodsNumb = goodsNumb;
    }

    public double getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(double goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public List<GoodsBean> getGoodsBeans() {
        return goodsBeans;
    }

    public void setGoodsBeans(List<GoodsBean> goodsBeans) {
        this.goodsBeans = goodsBeans;
    }

    /**
     * One goods item of the order, with its own orderid, image, name and iscomment flag, plus the
     * SKU rows bought for that goods.
     */
    public static class GoodsBean implements Serializable {
        private String goodsid;
        private String orderid;
        private String goods_img;
        private String goods_name;
        /**
         * Kept as the server's text rather than a boolean, so callers compare it as a String.
         */
        private String iscomment;
        /**
         * Holds OrderListBean.GoodslistBean rows, the same type the parsed order list uses for its
         * goods.
         */
        private List<OrderListBean.GoodslistBean> skulistBeans;

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getIscomment() {
            return iscomment;
        }

        public void setIscomment(String iscomment) {
            this.iscomment = iscomment;
        }

        public List<OrderListBean.GoodslistBean> getSkulistBeans() {
            return skulistBeans;
        }

        public void setSkulistBeans(List<OrderListBean.GoodslistBean> skulistBeans) {
            this.skulistBeans = skulistBeans;
        }
    }
}
