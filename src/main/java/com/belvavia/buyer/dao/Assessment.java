/*
 * Carries one assessment entry as plain strings: user, car name and trim id, mileage, city name
 * and id, purchase date and a key. Every value, including mileage and date, is a String, so no
 * number or date format is enforced here. The two flags have setters named setIsShowSelect and
 * setIsSelect.
 */
package com.belvavia.buyer.dao;

/**
 * Row model for Config.TABLE_ASSESSMENT. The two flags are screen state only and are not stored.
 */
public class Assessment {

    private String userId;
    private String carName;
    /**
     * Mileage is text, so sorting or arithmetic on it needs parsing by the caller first.
     */
    private String mileage;
    private String cityName;
    private String cityId;
    private String carTrimId;
    private String buyCarDate;
    private String key;
    /**
     * Both flags start false, as any new Java boolean field does.
     */
    private boolean isShowSelect;
    private boolean isSelect;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCarTrimId() {
        return carTrimId;
    }

    public void setCarTrimId(String carTrimId) {
        this.carTrimId = carTrimId;
    }

    public String getBuyCarDate() {
        return buyCarDate;
    }

    public void setBuyCarDate(String buyCarDate) {
        this.buyCarDate = buyCarDate;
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
