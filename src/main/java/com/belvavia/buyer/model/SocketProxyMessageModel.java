/*
 * Plain holder for one proxy-bid message: auction and round ids, the proxy amount, when and by
 * whom it was set, a cost string and an int flag. No method validates, converts or relates the
 * fields.
 */
package com.belvavia.buyer.model;

public class SocketProxyMessageModel {


    // 拍卖ID
    private int auctionId;
    // 当前轮次
    private int roundId;
    // 代理金额
    private int agentPrice;
    // 设置代理时间
    private String setAgentPriceTime;

    public String getComCost() {
        return comCost;
    }

    public void setComCost(String comCost) {
        this.comCost = comCost;
    }

    /**
     * Public, so it can be written without the setter; it is a String here while agentPrice is an
     * int.
     */
    public String comCost;

    // 设置代理人Id
    private int agentPriceUserId;
    /**
     * Primitive int with no null state: it reads 0 when never set.
     */
    private int isOverReservePrice;
    public int getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(int auctionId) {
        this.auctionId = auctionId;
    }

    public int getRoundId() {
        return roundId;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    /**
     * An int amount, so only whole values fit; no rounding or conversion happens in this class.
     */
    public int getAgentPrice() {
        return agentPrice;
    }

    public void setAgentPrice(int agentPrice) {
        this.agentPrice = agentPrice;
    }

    public String getSetAgentPriceTime() {
        return setAgentPriceTime;
    }

    public void setSetAgentPriceTime(String setAgentPriceTime) {
        this.setAgentPriceTime = setAgentPriceTime;
    }

    public int getAgentPriceUserId() {
        return agentPriceUserId;
    }

    public void setAgentPriceUserId(int agentPriceUserId) {
        this.agentPriceUserId = agentPriceUserId;
    }

    public int getIsOverReservePrice() {
        return isOverReservePrice;
    }

    public void setIsOverReservePrice(int isOverReservePrice) {
        this.isOverReservePrice = isOverReservePrice;
    }
}
