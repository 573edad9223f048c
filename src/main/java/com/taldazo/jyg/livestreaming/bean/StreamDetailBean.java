package com.taldazo.jyg.livestreaming.bean;

import java.util.List;

/**
 * Room applications of the user; room is "yes" when there are any.
 */
public class StreamDetailBean {

    private String room;
    private List<DataBean> data;

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The room record of StreamSettingDetailBean (Serializable). flag: 0 under review, 1 rejected,
     * 2 approved.
     */
    public static class DataBean extends StreamSettingDetailBean.DataBean {
    }
}
