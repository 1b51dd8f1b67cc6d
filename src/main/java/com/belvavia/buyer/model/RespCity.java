/*
 * Describes a province with its code, name and city list. The same type also serves as a single
 * city entry, where only value is filled and the other fields stay null.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;
import java.util.List;

/**
 * A province with its cities (CITY_URL); as a city of CityLimitsActivity only value is used.
 */
public class RespCity {

    private String province_code;
    private String province_name;
    private List<CitysEntity> citys;
    private String value;

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public List<CitysEntity> getCitys() {
        return citys;
    }

    public void setCitys(List<CitysEntity> citys) {
        this.citys = citys;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Only this nested type is Serializable, so a CitysEntity can go into an Intent extra or
     * Bundle while RespCity itself cannot.
     */
    public static class CitysEntity implements Serializable {

        private String city_code;
        private String city_name;

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
    }
}
