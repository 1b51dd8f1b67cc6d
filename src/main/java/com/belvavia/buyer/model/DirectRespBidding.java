/*
 * Holds the current price as text, the id of the highest bidder and an int state. The price must
 * be parsed before any arithmetic, and state reads 0 when absent.
 */
package com.belvavia.buyer.model;

/**
 * A quote update of the direct-auction socket. currentPrice is integer text.
 */
public class DirectRespBidding {

    private String currentPrice;
    private String highestUserId;
    private int state;

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getHighestUserId() {
        return highestUserId;
    }

    public void setHighestUserId(String highestUserId) {
        this.highestUserId = highestUserId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
