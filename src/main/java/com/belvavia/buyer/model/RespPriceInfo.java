/*
 * Holds the price and car details for one lookup as Strings with plain accessors: two price
 * figures, name, logo, trim id, purchase date, mileage and city.
 */
package com.belvavia.buyer.model;

public class RespPriceInfo {

    /**
     * Stored as text, so comparing two prices needs parsing. As strings, "100" sorts before "95".
     */
    private String b2c;
    private String c2b;
    private String name;
    private String logo;
    private String cartrimId;
    /**
     * Kept as the text received. No date format is enforced here.
     */
    private String buycardate;
    private String mileage;
    /**
     * cityId and cityName are set separately, and nothing keeps them consistent.
     */
    private String cityId;
    private String cityName;

    public void setB2c(String b2c) {
        this.b2c = b2c;
    }

    public void setC2b(String c2b) {
        this.c2b = c2b;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setCartrimId(String cartrimId) {
        this.cartrimId = cartrimId;
    }

    public void setBuycardate(String buycardate) {
        this.buycardate = buycardate;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getB2c() {
        return b2c;
    }

    public String getC2b() {
        return c2b;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCartrimId() {
        return cartrimId;
    }

    public String getBuycardate() {
        return buycardate;
    }

    public String getMileage() {
        return mileage;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
