/*
 * Holds one key and its row text. Both can be set freely after construction with no checks, so
 * either may be null.
 */
package com.belvavia.buyer.custom.simpleListPopWindow;

/**
 * Row model of the popup list: a key and the text shown in the row.
 */
public class SlpwBaseModel {
    private String key;
    private String value;

    public SlpwBaseModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
