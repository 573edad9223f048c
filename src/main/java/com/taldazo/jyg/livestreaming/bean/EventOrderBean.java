package com.taldazo.jyg.livestreaming.bean;

/**
 * Group-buy orders: the same shape as OrderListBean.
 */
public class EventOrderBean extends OrderListBean {
}
