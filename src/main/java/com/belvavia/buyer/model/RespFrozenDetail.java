/*
 * Carries one frozen record as a plain mutable value object: each private field has one setter
 * that stores its argument unchanged and one getter that returns it, with no validation, derived
 * values or required call order. Unset fields keep Java defaults: 0 for frozenId, 0.0 for
 * fronzenPrice and null for the strings.
 */
package com.belvavia.buyer.model;

public class RespFrozenDetail {
    private int frozenId;
    /**
     * The time is kept as an unparsed String, so any formatting or comparison is left to whoever
     * reads it.
     */
    private String frozenTime;
    private String frozenStatus;
    private String carNo;
    private String carCompany;
    private String carLisence;
    private String carBrand;
    /**
     * Held as a double, so amounts are binary floating point, and summing many of them can show
     * rounding drift in the last digits.
     */
    private double fronzenPrice;
    private String fronzenReason;


    public void setFrozenId(int frozenId) {
        this.frozenId = frozenId;
    }

    public void setFrozenTime(String frozenTime) {
        this.frozenTime = frozenTime;
    }

    public void setFrozenStatus(String frozenStatus) {
        this.frozenStatus = frozenStatus;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarCompany(String carCompany) {
        this.carCompany = carCompany;
    }

    public void setCarLisence(String carLisence) {
        this.carLisence = carLisence;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setFronzenPrice(double fronzenPrice) {
        this.fronzenPrice = fronzenPrice;
    }

    public void setFronzenReason(String fronzenReason) {
        this.fronzenReason = fronzenReason;
    }

    public int getFrozenId() {
        return frozenId;
    }

    public String getFrozenTime() {
        return frozenTime;
    }

    public String getFrozenStatus() {
        return frozenStatus;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarCompany() {
        return carCompany;
    }

    public String getCarLisence() {
        return carLisence;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public double getFronzenPrice() {
        return fronzenPrice;
    }

    public String getFronzenReason() {
        return fronzenReason;
    }
}
