package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

/**
 * Shared shape {data: [GoodsListDataBean]} of the goods list responses.
 */
public class BaseGoodsListBean {

    private List<GoodsListDataBean> data;

    public List<GoodsListDataBean> getData() {
        return data;
    }

    public void setData(List<GoodsListDataBean> data) {
        this.data = data;
    }
}
