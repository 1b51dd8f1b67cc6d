/*
 * Wraps one set of favourite cars: a filter condition, a total count, a list of FavoriteCarList
 * entries and two further strings. The fields are public and also exposed through accessors that
 * copy nothing, so the list returned is the one stored.
 */
package com.belvavia.buyer.model;

import java.util.List;

public class FavoriteCarModel {

    public FavoriteCarCondition condition;
    /**
     * count is held as a String, so callers that need a number must parse it and handle null.
     */
    public String count;
    public List<FavoriteCarList> carList;
    public String carItemId;
    public String isUpdate;

    public List<FavoriteCarList> getCarList() {
        return carList;
    }

    public void setCarList(List<FavoriteCarList> carList) {
        this.carList = carList;
    }

    public FavoriteCarCondition getCondition() {
        return condition;
    }

    public void setCondition(FavoriteCarCondition condition) {
        this.condition = condition;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }


    public String getCarItemId() {
        return carItemId;
    }

    public void setCarItemId(String carItemId) {
        this.carItemId = carItemId;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }
}
