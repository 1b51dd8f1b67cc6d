/*
 * Holds the end-state figures of one auction round as plain fields with matching getters and
 * setters that store and return values unchanged. Every number is a wrapper type, Integer or
 * Double, so each may be null. Unboxing a null throws NullPointerException, as in double p =
 * obj.getCurrentPrice(); while currentPrice is unset.
 */
package com.belvavia.buyer.model;

public class RespGetStatesEnd {
    public Integer auctionId;
    public Integer roundId;
    /**
     * Amounts are Double, which is binary floating point, so 0.1 + 0.2 gives 0.30000000000000004;
     * exact money sums need care such as rounding or BigDecimal.
     */
    public Double myHighestPrice;
    public Integer buyerId;
    public Integer bidCount;
    public Double currentPrice;
    public Double comCost;
    public Double serviceCost;
    public Double rescueCost;
    /**
     * totalCost and realPrice are stored as given. Nothing here computes them from currentPrice,
     * the costs or coupon, so the caller that sets them must keep them consistent.
     */
    public Double totalCost;
    public Double coupon;
    /**
     * canDeal and isHighest are Integers rather than booleans, so they can hold any int or null,
     * and no check here limits them.
     */
    public Integer  canDeal;
    public Integer isHighest;
    public Double realPrice;


     /**
      * Unlike the other amounts in this class, this one is a String, so it must be parsed before
      * any arithmetic.
      */
     public String frozenguaranfeeFund;

    public String getFrozenguaranfeeFund() {
        return frozenguaranfeeFund;
    }

    public void setFrozenguaranfeeFund(String frozenguaranfeeFund) {
        this.frozenguaranfeeFund = frozenguaranfeeFund;
    }



    public Integer getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(Integer auctionId) {
        this.auctionId = auctionId;
    }

    public Integer getRoundId() {
        return roundId;
    }

    public void setRoundId(Integer roundId) {
        this.roundId = roundId;
    }

    public Double getMyHighestPrice() {
        return myHighestPrice;
    }

    public void setMyHighestPrice(Double myHighestPrice) {
        this.myHighestPrice = myHighestPrice;
    }

    public Integer getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Integer buyerId) {
        this.buyerId = buyerId;
    }

    public Integer getBidCount() {
        return bidCount;
    }

    public void setBidCount(Integer bidCount) {
        this.bidCount = bidCount;
    }

    public Double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(Double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public Double getComCost() {
        return comCost;
    }

    public void setComCost(Double comCost) {
        this.comCost = comCost;
    }

    public Double getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(Double serviceCost) {
        this.serviceCost = serviceCost;
    }

    public Double getRescueCost() {
        return rescueCost;
    }

    public void setRescueCost(Double rescueCost) {
        this.rescueCost = rescueCost;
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

    public Integer getCanDeal() {
        return canDeal;
    }

    public void setCanDeal(Integer canDeal) {
        this.canDeal = canDeal;
    }

    public Integer getIsHighest() {
        return isHighest;
    }

    public void setIsHighest(Integer isHighest) {
        this.isHighest = isHighest;
    }

    public Double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }
}
