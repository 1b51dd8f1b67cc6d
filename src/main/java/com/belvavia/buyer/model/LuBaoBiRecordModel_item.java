/*
 * Carries one record row as six strings, namely operation time, car company, car number, brand
 * model, amount and reason, each set and read back unchanged.
 */
package com.belvavia.buyer.model;

public class LuBaoBiRecordModel_item {

    private String operateTime;
    private String carCompany;
    private String carNumber;
    private String brandModel;
    /**
     * Kept as text, so any arithmetic on amounts must parse it first; an unset amount comes back
     * as null from getAmount.
     */
    private String amount;
    private String reason;



    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setCarCompany(String carCompany) {
        this.carCompany = carCompany;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getCarCompany() {
        return carCompany;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public String getAmount() {
        return amount;
    }

    public String getReason() {
        return reason;
    }
}
