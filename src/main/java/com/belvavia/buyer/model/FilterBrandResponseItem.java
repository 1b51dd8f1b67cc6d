/*
 * Pairs an index text with the brands filed under it. brandArray is null until set, so check it
 * before looping over it.
 */
package com.belvavia.buyer.model;

import java.util.List;

/**
 * One index group of GETPICKCARBRAND: the letter (or "Hot") and its brands.
 */
public class FilterBrandResponseItem {

    private String index;
    private List<FilterBrandItem> brandArray;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public List<FilterBrandItem> getBrandArray() {
        return brandArray;
    }

    public void setBrandArray(List<FilterBrandItem> brandArray) {
        this.brandArray = brandArray;
    }
}
