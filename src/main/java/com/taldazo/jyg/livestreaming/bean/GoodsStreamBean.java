package com.taldazo.jyg.livestreaming.bean;

/**
 * Live room showing the goods (roomid, playurl).
 */
public class GoodsStreamBean {

    private StreamSettingDetailBean.DataBean data;

    public StreamSettingDetailBean.DataBean getData() {
        return data;
    }

    public void setData(StreamSettingDetailBean.DataBean data) {
        this.data = data;
    }
}
