/*
 * Pairs one OrderConfirmBean.GoodsdataBean with a list of SkudataBean entries. Both fields start
 * null, and the accessors only store and return references. Unlike the types it holds, it does not
 * implement Serializable.
 */
package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

public class OrderConfirmData {

    private OrderConfirmBean.GoodsdataBean goodsdataBean;

    public OrderConfirmBean.GoodsdataBean getGoodsdataBean() {
        return goodsdataBean;
    }

    public void setGoodsdataBean(OrderConfirmBean.GoodsdataBean goodsdataBean) {
        this.goodsdataBean = goodsdataBean;
    }

    public List<OrderConfirmBean.SkudataBean> getSkudataBeans() {
        return skudataBeans;
    }

    public void setSkudataBeans(List<OrderConfirmBean.SkudataBean> skudataBeans) {
        this.skudataBeans = skudataBeans;
    }

    private List<OrderConfirmBean.SkudataBean> skudataBeans;
}
