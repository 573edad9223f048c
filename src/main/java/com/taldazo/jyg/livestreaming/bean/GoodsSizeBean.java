package com.taldazo.jyg.livestreaming.bean;

/**
 * sku is JSON text (attr and value lists), parsed again into SkuBean.
 */
public class GoodsSizeBean {

    private String sku;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
