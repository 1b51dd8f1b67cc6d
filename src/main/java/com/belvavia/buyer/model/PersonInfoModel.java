/*
 * Holds the buyer's name, phone, identity number and the URL of the card photo, all as text.
 * Nothing is checked or masked here, and every field is null until set.
 */
package com.belvavia.buyer.model;

/**
 * The buyer's own name, phone and identity card.
 */
public class PersonInfoModel {

    private String name;
    private String phone;
    private String idNumber;
    private String idPhotoUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdPhotoUrl() {
        return idPhotoUrl;
    }

    public void setIdPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
    }
}
