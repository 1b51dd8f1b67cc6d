/*
 * Holds a location id, its name and a check mark for the picker.
 */
package com.belvavia.buyer.model;

/**
 * One location of a CapitalCity group, with its check mark on the picker.
 */
public class Province {

    private String locationId;
    private String locationName;
    /**
     * The mark starts false, and only setIsChecked changes it; isChecked reads it.
     */
    private boolean isChecked;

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

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
