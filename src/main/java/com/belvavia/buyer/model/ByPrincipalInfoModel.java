/*
 * Five strings with plain accessors: a name, byPrincipalMoble, an id number and two photo URLs.
 * Unlike AuctionModelKey it is not Serializable, so it cannot travel as a serializable extra.
 */
package com.belvavia.buyer.model;

/**
 * The person a won car is delegated to for pick-up.
 */
public class ByPrincipalInfoModel {

    private String byPrincipalName;
    private String byPrincipalMoble;
    private String byPrincipalIdNumber;
    /**
     * Values are stored exactly as set; nothing here trims or validates the id number or the URLs.
     */
    private String byPrincipalIdPhotoUrl;
    private String mandatePhotoUrl;

    public String getByPrincipalName() {
        return byPrincipalName;
    }

    public void setByPrincipalName(String byPrincipalName) {
        this.byPrincipalName = byPrincipalName;
    }

    public String getByPrincipalMoble() {
        return byPrincipalMoble;
    }

    public void setByPrincipalMoble(String byPrincipalMoble) {
        this.byPrincipalMoble = byPrincipalMoble;
    }

    public String getByPrincipalIdNumber() {
        return byPrincipalIdNumber;
    }

    public void setByPrincipalIdNumber(String byPrincipalIdNumber) {
        this.byPrincipalIdNumber = byPrincipalIdNumber;
    }

    public String getByPrincipalIdPhotoUrl() {
        return byPrincipalIdPhotoUrl;
    }

    public void setByPrincipalIdPhotoUrl(String byPrincipalIdPhotoUrl) {
        this.byPrincipalIdPhotoUrl = byPrincipalIdPhotoUrl;
    }

    public String getMandatePhotoUrl() {
        return mandatePhotoUrl;
    }

    public void setMandatePhotoUrl(String mandatePhotoUrl) {
        this.mandatePhotoUrl = mandatePhotoUrl;
    }
}
