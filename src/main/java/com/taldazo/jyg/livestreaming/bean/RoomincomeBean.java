/*
 * Holds a message and four money totals (allamount, allincome, outcome, applyoutcome) as doubles
 * with pass-through accessors; nothing here computes one total from the others.
 */
package com.taldazo.jyg.livestreaming.bean;

public class RoomincomeBean {

    private String msg;
    private double allamount;
    /**
     * status is a double here, not a String as in the other beans, so checks compare numbers
     * rather than text, and a non-numeric status cannot be stored.
     */
    private double status;
    private double allincome;
    private double outcome;
    private double applyoutcome;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getAllamount() {
        return allamount;
    }

    public void setAllamount(double allamount) {
        this.allamount = allamount;
    }

    public double getAllincome() {
        return allincome;
    }

    public void setAllincome(double allincome) {
        this.allincome = allincome;
    }

    public double getOutcome() {
        return outcome;
    }

    public void setOutcome(double outcome) {
        this.outcome = outcome;
    }

    public double getStatus() {
        return status;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    public double getApplyoutcome() {
        return applyoutcome;
    }

    public void setApplyoutcome(double applyoutcome) {
        this.applyoutcome = applyoutcome;
    }
}
