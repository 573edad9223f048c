/*
 * Reuses BaseGoodsListBean unchanged and only gives that goods-list shape its own type name.
 */
package com.taldazo.jyg.livestreaming.bean;

public class SecondLevelSearchListBean extends BaseGoodsListBean {
}
