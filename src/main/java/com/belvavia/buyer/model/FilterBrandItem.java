/*
 * Holds one brand's numeric id, name, image, index text and series list.
 */
package com.belvavia.buyer.model;

import java.util.List;

/**
 * One brand of the brand filter with its series.
 */
public class FilterBrandItem {

    /**
     * Because this is an int, a brand without an id reads 0.
     */
    private int brandID;
    private String brandName;
    private String brandImg;
    private String index;
    /**
     * The series list is null until set, so check it before looping over it.
     */
    private List<FilterSeriesModel> series;

    public int getBrandID() {
        return brandID;
    }

    public void setBrandID(int brandID) {
        this.brandID = brandID;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandImg() {
        return brandImg;
    }

    public void setBrandImg(String brandImg) {
        this.brandImg = brandImg;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public List<FilterSeriesModel> getSeries() {
        return series;
    }

    public void setSeries(List<FilterSeriesModel> series) {
        this.series = series;
    }
}
