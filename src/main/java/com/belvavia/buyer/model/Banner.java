/*
 * Holds one banner's picture URL, title, action type and action parameter, and compares banners by
 * value so two banner lists can be compared with List.equals. equals and hashCode use the same
 * four fields, so hashed collections agree with equality.
 */
package com.belvavia.buyer.model;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * One home page banner. bannerActionType 0 opens bannerActionParms as a web page, 2 opens certification.
 */
public class Banner {

    private String bannerPicUrl;
    private String bannerTitle;
    private int bannerActionType;
    private String bannerActionParms;

    /**
     * Two banners are equal when all their fields are, so an unchanged banner list from the
     * server equals the one shown.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and unrelated types, but accepts subclasses.
        if (!(o instanceof Banner)) {
            return false;
        }
        Banner other = (Banner) o;
        // TextUtils.equals counts two nulls as equal and null against text as unequal, so banners
        // missing the same fields still match.
        return bannerActionType == other.bannerActionType
                && TextUtils.equals(bannerPicUrl, other.bannerPicUrl)
                && TextUtils.equals(bannerTitle, other.bannerTitle)
                && TextUtils.equals(bannerActionParms, other.bannerActionParms);
    }

    @Override
    public int hashCode() {
        // Boxes the int along with the three strings; a null string hashes as 0, so hashing never
        // fails on missing fields.
        return Arrays.hashCode(new Object[]{bannerPicUrl, bannerTitle, bannerActionType, bannerActionParms});
    }

    public String getBannerPicUrl() {
        return bannerPicUrl;
    }

    public void setBannerPicUrl(String bannerPicUrl) {
        this.bannerPicUrl = bannerPicUrl;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public int getBannerActionType() {
        return bannerActionType;
    }

    public void setBannerActionType(int bannerActionType) {
        this.bannerActionType = bannerActionType;
    }

    public String getBannerActionParms() {
        return bannerActionParms;
    }

    public void setBannerActionParms(String bannerActionParms) {
        this.bannerActionParms = bannerActionParms;
    }
}
