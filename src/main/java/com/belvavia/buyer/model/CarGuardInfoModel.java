/*
 * Plain holder for where a car is kept, the guard and customer-manager contacts, a work-place flag
 * and a tips text. It has no logic: each getter returns what its setter last stored, and unset
 * fields stay null.
 */
package com.belvavia.buyer.model;

/**
 * Where the car is kept and whom to call. isWorkPlace 1 hides the contacts.
 */
public class CarGuardInfoModel {

    private String carGuardPlace;
    private String carGuardName;
    private String carGuardPhone;
    private String customerManagerName;
    private String customerManagerPhone;
    /**
     * This is an int rather than a boolean, and it reads 0 when never set. Since 0 is not the
     * hiding value 1, an object built without this field keeps its contacts shown.
     */
    private int isWorkPlace;
    /**
     * The tips text is stored as given; nothing here checks it or limits its length.
     */
    private String tips;

    public String getCarGuardPlace() {
        return carGuardPlace;
    }

    public void setCarGuardPlace(String carGuardPlace) {
        this.carGuardPlace = carGuardPlace;
    }

    public String getCarGuardName() {
        return carGuardName;
    }

    public void setCarGuardName(String carGuardName) {
        this.carGuardName = carGuardName;
    }

    public String getCarGuardPhone() {
        return carGuardPhone;
    }

    public void setCarGuardPhone(String carGuardPhone) {
        this.carGuardPhone = carGuardPhone;
    }

    public String getCustomerManagerName() {
        return customerManagerName;
    }

    public void setCustomerManagerName(String customerManagerName) {
        this.customerManagerName = customerManagerName;
    }

    public String getCustomerManagerPhone() {
        return customerManagerPhone;
    }

    public void setCustomerManagerPhone(String customerManagerPhone) {
        this.customerManagerPhone = customerManagerPhone;
    }

    public int getIsWorkPlace() {
        return isWorkPlace;
    }

    public void setIsWorkPlace(int isWorkPlace) {
        this.isWorkPlace = isWorkPlace;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
