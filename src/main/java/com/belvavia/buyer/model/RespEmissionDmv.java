/*
 * Data holder pairing a city's emission standard text with the vehicle offices in that city. Each
 * office gives a name, address and phone for display.
 */
package com.belvavia.buyer.model;

import java.util.List;

/**
 * The emission standard of a city and its vehicle offices.
 */
public class RespEmissionDmv {

    private String emissionStander;
    /**
     * Stays null until set, so a city reply without offices leaves callers a null list rather than
     * an empty one.
     */
    private List<OfficeListEntity> officeList;

    public String getEmissionStander() {
        return emissionStander;
    }

    public void setEmissionStander(String emissionStander) {
        this.emissionStander = emissionStander;
    }

    public List<OfficeListEntity> getOfficeList() {
        return officeList;
    }

    public void setOfficeList(List<OfficeListEntity> officeList) {
        this.officeList = officeList;
    }

    /**
     * One office row. All three fields are plain text kept as received and are null until set.
     */
    public static class OfficeListEntity {

        private String name;
        private String address;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
