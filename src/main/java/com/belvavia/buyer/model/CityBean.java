/*
 * Carries a city id and name. The Parcel constructor reads the two strings in the order
 * writeToParcel writes them, and CREATOR rebuilds an instance from such a parcel.
 */
package com.belvavia.buyer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of the delivery-service picker (GET_CITY). Parcelable, so the picker can return it in an Intent.
 */
public class CityBean implements Parcelable {

    private String cityId;
    private String cityName;

    public CityBean() {
    }

    /**
     * This must read cityId and then cityName, the order writeToParcel uses. Swapping either side
     * would silently swap the id and the name.
     */
    protected CityBean(Parcel in) {
        cityId = in.readString();
        cityName = in.readString();
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            return new CityBean(in);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityId);
        dest.writeString(cityName);
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
