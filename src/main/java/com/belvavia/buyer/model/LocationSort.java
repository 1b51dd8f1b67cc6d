/*
 * Holds a location id, name and group text, and orders instances by group text first and id
 * second.
 */
package com.belvavia.buyer.model;

/**
 * A chosen location, ordered by its group name and then its id.
 */
public class LocationSort implements Comparable<LocationSort> {

    private String locationId;
    private String locationName;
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

    @Override
    public int compareTo(LocationSort other) {
        // Text is compared with String.compareTo, so ids sort as text: "10" comes before "9".
        int result = compareText(charStart, other.charStart);
        // Equal group text falls through to the id. If both match, the result is 0 even when the
        // names differ.
        return result != 0 ? result : compareText(locationId, other.locationId);
    }

    /**
     * Null sorts before any text.
     */
    private static int compareText(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        // A non-null value against null gives 1, mirroring the -1 above, so swapping the two
        // arguments flips the sign.
        return b == null ? 1 : a.compareTo(b);
    }
}
