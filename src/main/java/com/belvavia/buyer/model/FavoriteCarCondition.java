/*
 * Groups the lists and maps that make up one favourite's conditions. Every collection is null
 * until set, and the setters store the given reference, so callers share it and must check it for
 * null.
 */
package com.belvavia.buyer.model;

import java.util.List;
import java.util.Map;

/**
 * The conditions of one favourite: locations, brand/series map, types and the money and year ranges ("a_b" or "a_max").
 */
public class FavoriteCarCondition {

    /**
     * Each map is one location. Its keys are not fixed by this class.
     */
    private List<Map<String, String>> locations;
    private Map<String, String> serialIds;
    private List<String> type;
    /**
     * Each entry is one range: "10_20" bounds both ends, while "30_max" has no upper bound.
     */
    private List<String> money;
    /**
     * The year list uses the same range form as money.
     */
    private List<String> year;

    public List<Map<String, String>> getLocations() {
        return locations;
    }

    public void setLocations(List<Map<String, String>> locations) {
        this.locations = locations;
    }

    public Map<String, String> getSerialIds() {
        return serialIds;
    }

    public void setSerialIds(Map<String, String> serialIds) {
        this.serialIds = serialIds;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public List<String> getMoney() {
        return money;
    }

    public void setMoney(List<String> money) {
        this.money = money;
    }

    public List<String> getYear() {
        return year;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }
}
