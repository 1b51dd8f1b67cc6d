package com.belvavia.buyer.model;

/**
 * A contact name and phone number of the pick-up detail.
 */
public class TelList {

    private String kName;
    private String kValue;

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
}
