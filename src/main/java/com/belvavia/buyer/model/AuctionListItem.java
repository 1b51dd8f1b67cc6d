/*
 * Two strings with plain accessors. roundId stays text here, so a caller that needs a number must
 * parse it, which fails on null or non-numeric text.
 */
package com.belvavia.buyer.model;

/**
 * One auction round offered by the round filter. roundId is numeric text.
 */
public class AuctionListItem {

    private String roundId;
    private String roundName;

    public String getRoundId() {
        return roundId;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }
}
