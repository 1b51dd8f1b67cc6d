/*
 * Holds one payment record line: an int amount, plus the time, bank and kind as Strings.
 */
package com.belvavia.buyer.model;

public class RespPayDetail {

    /**
     * An int, so it holds no fractional part. It defaults to 0 when unset.
     */
    private int payAmount;

    private String dealTime;// 成交时间
    private String dealBank;// 成交银行
    /**
     * One string covers several kinds of entry, so code that branches on it compares text.
     */
    private String sortType; // 维修券(或支付/或退款/或维修保险/或拍卖会费用)

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getDealBank() {
        return dealBank;
    }

    public void setDealBank(String dealBank) {
        this.dealBank = dealBank;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
