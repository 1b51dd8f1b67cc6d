/*
 * Holds one auction round for the hall: id, name, start time text, car count, started flag, type,
 * agreement code and a showTitle flag. It has no logic.
 */
package com.belvavia.buyer.model;

/**
 * One auction round of the hall. isStart 1 started, 0 not yet.
 */
public class HallModel {

    private int roundId;
    private String roundName;
    /**
     * The start time is kept as the given text; nothing here parses it.
     */
    private String startTime;
    private int auctionCount;
    /**
     * This is an int, not a boolean, so a round whose data lacks isStart reads 0, which means not
     * started.
     */
    private int isStart;
    private String type;
    private String agreementCode;
    /**
     * showTitle is false unless setShowTitle changes it.
     */
    private boolean showTitle;

    public int getRoundId() {
        return roundId;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getAuctionCount() {
        return auctionCount;
    }

    public void setAuctionCount(int auctionCount) {
        this.auctionCount = auctionCount;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAgreementCode() {
        return agreementCode;
    }

    public void setAgreementCode(String agreementCode) {
        this.agreementCode = agreementCode;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }
}
