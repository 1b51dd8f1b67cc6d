/*
 * Holds a province id and name and flattens them into a Parcel, so one screen can hand the chosen
 * province to another through an Intent. The Parcel constructor and writeToParcel must use the
 * same field order, id first and then name.
 */
package com.belvavia.buyer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A province of the delivery-service picker (GET_PROVINCE). Parcelable, so the picker can return it in an Intent.
 */
public class ProvinceBean implements Parcelable {

    private String provinceId;
    private String provinceName;

    public ProvinceBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Swapping either side would put the
     * name into the id.
     */
    protected ProvinceBean(Parcel in) {
        provinceId = in.readString();
        provinceName = in.readString();
    }

    public static final Creator<ProvinceBean> CREATOR = new Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel in) {
            return new ProvinceBean(in);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            return new ProvinceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provinceId);
        dest.writeString(provinceName);
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
