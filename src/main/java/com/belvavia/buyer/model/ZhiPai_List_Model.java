/*
 * Plain holder for one listing row: car id, location, title, plate, quote end time, thumbnail,
 * registration date, a numeric state, a state name and a type. Private fields are reached only
 * through setters and getters. No method converts, validates or relates one field to another.
 */
package com.belvavia.buyer.model;

public class ZhiPai_List_Model {

    private int carId;
    private String location;
    private String auctionTitle;
    private String licenseNO;
    /**
     * The quote end time and registration date are kept as raw strings; no parsing or ordering
     * check happens here.
     */
    private String quoteEndTime;
    private String thumbUrl;
    private String registerDate;
    /**
     * The state number and stateName are set separately; nothing here derives the name from the
     * number, so the two can disagree.
     */
    private int state;


    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * Free text with no fixed set of allowed values checked here.
     */
    private String type;

    private String stateName;

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAuctionTitle(String auctionTitle) {
        this.auctionTitle = auctionTitle;
    }

    public void setLicenseNO(String licenseNO) {
        this.licenseNO = licenseNO;
    }

    public void setQuoteEndTime(String quoteEndTime) {
        this.quoteEndTime = quoteEndTime;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCarId() {
        return carId;
    }

    public String getLocation() {
        return location;
    }

    public String getAuctionTitle() {
        return auctionTitle;
    }

    public String getLicenseNO() {
        return licenseNO;
    }

    public String getQuoteEndTime() {
        return quoteEndTime;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public int getState() {
        return state;
    }

    public String getType() {
        return type;
    }
}
