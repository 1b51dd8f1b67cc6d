/*
 * Holds either a single brand choice or a list of BrandSerial. The list is stored through
 * setLikeBrandss and read through getLikeBrands. The setter keeps the caller's list itself rather
 * than a copy, so later changes to that list show up here.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;
import java.util.List;

/**
 * A brand choice handed between screens: either one brand and series picked in the brand picker,
 * or the list of liked brands of the like-brand picker.
 */
public class BrandTransfer implements Serializable {

    private String brandId;
    private String serialName;
    private String brandName;
    private List<BrandSerial> likeBrands;

    public BrandTransfer() {
    }

    /**
     * Fills only the single-brand case; likeBrands stays null, so readers of getLikeBrands must
     * handle null.
     */
    public BrandTransfer(String brandId, String serialName, String brandName) {
        this.brandId = brandId;
        this.serialName = serialName;
        this.brandName = brandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<BrandSerial> getLikeBrands() {
        return likeBrands;
    }

    /**
     * The list should be an ArrayList, so the transfer stays serializable.
     */
    public void setLikeBrandss(List<BrandSerial> likeBrands) {
        this.likeBrands = likeBrands;
    }
}
