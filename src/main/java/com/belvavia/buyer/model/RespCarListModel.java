/*
 * A plain data holder for one car entry in an auction list. It holds the auction and round
 * identity, starting price, location, thumbnail and extra image links, a coupon value, and several
 * int flags about bidding, attention and reserve price. Instances are filled either through the
 * fourteen-argument constructor, or through the no-argument constructor followed by setters. Every
 * getter returns the stored value unchanged, and no method checks ranges or ties one field to
 * another, so each flag holds whatever int was last set.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets instances go through standard Java object serialization. No field
 * is transient, so all of them are written, and the list held in standardUrl must itself be of a
 * serializable class for that to succeed.
 */
public class RespCarListModel implements Serializable{
    private String islike;
    private String roundType;
    /**
     * Boxed Integer, unlike the int flags: it stays null until set, and assigning a null
     * getDiscount() to an int throws NullPointerException. The field is public, so code can also
     * change it without the setter.
     */
    public Integer discount;
    /**
     * Stored as a String, so any numeric use needs parsing by the caller; it is public like
     * discount.
     */
    public String goldenCount;
    private String lisenceNo;

    private int roundId;
    private int auctionId;
    private String auctionTitle;
    private String auctionNo;
    /**
     * Float stores decimal prices only approximately (0.1f is the nearest binary value), so exact
     * comparisons on priceStart or coupon can differ in the last digits.
     */
    private float priceStart;
    private String roundName;

    private String location;
    private String type;
    private String thumbUrl;
    private float coupon;
    /**
     * Kept as text; this class does no date parsing or format check.
     */
    private String registerDate;

    /**
     * 已导入：0、等待审核：1、通过审核：2
     */
    private int state;
    /**
     * 是否可以重新出价  0：不可以  1：可以
     */
    private int isOnceMore;
    /**
     *0: 没有关注  1：已关注
     */
    private int isAttention;
    /**
     * An int flag whose values are not described in this class; like the other int flags it reads
     * 0 until set.
     */
    private int isHaveMessage;
    // 0: 否 1:是
    private int isHaveAgentPrice;
    // 0：未超过保留价  1：超过保留价
    private int isOverReservePrice;
    /**
     * This class only stores and returns this String; it gives it no further meaning.
     */
    private String doubleElevenEvent;
    /**
     * getStandardUrl and setStandardUrl pass the same list object in and out. Later edits to that
     * list by the caller change this model too. The list is null until set.
     */
    private List<String> standardUrl;

    public List<String> getStandardUrl() {
        return standardUrl;
    }

    public void setStandardUrl(List<String> standardUrl) {
        this.standardUrl = standardUrl;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getRoundType() {
        return roundType;
    }

    public void setRoundType(String roundType) {
        this.roundType = roundType;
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

    public String getLisenceNo() {
        return lisenceNo;
    }

    public void setLisenceNo(String lisenceNo) {
        this.lisenceNo = lisenceNo;
    }

    public String getDoubleElevenEvent() {
        return doubleElevenEvent;
    }

    public void setDoubleElevenEvent(String doubleElevenEvent) {
        this.doubleElevenEvent = doubleElevenEvent;
    }

    /**
     * Leaves every field at its Java default: null for the Strings, the Integer and the list, and
     * 0 for the ints and floats.
     */
    public RespCarListModel() {
    }

    /**
     * Prints only thirteen fields, auctionId through isAttention. roundId, islike, roundType,
     * discount, goldenCount, lisenceNo, isHaveMessage, isHaveAgentPrice, isOverReservePrice,
     * doubleElevenEvent and standardUrl are left out, so two entries that differ only there print
     * alike. A null String shows as the text null inside quotes, e.g. location='null'.
     */
    @Override
    public String toString() {
        return "RespCarListModel{" +
                "auctionId=" + auctionId +
                ", auctionTitle='" + auctionTitle + '\'' +
                ", auctionNo='" + auctionNo + '\'' +
                ", priceStart=" + priceStart +
                ", roundName='" + roundName + '\'' +
                ", location='" + location + '\'' +
                ", type='" + type + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", coupon=" + coupon +
                ", registerDate='" + registerDate + '\'' +
                ", state=" + state +
                ", isOnceMore=" + isOnceMore +
                ", isAttention=" + isAttention +
                '}';
    }

    /**
     * Parameters run roundId, auctionId, auctionTitle and so on through isAttention; roundId is
     * assigned last, but assignment order has no effect. The fields not in the list keep their
     * defaults: islike, roundType, discount, goldenCount, lisenceNo, isHaveMessage,
     * isHaveAgentPrice, isOverReservePrice, doubleElevenEvent and standardUrl. Swapping two
     * same-typed arguments, such as the floats priceStart and coupon, still compiles.
     */
    public RespCarListModel(int roundId,int auctionId, String auctionTitle, String auctionNo, float priceStart, String roundName, String location, String type, String thumbUrl, float coupon, String registerDate, int state, int isOnceMore, int isAttention) {
        this.auctionId = auctionId;
        this.auctionTitle = auctionTitle;
        this.auctionNo = auctionNo;
        this.priceStart = priceStart;
        this.roundName = roundName;
        this.location = location;
        this.type = type;
        this.thumbUrl = thumbUrl;
        this.coupon = coupon;
        this.registerDate = registerDate;
        this.state = state;
        this.isOnceMore = isOnceMore;
        this.isAttention = isAttention;
        this.roundId = roundId;
    }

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

    /**
     * Any int is accepted; the 0, 1, 2 codes from the field comment are not enforced.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the raw 0/1 code rather than a boolean, so a caller must compare it against 1; any
     * other stored value is passed through.
     */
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

    public int getRoundId() {
        return roundId;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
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

    /**
     * Raw 0/1 code as stored; no check is made against any price field here.
     */
    public int getIsOverReservePrice() {
        return isOverReservePrice;
    }

    public void setIsOverReservePrice(int isOverReservePrice) {
        this.isOverReservePrice = isOverReservePrice;
    }
}
