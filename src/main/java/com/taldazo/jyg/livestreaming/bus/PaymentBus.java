package com.taldazo.jyg.livestreaming.bus;

/**
 * 明细页切换月份：各分页按新的时间重新加载
 */
public class PaymentBus {
    /**
     * Fixed at construction; only the getter exposes it.
     */
    private String time;

    public PaymentBus(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
