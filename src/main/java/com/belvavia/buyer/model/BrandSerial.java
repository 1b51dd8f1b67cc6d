/*
 * Three strings with plain accessors; searialId keeps its spelling. Because it is Serializable, it
 * can be stored inside BrandAndLocationTransfer and BrandTransfer, which are serialized with it.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;

/**
 * A liked brand and series, as the serialIds of the favourite settings.
 */
public class BrandSerial implements Serializable {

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
