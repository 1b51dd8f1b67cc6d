package com.belvavia.buyer.model;

/**
 * One row of the service description: a title and its text.
 */
public class ServiceDescriptionModel {

    private String itemTitle;
    private String itemValue;

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
