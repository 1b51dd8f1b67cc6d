/*
 * Pairs one province name with the list of RespCity entries under it. Both are read and written
 * only through plain accessors, and the list is null until setCitys is called.
 */
package com.belvavia.buyer.model;

import java.util.List;

public class RespCityLimits {
    private String ProvinceName;
    private List<RespCity> citys;

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public List<RespCity> getCitys() {
        return citys;
    }

    public void setCitys(List<RespCity> citys) {
        this.citys = citys;
    }
}
