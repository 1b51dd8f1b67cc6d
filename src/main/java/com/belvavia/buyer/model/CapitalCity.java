/*
 * Holds a group name and the Province entries listed under it, stored as given. locations is null
 * until it is set, so callers should check it before iterating.
 */
package com.belvavia.buyer.model;

import java.util.List;

/**
 * A group of locations from REQUEST_CAR_LOCATION, such as a region and its provinces.
 */
public class CapitalCity {

    private String locationGroupName;
    private List<Province> locations;

    public String getLocationGroupName() {
        return locationGroupName;
    }

    public void setLocationGroupName(String locationGroupName) {
        this.locationGroupName = locationGroupName;
    }

    public List<Province> getLocations() {
        return locations;
    }

    public void setLocations(List<Province> locations) {
        this.locations = locations;
    }
}
