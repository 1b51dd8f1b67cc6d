/*
 * Data holder for one titled picture of the car. pictureUrl holds the image address and
 * pictureTitle its caption; both are null until set.
 */
package com.belvavia.buyer.model;

/**
 * A picture of the car with its title.
 */
public class RespGetAuctionDetailPictreUrl {

    private String pictureTitle;
    private String pictureUrl;

    public String getPictureTitle() {
        return pictureTitle;
    }

    public void setPictureTitle(String pictureTitle) {
        this.pictureTitle = pictureTitle;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
