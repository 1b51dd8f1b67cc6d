/*
 * Holds three ints, an action code, an auction id and a round id, filled through the constructors
 * and printed by toString.
 */
package com.belvavia.buyer.model;

/**
 * 关注车辆之后返回的信息
 */

public class RespAttentionOk {

    private int action;

    private int auctionId;
    private int roundId;

    @Override
    public String toString() {
        // For example, new RespAttentionOk(1, 5, 7) prints RespAttentionOk{action=1, auctionId=5,
        // roundId=7}.
        return "RespAttentionOk{" +
                "action=" + action +
                ", auctionId=" + auctionId +
                ", roundId=" + roundId +
                '}';
    }

    public int getAction() {
        return action;
    }

    public void setAction() {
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

    public RespAttentionOk(int action, int auctionId, int roundId) {
        this.action = action;
        this.auctionId = auctionId;
        this.roundId = roundId;
    }

    /**
     * Sets only action, leaving auctionId and roundId at 0.
     */
    public RespAttentionOk(int action) {
        this.action = action;
    }
}
