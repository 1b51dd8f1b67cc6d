/*
 * Wraps a list of RespCity, exposed as the property cityList even though the field is named citys.
 */
package com.belvavia.buyer.model;

import java.util.List;

public class RespProvince {

    private List<RespCity> citys;

    public List<RespCity> getCityList() {
        return citys;
    }

    public void setCityList(List<RespCity> cityList) {
        this.citys = cityList;
    }
}
