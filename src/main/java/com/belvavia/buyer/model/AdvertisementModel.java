/*
 * Holds four strings, each with a plain getter and setter. Nothing is checked or derived, and each
 * field stays null until it is set, so readers must handle a missing picture URL or link.
 */
package com.belvavia.buyer.model;

/**
 * Start-up advertisement from ADVERTISEMENT: its version, picture URL, title and link.
 */
public class AdvertisementModel {

    private String version;
    private String picurl;
    private String title;
    private String urlhref;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrlhref() {
        return urlhref;
    }

    public void setUrlhref(String urlhref) {
        this.urlhref = urlhref;
    }
}
