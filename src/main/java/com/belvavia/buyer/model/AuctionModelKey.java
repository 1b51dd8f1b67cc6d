/*
 * Three strings with plain accessors; getkName and setkName keep the lower-case k. The class
 * implements Serializable, so an instance can be put into a Bundle or Intent as a serializable
 * extra.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;

/**
 * A name/value pair of a won car, such as a stage and its time or a contact and its number.
 */
public class AuctionModelKey implements Serializable {

    private String kName;
    private String kValue;
    private String status;

    public String getkName() {
        return kName;
    }

    public void setkName(String kName) {
        this.kName = kName;
    }

    public String getkValue() {
        return kValue;
    }

    public void setkValue(String kValue) {
        this.kValue = kValue;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
