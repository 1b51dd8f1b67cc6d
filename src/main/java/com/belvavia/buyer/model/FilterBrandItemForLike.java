/*
 * Holds one brand for the like pickers: numeric id, name, image, index text, series list and a
 * check mark.
 */
package com.belvavia.buyer.model;

import java.util.List;

/**
 * One brand of the like brand pickers with its series and check mark.
 */
public class FilterBrandItemForLike {

    /**
     * Because this is an int, a missing id reads 0.
     */
    private int brandID;
    private String brandName;
    private String brandImg;
    private String index;
    /**
     * The series list is null until set and is stored by reference.
     */
    private List<FilterSeriesModelForLike> series;
    /**
     * The mark starts false and is kept apart from the series list. Setting it does not touch any
     * series.
     */
    private boolean checked;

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

    public List<FilterSeriesModelForLike> getSeries() {
        return series;
    }

    public void setSeries(List<FilterSeriesModelForLike> series) {
        this.series = series;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
