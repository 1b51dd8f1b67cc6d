/*
 * Carries one auction car entry: auction and round ids, title, start price, location, thumbnail,
 * coupon, registration date, state, position counters and int flags. Every field is public and
 * also has a getter and setter that add no checks or defaults, so direct field access and the
 * accessors are interchangeable.
 */
package com.belvavia.buyer.model;

public class HitTheCarModel {

    /**
     * Because the fields are public, code can write values without the setters, so nothing here
     * can validate changes or react to them.
     */
    public int auctionId;
    /**
     * auctionNo is an int here, whereas FavoriteCarList keeps auctionNo as a String, so values
     * moving between the two need converting.
     */
    public int auctionNo;
    /**
     * priceStart and coupon are ints, unlike the float fields of the same names in
     * FavoriteCarList, so fractional amounts cannot be stored and are cut off if cast in.
     */
    public int priceStart;
    public String roundName;
    public String location;
    public String type;
    /**
     * roundType and state are ints that read 0 until set; the class gives their values no meaning
     * of its own.
     */
    public int roundType;
    public String thumbUrl;
    public int coupon;
    public String registerDate;
    public int state;
    public int roundId;
    /**
     * These int flags also read 0 until set; each has a getter and setter that pass the value
     * through unchanged.
     */
    public int isOnceMore;
    public int isAttention;
    /**
     * auctionTotal and auctionIndex are independent ints; nothing here checks one against the
     * other.
     */
    public int auctionTotal;
    public int auctionIndex;
    public int isHaveAgentPrice;
    public int isOverReservePrice;

    public String getAuctionTitle() {
        return auctionTitle;
    }

    public void setAuctionTitle(String auctionTitle) {
        this.auctionTitle = auctionTitle;
    }

    /**
     * Declared after its accessors but public like the other fields; it stays null until set.
     */
    public String auctionTitle;

    public int getRoundId() {
        return roundId;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    public int getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(int auctionId) {
        this.auctionId = auctionId;
    }

    public int getAuctionNo() {
        return auctionNo;
    }

    public void setAuctionNo(int auctionNo) {
        this.auctionNo = auctionNo;
    }

    public int getPriceStart() {
        return priceStart;
    }

    public void setPriceStart(int priceStart) {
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

    public int getRoundType() {
        return roundType;
    }

    public void setRoundType(int roundType) {
        this.roundType = roundType;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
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

    public int getAuctionTotal() {
        return auctionTotal;
    }

    public void setAuctionTotal(int auctionTotal) {
        this.auctionTotal = auctionTotal;
    }

    public int getAuctionIndex() {
        return auctionIndex;
    }

    public void setAuctionIndex(int auctionIndex) {
        this.auctionIndex = auctionIndex;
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
}
