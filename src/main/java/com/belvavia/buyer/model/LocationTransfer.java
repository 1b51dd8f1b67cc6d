/*
 * Wraps a list of LikeLocation so it can be passed as one Serializable object; serializing it
 * works only if the list and each of its elements are serializable.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;
import java.util.List;

/**
 * 标识地点传输
 */

public class LocationTransfer implements Serializable {

    private List<LikeLocation> likeLocations;

    @Override
    public String toString() {
        // Relies on the list's own toString, so a null list prints likeLocations=null.
        return "LocationTransfer{" +
                "likeLocations=" + likeLocations +
                '}';
    }

    public List<LikeLocation> getLikeLocations() {
        return likeLocations;
    }

    public void setLikeLocations(List<LikeLocation> likeLocations) {
        this.likeLocations = likeLocations;
    }

    public LocationTransfer(List<LikeLocation> likeLocations) {
        this.likeLocations = likeLocations;
    }

    public LocationTransfer() {
    }
}
