/*
 * Reuses the BaseGoodsListBean list shape unchanged under its own type name.
 */
package com.taldazo.jyg.livestreaming.bean;

public class CollectBean extends BaseGoodsListBean {
}
