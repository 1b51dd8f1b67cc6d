/*
 * Pairs an index text with the brands for the like pickers. brandArray is null until set and is
 * stored by reference.
 */
package com.belvavia.buyer.model;

import java.util.List;

/**
 * One index group of GETPICKCARBRAND for the like pickers: the letter (or "Hot") and its brands.
 */
public class FilterBrandResponseItemForLike {

    private String index;
    private List<FilterBrandItemForLike> brandArray;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public List<FilterBrandItemForLike> getBrandArray() {
        return brandArray;
    }

    public void setBrandArray(List<FilterBrandItemForLike> brandArray) {
        this.brandArray = brandArray;
    }
}
