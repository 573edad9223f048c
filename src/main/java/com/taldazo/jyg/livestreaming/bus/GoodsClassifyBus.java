/*
 * Immutable event carrying one category id as a String; it is set once in the constructor and only
 * read afterward.
 */
package com.taldazo.jyg.livestreaming.bus;

/**
 * 首页分类点击：切换到分类页并选中该分类
 */
public class GoodsClassifyBus {
    private String categoryId;

    public GoodsClassifyBus(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
