/*
 * Plain holder for one violation query result: summary values for a licence plus a list of
 * per-entry records in the nested ListEntity type. Fields are private and reached only through
 * setters and getters, and no method derives or checks any value.
 */
package com.belvavia.buyer.model;

import java.util.List;

public class RespViolationResult {

    /**
     * Stored on its own, so nothing keeps it equal to list.size(); it stays 0 when never set.
     */
    private int count;

    private String licenseNumber;
    /**
     * Score and fine are kept as text, so any arithmetic needs the caller to parse them first.
     */
    private String score;
    private String fine;
    private String city;
    private List<ListEntity> list;

    public void setCount(int count) {
        this.count = count;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setFine(String fine) {
        this.fine = fine;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The list reference is stored and later returned as given, so changes made through either
     * reference show up in this object.
     */
    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getScore() {
        return score;
    }

    public String getFine() {
        return fine;
    }

    public String getCity() {
        return city;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Static nested so entries can be created without an outer instance; every field is a String,
     * including money and handled, so no numeric or date checks happen here.
     */
    public  static class ListEntity {

        private String area;
        private String fen;
        private String date;
        private String act;
        private String money;
        private String handled;

        public void setArea(String area) {
            this.area = area;
        }

        public void setFen(String fen) {
            this.fen = fen;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setHandled(String handled) {
            this.handled = handled;
        }

        public String getArea() {
            return area;
        }

        public String getFen() {
            return fen;
        }

        public String getDate() {
            return date;
        }

        public String getAct() {
            return act;
        }

        public String getMoney() {
            return money;
        }

        public String getHandled() {
            return handled;
        }
    }
}
