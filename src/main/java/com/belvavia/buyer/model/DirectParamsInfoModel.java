/*
 * Holds the session key and car id sent as the data of a DirectParamsModel frame. Both stay null
 * unless set.
 */
package com.belvavia.buyer.model;

/**
 * The data of a direct-auction socket frame.
 */
public class DirectParamsInfoModel {

    private String sessionKey;
    private String carId;

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
