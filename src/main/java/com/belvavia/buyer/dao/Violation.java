/*
 * Carries one violation entry as plain strings: user id, licence number, city code and name,
 * engine and VIN, round and auction ids, count, score, money, date and a key. count, score and
 * money are Strings, so any arithmetic on them needs parsing by the caller. The two boolean flags
 * start false and use setters named setIsShowSelect and setIsSelect.
 */
package com.belvavia.buyer.dao;

/**
 * Row model for Config.TABLE_VIOLATION. The two flags are screen state only and are not stored.
 */
public class Violation {

    private String userId;
    private String carLicenseNumber;
    private String carCityCode;
    private String carCityName;
    private String carEngine;
    /**
     * carVin is a plain String with no length or character check.
     */
    private String carVin;
    private String roundId;
    private String auctionId;
    /**
     * Not validated, so an empty or non-numeric value is accepted.
     */
    private String count;
    private String score;
    private String money;
    private String date;
    private String key;
    private boolean isShowSelect;
    private boolean isSelect;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCarLicenseNumber() {
        return carLicenseNumber;
    }

    public void setCarLicenseNumber(String carLicenseNumber) {
        this.carLicenseNumber = carLicenseNumber;
    }

    public String getCarCityCode() {
        return carCityCode;
    }

    public void setCarCityCode(String carCityCode) {
        this.carCityCode = carCityCode;
    }

    public String getCarCityName() {
        return carCityName;
    }

    public void setCarCityName(String carCityName) {
        this.carCityName = carCityName;
    }

    public String getCarEngine() {
        return carEngine;
    }

    public void setCarEngine(String carEngine) {
        this.carEngine = carEngine;
    }

    public String getCarVin() {
        return carVin;
    }

    public void setCarVin(String carVin) {
        this.carVin = carVin;
    }

    public String getRoundId() {
        return roundId;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setIsShowSelect(boolean isShowSelect) {
        this.isShowSelect = isShowSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
