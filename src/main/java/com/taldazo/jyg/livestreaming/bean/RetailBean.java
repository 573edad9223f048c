/*
 * Holds a payment string and a list of SkudataBean records, each giving one sku text with three
 * price strings. There is no logic beyond getters and setters.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class RetailBean {

    /**
     * Kept as text; nothing here parses or checks it.
     */
    private String payment;
    private List<SkudataBean> skudata;

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public List<SkudataBean> getSkudata() {
        return skudata;
    }

    public void setSkudata(List<SkudataBean> skudata) {
        this.skudata = skudata;
    }

    public static class SkudataBean {
        private String sku;
        /**
         * All three prices are Strings, so compare them only after parsing: "100" sorts before
         * "99" as text, but 100 > 99 as numbers.
         */
        private String sellprice;
        private String yesprice;
        private String noprice;

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getSellprice() {
            return sellprice;
        }

        public void setSellprice(String sellprice) {
            this.sellprice = sellprice;
        }

        public String getYesprice() {
            return yesprice;
        }

        public void setYesprice(String yesprice) {
            this.yesprice = yesprice;
        }

        public String getNoprice() {
            return noprice;
        }

        public void setNoprice(String noprice) {
            this.noprice = noprice;
        }
    }
}
