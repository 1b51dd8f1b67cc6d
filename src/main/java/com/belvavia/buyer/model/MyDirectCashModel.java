/*
 * Holds a deposit total and its list of records. RecordsBean carries each record's int type, time
 * text, amount text, deposit type and car company.
 */
package com.belvavia.buyer.model;

import java.util.List;

/**
 * Direct-auction deposit total and records.
 */
public class MyDirectCashModel {

    /**
     * The total stays text, and nothing here checks that the record amounts add up to it.
     */
    private String amountTotal;
    private List<RecordsBean> records;

    public String getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(String amountTotal) {
        this.amountTotal = amountTotal;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        /**
         * A record without a type reads 0.
         */
        private int type;
        private String operateTime;
        /**
         * The amount is text and must be parsed before any sum or comparison.
         */
        private String amount;
        private String depositType;
        private String carCompany;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDepositType() {
            return depositType;
        }

        public void setDepositType(String depositType) {
            this.depositType = depositType;
        }

        public String getCarCompany() {
            return carCompany;
        }

        public void setCarCompany(String carCompany) {
            this.carCompany = carCompany;
        }
    }
}
