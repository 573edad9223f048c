/*
 * Reuses the BaseGoodsListBean list shape unchanged, under a type name of its own.
 */
package com.taldazo.jyg.livestreaming.bean;

public class MainOneBottomBean extends BaseGoodsListBean {
}
