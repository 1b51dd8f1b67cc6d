/*
 * Holds the details of one auction car as plain fields with accessors: identity, registration,
 * location, contact, price and state values, plus two picture lists. Most values are strings.
 * Several getters swap a missing value for a default so callers can show or parse the result
 * without a null check: the price getters give "0", and many text getters give "". Getters without
 * such a fallback return the stored value as it is, which is null until set. The picture lists are
 * stored and returned by reference.
 */
package com.belvavia.buyer.model;

import android.text.TextUtils;

import java.util.List;

public class DirectRespondModel {

    private String vin;
    private String auctionTitle;
    private String lisenceNo;
    private String locationLng;
    private String recordDate;
    private String registerDate;
    /**
     * State is an int that reads 0 until set; stateName is a separate field, and nothing here
     * keeps the two in step.
     */
    private int state;
    private String highestUserId;
    private String displacement;
    private String type;
    /**
     * isAttention is an int flag that reads 0 until set, unlike isMortgage, isSteal and
     * isSecondAccident, which are strings.
     */
    private int isAttention;
    private String gearbox;
    private String engineNumber;
    private String currentPrice;
    private String myQuotePrice;
    private String location;
    private String useNature;
    private String isMortgage;
    private String productionDate;
    private String licenseNumber;
    private String mileage;
    private String newCarPrice;
    private String ownerNature;
    private String isSteal;
    private String cooperatePrice;
    private String isSecondAccident;
    /**
     * Both picture lists hold RespGetAuctionDetailPictreUrl elements, not the nested
     * CarPicuresBean or ConditionPicturesBean classes below; their getters return null when a list
     * was never set.
     */
    private List<RespGetAuctionDetailPictreUrl> carPicures;
    private List<RespGetAuctionDetailPictreUrl> conditionPictures;
    private int times;
    private String beginPrice;
    /**
     * frozenMoney and cooperatePrice have getters in this class but no setters.
     */
    private String frozenMoney;
    private String endAuctionTime;
    private String stateName;
    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getBeginPrice() {
        // Only null becomes "0"; an empty string comes back as "". getFrozenMoney differs: there
        // TextUtils.isEmpty maps both null and "" to "0".
        return beginPrice == null ? "0" : beginPrice;
    }

    public String getFrozenMoney() {

        // TextUtils.isEmpty is true for null and for "", so either gives "0"; a value such as
        // "1500" is returned unchanged.
        return TextUtils.isEmpty(frozenMoney) ? "0" : frozenMoney;
    }

    public String getCooperatePrice() {
        // Same rule as getFrozenMoney: null or empty yields "0", anything else is returned as
        // stored.
        return TextUtils.isEmpty(cooperatePrice) ? "0" : cooperatePrice;
    }

    public void setBeginPrice(String beginPrice) {
        this.beginPrice = beginPrice;
    }
    public String getStateName() {
        // Returned as stored, possibly null; it is not derived from state.
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * These four fields are declared mid-class but are ordinary members; apart from
     * getPhoneNumber, their getters return null when unset.
     */
    private String locationLat;
    private String locationName;
    private String linkManName;
    private String phoneNumber;
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAuctionTitle() {
        return auctionTitle;
    }

    public void setAuctionTitle(String auctionTitle) {
        this.auctionTitle = auctionTitle;
    }

    public String getLisenceNo() {
        return lisenceNo;
    }

    public void setLisenceNo(String lisenceNo) {
        this.lisenceNo = lisenceNo;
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

    public String getHighestUserId() {
        return highestUserId;
    }

    public void setHighestUserId(String highestUserId) {
        this.highestUserId = highestUserId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getType() {
        // Null becomes "" so callers can concatenate or compare the result directly; any other
        // value is returned as given.
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getGearbox() {
        return gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    private String outdangerDate;
    /**
     * Null becomes "", so this getter never returns null.
     */
    public String getOutdangerDate() {
        return outdangerDate == null ? "" : outdangerDate;
    }

    public void setOutdangerDate(String outdangerDate) {
        this.outdangerDate = outdangerDate;
    }

    private String fuelType;
    private String remark;
    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLocationLng() {
        return locationLng;
    }

    public void setLocationLng(String locationLng) {
        this.locationLng = locationLng;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public String getLocationName() { return locationName; }

    public void setLocationName(String locationName) { this.locationName = locationName; }

    public String getLinkManName() {
        return linkManName;
    }

    public void setLinkManName(String linkManName) { this.linkManName = linkManName; }

    /**
     * isEmpty maps null to "", and an empty string is returned as it is, so the result is never
     * null.
     */
    public String getPhoneNumber() { return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber; }

    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public String getEndAuctionTime() {
        // Null becomes "0", the same fallback as the price getters. An empty string passes through
        // unchanged, so code that parses the result as a number must still handle "".
        return endAuctionTime == null ? "0" : endAuctionTime;
    }

    public void setEndAuctionTime(String endAuctionTime) {
        this.endAuctionTime = endAuctionTime;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getCurrentPrice() {
        // Null becomes "0"; any other value, including "", is returned unchanged.
        return currentPrice == null ? "0" : currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getMyQuotePrice() {
        // Same null-to-"0" rule as getCurrentPrice.
        return myQuotePrice == null ? "0" : myQuotePrice;
    }

    public void setMyQuotePrice(String myQuotePrice) {
        this.myQuotePrice = myQuotePrice;
    }

    public List<RespGetAuctionDetailPictreUrl> getCarPicures() {
        // Returns the stored list itself, so changes a caller makes to it show up in this model.
        return carPicures;
    }

    public void setCarPicures(List<RespGetAuctionDetailPictreUrl> carPicures) {
        this.carPicures = carPicures;
    }

    public List<RespGetAuctionDetailPictreUrl> getConditionPictures() {
        return conditionPictures;
    }

    public void setConditionPictures(List<RespGetAuctionDetailPictreUrl> conditionPictures) {
        this.conditionPictures = conditionPictures;
    }

    public String getLicenseNumber() {
        // licenseNumber is a separate field from lisenceNo. Only this getter maps null to "";
        // getLisenceNo returns null when unset.
        return TextUtils.isEmpty(licenseNumber) ? "" : licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getRecordDate() {
        // From here to getIsSteal, each getter returns "" for null or empty input and the stored
        // text otherwise, so none of them returns null.
        return TextUtils.isEmpty(recordDate) ? "" : recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getMileage() {
        return TextUtils.isEmpty(mileage) ? "" : mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getNewCarPrice() {
        return TextUtils.isEmpty(newCarPrice) ? "" : newCarPrice;
    }

    public void setNewCarPrice(String newCarPrice) {
        this.newCarPrice = newCarPrice;
    }

    public String getOwnerNature() {
        return TextUtils.isEmpty(ownerNature) ? "" : ownerNature;
    }

    public void setOwnerNature(String ownerNature) {
        this.ownerNature = ownerNature;
    }

    public String getUseNature() {
        return TextUtils.isEmpty(useNature) ? "" : useNature;
    }

    public void setUseNature(String useNature) {
        this.useNature = useNature;
    }

    public String getIsMortgage() {
        return TextUtils.isEmpty(isMortgage) ? "" : isMortgage;
    }

    public void setIsMortgage(String isMortgage) {
        this.isMortgage = isMortgage;
    }

    public String getIsSecondAccident() {
        return TextUtils.isEmpty(isSecondAccident) ? "" : isSecondAccident;
    }

    public void setIsSecondAccident(String isSecondAccident) {
        this.isSecondAccident = isSecondAccident;
    }

    public String getIsSteal() {
        return TextUtils.isEmpty(isSteal) ? "" : isSteal;
    }

    public void setIsSteal(String isSteal) {
        this.isSteal = isSteal;
    }

    /**
     * Holds one picture as a title and URL pair; both stay null until set.
     */
    public static class CarPicuresBean {

        private String pictureTitle;
        private String pictureUrl;

        public String getPictureTitle() {
            return pictureTitle;
        }

        public void setPictureTitle(String pictureTitle) {
            this.pictureTitle = pictureTitle;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }

    /**
     * Same shape as CarPicuresBean but declared as a distinct class, so the two types are not
     * interchangeable.
     */
    public static class ConditionPicturesBean {

        private String pictureTitle;
        private String pictureUrl;

        public String getPictureTitle() {
            return pictureTitle;
        }

        public void setPictureTitle(String pictureTitle) {
            this.pictureTitle = pictureTitle;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }
}
