/*
 * Carries a buyer's saved car preferences: locations, string lists for type, year, source and
 * price, and one BrandSerial. It can be built empty and filled through setters, or built at once
 * through the six-argument constructor. Lists are stored and returned by reference, with no
 * copying or checks.
 */
package com.belvavia.buyer.model;

import java.util.List;

public class RespLikeCarSettings {


    /**
     * locations : [{"cityId":1,"cityName":"北京"},{"cityId":2,"cityName":"上海"}]
     * type : ["商务车","SUV","SUV","核心车"]
     * year : ["2017年","2016年","10年及以内","8年"]
     * source : ["政企H+","公务员广C2BC"]
     * money : ["50万","100万"]
     * serialIds : [{"brandId":6,"brandName":"大众","prodId":132,"prodName":"宝来"},{"brandId":609,"brandName":"北汽","prodId":133,"prodName":"C60"}]
     */

    private List<LikeLocation> locations;
    /**
     * The sample shows repeated entries, such as two "SUV" items. A List keeps duplicates and
     * their order as received.
     */
    private List<String> type;
    private List<String> year;
    private List<String> source;
    private List<String> money;
    /**
     * A single BrandSerial object. toString prints it through that class's own toString.
     */
    private BrandSerial serialIds;

    @Override
    public String toString() {
        return "RespLikeCarSettings{" +
                "locations=" + locations +
                ", type=" + type +
                ", year=" + year +
                ", source=" + source +
                ", money=" + money +
                ", serialIds=" + serialIds +
                '}';
    }

    /**
     * Leaves every field null, so each getter returns null until its matching setter runs.
     */
    public RespLikeCarSettings() {
    }

    public List<LikeLocation> getLocations() {
        return locations;
    }

    public void setLocations(List<LikeLocation> locations) {
        this.locations = locations;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public List<String> getYear() {
        return year;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }

    public List<String> getSource() {
        return source;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }

    public List<String> getMoney() {
        return money;
    }

    public void setMoney(List<String> money) {
        this.money = money;
    }

    public BrandSerial getSerialIds() {
        return serialIds;
    }

    public void setSerialIds(BrandSerial serialIds) {
        this.serialIds = serialIds;
    }



    /**
     * Stores each argument exactly as passed, nulls included. Later changes to a passed list are
     * visible through the getters.
     */
    public RespLikeCarSettings(List<LikeLocation> locations, List<String> type, List<String> year, List<String> source, List<String> money, BrandSerial serialIds) {
        this.locations = locations;
        this.type = type;
        this.year = year;
        this.source = source;
        this.money = money;
        this.serialIds = serialIds;
    }
}
