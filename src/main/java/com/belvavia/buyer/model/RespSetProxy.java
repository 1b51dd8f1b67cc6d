/*
 * Plain mutable holder for a proxy bid's price figures and two flags. Values go in and out through
 * direct field access or the paired getters and setters. No method derives one value from another
 * or checks a range.
 */
package com.belvavia.buyer.model;

public class RespSetProxy {

    /**
     * Public and boxed, so it reads null until set and can be written directly without the setter;
     * a caller unboxing the getter's result must handle null.
     */
    public Integer isHighestAgentPrice;

    /**
     * Primitive and private, unlike the other fields: it starts at 0 rather than null and is
     * reachable only through its getter and setter.
     */
    private int isOverReservePrice;

    public Double comCost;
    public Double getComCost() {
        return comCost;
    }

    public void setComCost(Double comCost) {
        this.comCost = comCost;
    }
    public Integer getIsHighestAgentPrice() {
        return isHighestAgentPrice;
    }

    public void setIsHighestAgentPrice(Integer isHighestAgentPrice) {
        this.isHighestAgentPrice = isHighestAgentPrice;
    }
    /**
     * These Double fields start as null and are publicly writable; nothing here ties totalCost or
     * realPrice to the other costs or the coupon.
     */
    public Double serviceCost;
    public Double totalCost;
    public Double coupon;
    public Double realPrice;

    public Double getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(Double serviceCost) {
        this.serviceCost = serviceCost;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public Double getCoupon() {
        return coupon;
    }

    public void setCoupon(Double coupon) {
        this.coupon = coupon;
    }

    public Double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public Double agentPrice;

    public Double getAgentPrice() {
        return agentPrice;
    }

    public void setAgentPrice(Double agentPrice) {
        this.agentPrice = agentPrice;
    }

    /**
     * Kept as a raw String; no date parsing or format check happens in this class.
     */
    public String setAgentPriceTime;

    public String getSetAgentPriceTime() {
        return setAgentPriceTime;
    }

    public void setSetAgentPriceTime(String setAgentPriceTime) {
        this.setAgentPriceTime = setAgentPriceTime;
    }

    public int getIsOverReservePrice() {
        return isOverReservePrice;
    }

    public void setIsOverReservePrice(int isOverReservePrice) {
        this.isOverReservePrice = isOverReservePrice;
    }
}
