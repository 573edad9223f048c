/*
 * Wraps one DataBean of account figures: three amounts held as double and waitincome held as a
 * String, all behind plain getters and setters.
 */
package com.taldazo.jyg.livestreaming.bean;

public class MyIncomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A double field that was never set reads as 0.0, so a missing amount cannot be told apart
         * from a real zero.
         */
        private double income;
        private double outcome;
        private double applyoutcome;
        /**
         * Unlike its three double siblings, waitincome is text, so any arithmetic with it needs
         * parsing first.
         */
        private String waitincome;

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public double getOutcome() {
            return outcome;
        }

        public void setOutcome(double outcome) {
            this.outcome = outcome;
        }

        public double getApplyoutcome() {
            return applyoutcome;
        }

        public void setApplyoutcome(double applyoutcome) {
            this.applyoutcome = applyoutcome;
        }

        public String getWaitincome() {
            return waitincome;
        }

        public void setWaitincome(String waitincome) {
            this.waitincome = waitincome;
        }
    }
}
