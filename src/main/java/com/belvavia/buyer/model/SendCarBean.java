/*
 * Holds a count, an int flag and a list of car records. Each record is one nested CarsListBean
 * entry with ids, display text, pickup details and a selection flag. Every field is private, and
 * every method only stores or returns a value: nothing validates, converts or links the fields.
 */
package com.belvavia.buyer.model;

import java.util.List;

public class SendCarBean {

    /**
     * Both ints default to 0 when the source never sets them, so 0 cannot be told apart from an
     * absent value.
     */
    private int rightsCount;
    private int isAuthen;
    private List<CarsListBean> pickCars;

    public int getRightsCount() {
        return rightsCount;
    }

    public void setRightsCount(int rightsCount) {
        this.rightsCount = rightsCount;
    }

    public int getIsAuthen() {
        return isAuthen;
    }

    public void setIsAuthen(int isAuthen) {
        this.isAuthen = isAuthen;
    }

    /**
     * Stored by reference, not copied; a null list stays null, and the getter returns the same
     * instance.
     */
    public void setPickCars(List<CarsListBean> pickCars) {
        this.pickCars = pickCars;
    }

    public List<CarsListBean> getPickCars() {
        return pickCars;
    }

    /**
     * Static nested, so a car record can be built without a SendCarBean around it.
     */
    public static class CarsListBean {


        /**
         * Primitive ids, so an unset id reads as 0 rather than null.
         */
        private int carId;
        private int roundId;
        private String thumbUrl;
        private String liftCarMode;
        private String licenseNO;
        private String brandModel;
        private String liftCarTime;
        private String liftCarPerson;
        /**
         * Free text: no set of allowed states is checked, and cancelReason is not tied to
         * applyState here.
         */
        private String applyState;
        private String cancelReason;
        private String dealTime;    // 成交时间
        private String liftCarEndTime;  //提车结束时间

        /**
         * Under JavaBean naming, isChoice() with setChoice(boolean) forms a property called
         * choice, so bean-based tools see that name rather than the field name isChoice.
         */
        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        /**
         * Defaults to false and changes only through setChoice.
         */
        private boolean isChoice;

        public void setBrandModel(String brandModel) {
            this.brandModel = brandModel;
        }

        public void setLicenseNO(String licenseNO) {
            this.licenseNO = licenseNO;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public void setLiftCarEndTime(String liftCarEndTime) {
            this.liftCarEndTime = liftCarEndTime;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setRoundId(int roundId) {
            this.roundId = roundId;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getBrandModel() {
            return brandModel;
        }

        public String getLicenseNO() {
            return licenseNO;
        }

        public String getDealTime() {
            return dealTime;
        }

        public String getLiftCarEndTime() {
            return liftCarEndTime;
        }

        public int getCarId() {
            return carId;
        }

        public int getRoundId() {
            return roundId;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setLiftCarMode(String liftCarMode) {
            this.liftCarMode = liftCarMode;
        }

        public void setLiftCarTime(String liftCarTime) {
            this.liftCarTime = liftCarTime;
        }

        public void setLiftCarPerson(String liftCarPerson) {
            this.liftCarPerson = liftCarPerson;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getLiftCarMode() {
            return liftCarMode;
        }

        public String getLiftCarTime() {
            return liftCarTime;
        }

        public String getLiftCarPerson() {
            return liftCarPerson;
        }

        public String getApplyState() {
            return applyState;
        }

        public String getCancelReason() {
            return cancelReason;
        }
    }
}
