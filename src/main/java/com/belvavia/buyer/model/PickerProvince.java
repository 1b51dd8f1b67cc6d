/*
 * Holds a province id and name, set at construction and changeable later through the setters.
 */
package com.belvavia.buyer.model;

/**
 * A province offered by the province/city picker.
 */
public class PickerProvince {

    private String id;
    private String name;

    /**
     * Both values are stored as given, null included; nothing checks them.
     */
    public PickerProvince(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The picker shows the province name.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
