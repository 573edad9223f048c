/*
 * Describes the option grid of one goods. attr lists each attribute with its option texts, and
 * value lists one priced entry for each combination. A ValueBean is found by joining one chosen
 * text from each AttrBean with commas and matching the result against its sku. The match is exact
 * string equality, so "red,XL" does not find "XL,red".
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class SkuBean {

    private List<AttrBean> attr;
    /**
     * No check ties value to attr; a combination with no ValueBean simply has no match.
     */
    private List<ValueBean> value;

    public List<AttrBean> getAttr() {
        return attr;
    }

    public void setAttr(List<AttrBean> attr) {
        this.attr = attr;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * value is the attribute name, detail its option texts.
     */
    public static class AttrBean {
        private String value;
        /**
         * Null until set, so callers must check it before listing options.
         */
        private List<String> detail;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<String> getDetail() {
            return detail;
        }

        public void setDetail(List<String> detail) {
            this.detail = detail;
        }
    }

    /**
     * sku is the comma-joined option texts, the lookup key.
     */
    public static class ValueBean {
        private String sku;
        private String skuid;
        /**
         * price is a double while stock is a String, so stock must be parsed before any quantity
         * check, for example "0" becomes 0.
         */
        private double price;
        private String stock;
        private String pic;

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
