/*
 * Plain bean for one emission entry. EmissionDao writes only carName and userId to the table,
 * while the isShowSelect and isSelect flags are held in memory.
 */
package com.belvavia.buyer.dao;

public class Emission {

    private String carName;
    private boolean isShowSelect;
    private boolean isSelect;
    private String userId;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setIsShowSelect(boolean isShowSelect) {
        this.isShowSelect = isShowSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getUserId() {

        return userId;
    }

    public void setUserId(String userId) {

        this.userId = userId;
    }
}
