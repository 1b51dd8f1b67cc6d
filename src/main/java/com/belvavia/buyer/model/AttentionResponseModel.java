/*
 * Three ints with plain accessors and no checks. auctionId and roundId together name the car the
 * action applies to, and each field reads 0 until it is set.
 */
package com.belvavia.buyer.model;

/**
 * Reply of REQUEST_CANCEL_OR_ATTENTION_LIKE: the ids of the car and the follow action now in force (1 follow, 0 unfollow).
 */
public class AttentionResponseModel {

    private int action;
    private int auctionId;
    private int roundId;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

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
}
