/*
 * Data holder for one label-and-value row among the car's basic facts. Both fields stay null until
 * set, so a row may lack either one.
 */
package com.belvavia.buyer.model;

/**
 * One row of the car's basic facts: a title and its value.
 */
public class RespGetAuctionDetailCarInfo {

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
