package com.belvavia.buyer.model;

/**
 * One car of the auction hall list (same keys as RespCarListModel).
 */
public class AuctionHallListItem {

    private int auctionId;
    private int roundId;
    private String auctionTitle;
    private String auctionNo;
    private String roundType;
    private float priceStart;
    private String location;
    private String type;
    private String thumbUrl;
    private String registerDate;
    private String lisenceNo;
    private String islike;
    private int state;
    private int isAttention;
    private int isHaveAgentPrice;
    private int isOverReservePrice;
    private String doubleElevenEvent;
    private Integer discount;
    private String goldenCount;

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

    public String getAuctionTitle() {
        return auctionTitle;
    }

    public void setAuctionTitle(String auctionTitle) {
        this.auctionTitle = auctionTitle;
    }

    public String getAuctionNo() {
        return auctionNo;
    }

    public void setAuctionNo(String auctionNo) {
        this.auctionNo = auctionNo;
    }

    public String getRoundType() {
        return roundType;
    }

    public void setRoundType(String roundType) {
        this.roundType = roundType;
    }

    public float getPriceStart() {
        return priceStart;
    }

    public void setPriceStart(float priceStart) {
        this.priceStart = priceStart;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getLisenceNo() {
        return lisenceNo;
    }

    public void setLisenceNo(String lisenceNo) {
        this.lisenceNo = lisenceNo;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsHaveAgentPrice() {
        return isHaveAgentPrice;
    }

    public void setIsHaveAgentPrice(int isHaveAgentPrice) {
        this.isHaveAgentPrice = isHaveAgentPrice;
    }

    public int getIsOverReservePrice() {
        return isOverReservePrice;
    }

    public void setIsOverReservePrice(int isOverReservePrice) {
        this.isOverReservePrice = isOverReservePrice;
    }

    public String getDoubleElevenEvent() {
        return doubleElevenEvent;
    }

    public void setDoubleElevenEvent(String doubleElevenEvent) {
        this.doubleElevenEvent = doubleElevenEvent;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public String getGoldenCount() {
        return goldenCount;
    }

    public void setGoldenCount(String goldenCount) {
        this.goldenCount = goldenCount;
    }
}
