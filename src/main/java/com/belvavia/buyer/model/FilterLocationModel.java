/*
 * Holds a location's id, its name and the group text charStart, all as strings that are null until
 * set.
 */
package com.belvavia.buyer.model;

/**
 * One location of the area filter. charStart is the name of its group.
 */
public class FilterLocationModel {

    private String locationId;
    private String locationName;
    /**
     * LocationSort orders by this same kind of group text first and by id second.
     */
    private String charStart;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCharStart() {
        return charStart;
    }

    public void setCharStart(String charStart) {
        this.charStart = charStart;
    }
}
