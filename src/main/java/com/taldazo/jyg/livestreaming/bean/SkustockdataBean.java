/*
 * Holds the stock figures of one sku as three strings: skuid, stock and bactivestock. Numeric use
 * needs parsing; Integer.parseInt("5") gives 5 but throws NumberFormatException on null or
 * non-digit text.
 */
package com.taldazo.jyg.livestreaming.bean;

public class SkustockdataBean {

    private String skuid;
    private String stock;
    private String bactivestock;

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getBactivestock() {
        return bactivestock;
    }

    public void setBactivestock(String bactivestock) {
        this.bactivestock = bactivestock;
    }
}
