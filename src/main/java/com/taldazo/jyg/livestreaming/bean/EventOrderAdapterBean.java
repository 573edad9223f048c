package com.taldazo.jyg.livestreaming.bean;

/**
 * One group-buy order row, built from EventOrderBean.
 */
public class EventOrderAdapterBean extends AllOrderBean {
}
