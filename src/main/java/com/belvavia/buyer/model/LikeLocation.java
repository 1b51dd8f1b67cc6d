/*
 * Holds a liked location's id and name. It implements Serializable so it can travel as a
 * serializable extra in an Intent or Bundle.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;

/**
 * A liked car location: its id and name.
 */
public class LikeLocation implements Serializable {

    private String locationId;
    private String locationName;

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
}
