/*
 * Describes one car entry in a favourites list: auction identity and title, start price, round,
 * location, thumbnail, coupon, registration date, state and a set of int flags. Every field has a
 * plain getter and setter with no defaults or checks. Discount and goldenCount are public, so they
 * can also be reached without their accessors.
 */
package com.belvavia.buyer.model;

public class FavoriteCarList {

    private int auctionId;
    private String auctionTitle;
    private String auctionNo;
    /**
     * priceStart and coupon are floats, so a whole amount such as 1500 reads back as 1500.0, and
     * very large values can lose precision.
     */
    private float priceStart;
    private String roundName;
    private String location;
    private String type;
    private String thumbUrl;
    private float coupon;
    private String registerDate;
    private int state;
    /**
     * Returned as stored, so null when absent.
     */
    private String doubleElevenEvent;

    /**
     * discount is an Integer, not an int, so this returns null when it was never set, and
     * assigning that result to an int throws NullPointerException.
     */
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

    /**
     * Public, so code can read or change discount and goldenCount directly, bypassing the
     * accessors above.
     */
    public Integer discount;
    public String goldenCount;

    public int getRoundId() {
        return roundId;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    /**
     * Declared after its accessors but otherwise an ordinary private int, 0 until set.
     */
    private int roundId;

    /**
     * These flags are ints that read 0 until set; the class gives their values no meaning of its
     * own.
     */
    private int isOnceMore;
    private int isAttention;
    private int isHaveMessage;
    private int isHaveAgentPrice;
    private int isOverReservePrice;

    /**
     * Returned as stored by getLisenceNo, so null when absent.
     */
    private String lisenceNo;

    public int getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(int auctionId) {
        this.auctionId = auctionId;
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

    public float getPriceStart() {
        return priceStart;
    }

    public void setPriceStart(float priceStart) {
        this.priceStart = priceStart;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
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

    public float getCoupon() {
        return coupon;
    }

    public void setCoupon(float coupon) {
        this.coupon = coupon;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsOnceMore() {
        return isOnceMore;
    }

    public void setIsOnceMore(int isOnceMore) {
        this.isOnceMore = isOnceMore;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsHaveMessage() {
        return isHaveMessage;
    }

    public void setIsHaveMessage(int isHaveMessage) {
        this.isHaveMessage = isHaveMessage;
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

    public String getLisenceNo() {
        return lisenceNo;
    }

    public void setLisenceNo(String lisenceNo) {
        this.lisenceNo = lisenceNo;
    }
}
