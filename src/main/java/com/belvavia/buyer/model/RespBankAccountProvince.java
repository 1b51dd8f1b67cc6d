/*
 * Data holder for one province of the bank account filing reply, together with its nested list of
 * cities. The city type's toString lets a plain list adapter show city names directly.
 */
package com.belvavia.buyer.model;

import java.util.List;

/**
 * A province of the bank account setting with its cities (provinceList of GETBANKACCOUNTFILING).
 */
public class RespBankAccountProvince {

    private String provinceId;
    private String provinceName;
    /**
     * Stays null until set, so code that reads the cities of a province sent without them must
     * handle null.
     */
    private List<RespBankAccountCity> cityList;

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

    public List<RespBankAccountCity> getCityList() {
        return cityList;
    }

    public void setCityList(List<RespBankAccountCity> cityList) {
        this.cityList = cityList;
    }

    public static class RespBankAccountCity {

        private String cityId;
        private String cityName;

        /**
         * The picker shows the city name.
         */
        @Override
        public String toString() {
            // Returns null when cityName was never set.
            return cityName;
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
}
