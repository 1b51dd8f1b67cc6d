/*
 * Carries one BrandSerial and a list of LikeLocation together. The list is declared as ArrayList,
 * a Serializable class, rather than List. Serializing the whole object still needs every
 * LikeLocation element to be serializable.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The chosen brand/series and locations handed to the brand and location pickers.
 */
public class BrandAndLocationTransfer implements Serializable {

    private BrandSerial brandSerialTransfer;
    private ArrayList<LikeLocation> likeLocationsTransfer;

    public BrandSerial getBrandSerialTransfer() {
        return brandSerialTransfer;
    }

    public void setBrandSerialTransfer(BrandSerial brandSerialTransfer) {
        this.brandSerialTransfer = brandSerialTransfer;
    }

    public ArrayList<LikeLocation> getLikeLocationsTransfer() {
        return likeLocationsTransfer;
    }

    public void setLikeLocationsTransfer(ArrayList<LikeLocation> likeLocationsTransfer) {
        this.likeLocationsTransfer = likeLocationsTransfer;
    }
}
