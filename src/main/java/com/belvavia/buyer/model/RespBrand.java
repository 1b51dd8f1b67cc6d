/*
 * Data holder for one brand row of the valuation brand list, carrying its id, display name and
 * group letter.
 */
package com.belvavia.buyer.model;

/**
 * A brand of the valuation brand list. py is the index letter of its group.
 */
public class RespBrand {

    /**
     * The field name is the key that a name-based JSON parser reads, so renaming it changes what
     * gets filled.
     */
    private String brandID;
    private String brandName;
    private String py;

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }
}
