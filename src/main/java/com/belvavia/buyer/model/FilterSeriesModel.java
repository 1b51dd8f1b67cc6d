/*
 * Holds a brand id and name and a series id and name, all of which start as empty text. The Parcel
 * constructor reads the four strings in the order writeToParcel writes them, and CREATOR rebuilds
 * an instance from such a parcel.
 */
package com.belvavia.buyer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A brand and series picked in the brand filter. Fields start as "", so an empty model means no
 * brand. Parcelable, so it can travel in an Intent.
 */
public class FilterSeriesModel implements Parcelable {

    /**
     * Starting every field as "" lets a caller test for "no brand" with an empty-text check
     * instead of a null check.
     */
    private String serialName = "";
    private String brandName = "";
    private String brandId = "";
    private String serialId = "";

    public FilterSeriesModel() {
    }

    /**
     * The read order must match writeToParcel: serialName, brandName, brandId, serialId. Moving
     * one line on either side shifts every later field.
     */
    protected FilterSeriesModel(Parcel in) {
        serialName = in.readString();
        brandName = in.readString();
        brandId = in.readString();
        serialId = in.readString();
    }

    public static final Creator<FilterSeriesModel> CREATOR = new Creator<FilterSeriesModel>() {
        @Override
        public FilterSeriesModel createFromParcel(Parcel in) {
            return new FilterSeriesModel(in);
        }

        @Override
        public FilterSeriesModel[] newArray(int size) {
            return new FilterSeriesModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serialName);
        dest.writeString(brandName);
        dest.writeString(brandId);
        dest.writeString(serialId);
    }

    public String getSerialName() {
        return serialName;
    }

    /**
     * The setters store null as given. A field set to null before parcelling comes back as null,
     * not "".
     */
    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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
}
