/*
 * Groups filter locations under one group name, holding the name and a list of FilterLocationModel
 * entries.
 */
package com.belvavia.buyer.model;

import java.util.List;

public class FilterAreaListModel {
    private String locationGroupName;

    public String getLocationGroupName() {
        return locationGroupName;
    }

    public void setLocationGroupName(String locationGroupName) {
        this.locationGroupName = locationGroupName;
    }

    public List<FilterLocationModel> getLocations() {
        return locations;
    }

    public void setLocations(List<FilterLocationModel> locations) {
        this.locations = locations;
    }

    /**
     * Declared after its accessors; stays null until setLocations is called, and the getter
     * returns that same list.
     */
    private List<FilterLocationModel> locations;
}
