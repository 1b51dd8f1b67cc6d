/*
 * Data holder for a picture captcha reply. Both fields are null until set, so a caller checks
 * picUrl before loading the image.
 */
package com.belvavia.buyer.model;

/**
 * A picture captcha: the code the client checks and the image URL.
 */
public class RespPicCode {

    private String code;
    private String picUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
