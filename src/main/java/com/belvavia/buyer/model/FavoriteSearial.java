/*
 * Holds one favourite's brand id, brand name and series id. Nothing is checked, and every field is
 * null until set.
 */
package com.belvavia.buyer.model;

/**
 * The brand and series of a favourite, sent as the JSON serialIds.
 */
public class FavoriteSearial {

    private String brandId;
    private String brandName;
    private String searialId;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSearialId() {
        return searialId;
    }

    public void setSearialId(String searialId) {
        this.searialId = searialId;
    }
}
