/*
 * Holds one brand and series pair for a filter, with names, ids and a boolean isRed flag.
 */
package com.belvavia.buyer.model;

public class FilterSeriesModelForLike {

    /**
     * Every string field starts as "", so an object built with the no-arg constructor returns ""
     * rather than null from its getters.
     */
    private String serialName = "";
    private String brandName = "";
    private String brandId = "";
    private String serialId = "";
    private boolean isRed = false;

    public FilterSeriesModelForLike(){}

    /**
     * The first argument, seriesName, is stored in serialName; isRed keeps its default of false.
     */
    public FilterSeriesModelForLike(String seriesName, String brandName, String brandId, String serialId) {
        this.serialName = seriesName;
        this.brandName = brandName;
        this.brandId = brandId;
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public boolean isRed() {
        return isRed;
    }

    /**
     * The setter is named setIsRed while the getter is isRed, so tools that pair accessors by the
     * JavaBeans naming pattern may not match them.
     */
    public void setIsRed(boolean isRed) {
        this.isRed = isRed;
    }


}
