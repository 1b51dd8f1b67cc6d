/*
 * Holds the same brandId and searialId as BrandSerial, without the name. It is not Serializable,
 * so it cannot be put into a Bundle as a serializable extra.
 */
package com.belvavia.buyer.model;

/**
 * The brand and series filter, sent as the JSON serialIds.
 */
public class BrandSerialTransfer {

    private String brandId;
    private String searialId;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSearialId() {
        return searialId;
    }

    public void setSearialId(String searialId) {
        this.searialId = searialId;
    }
}
