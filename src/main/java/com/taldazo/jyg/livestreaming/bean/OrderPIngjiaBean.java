/*
 * Holds one review entry put together in memory. The constructor sets all six fields at once.
 * goodsId, goodsAvatar and goodsTitle have no setters, so only this class could change them, while
 * type, content and imgs can be replaced as the entry is edited.
 */
package com.taldazo.jyg.livestreaming.bean;

/**
 * One goods to review (built in code). type is the rating "0".."4", imgs the comma-joined image
 * urls.
 */
public class OrderPIngjiaBean {

    private String goodsId;
    private String goodsAvatar;
    private String goodsTitle;
    private String type;
    private String content;
    private String imgs;

    /**
     * No argument is checked, so null or empty strings are stored exactly as given.
     */
    public OrderPIngjiaBean(String goodsId, String goodsAvatar, String goodsTitle, String type, String content, String imgs) {
        this.goodsId = goodsId;
        this.goodsAvatar = goodsAvatar;
        this.goodsTitle = goodsTitle;
        this.type = type;
        this.content = content;
        this.imgs = imgs;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsAvatar() {
        return goodsAvatar;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgs() {
        return imgs;
    }

    /**
     * Replaces the whole joined string; adding one url means appending a comma and the url to the
     * current value, for example "a" becomes "a,b".
     */
    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
