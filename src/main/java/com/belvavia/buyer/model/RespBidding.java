/*
 * Carries the outcome of a bid: a result code, the auction and round ids, the bid count, current
 * price, an end time, the last bidder and a reserve price. Every field is public and boxed, so
 * each may be null. All getters return the field as stored, except getRetainPrice, which returns 0
 * for null.
 */
package com.belvavia.buyer.model;

/**
 *
 * 拍下
 */
public class RespBidding {

    /**
     * A String here, while RespAuctionCarModel keeps comCost as a float.
     */
    public String comCost;//预计到手
    public Integer result;

    /**
     * Capitalised name; setLastBidder can assign it without this because the parameter is spelled
     * lastBidder and does not shadow it.
     */
    public Integer LastBidder;// 上一位出价人
    public Integer auctionId;
    public Integer bidCount;
    /**
     * Boxed Double, so unboxing a null current price into a double throws NullPointerException.
     */
    public Double currentPrice; // 当前竞拍价
    public Long endBidTime; // 出价倒计时
    public Integer roundId;
    public Integer retainPrice;// 最低保留价

    /**
     * Unboxing any other Integer getter here into an int throws NullPointerException when its
     * value is null; this one avoids that, so an unset reserve reads 0.
     */
    public Integer getRetainPrice() {
        return retainPrice==null?0:retainPrice;
    }

    public void setRetainPrice(Integer retainPrice) {
        this.retainPrice = retainPrice;
    }

    public String getComCost() {
        return comCost;
    }

    public void setComCost(String comCost) {
        this.comCost = comCost;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public Integer getLastBidder() {
        return LastBidder;
    }

    public void setLastBidder(Integer lastBidder) {
        LastBidder = lastBidder;
    }

    public Integer getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(Integer auctionId) {
        this.auctionId = auctionId;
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

    public Long getEndBidTime() {
        return endBidTime;
    }

    public void setEndBidTime(Long endBidTime) {
        this.endBidTime = endBidTime;
    }

    public Integer getRoundId() {
        return roundId;
    }

    public void setRoundId(Integer roundId) {
        this.roundId = roundId;
    }

}
