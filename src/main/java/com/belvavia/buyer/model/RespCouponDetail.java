/*
 * Describes one coupon group: a float face value, how many there are, a willExpire code and a
 * validity date kept as text. Each field is stored and returned unchanged by its accessor.
 */
package com.belvavia.buyer.model;

public class RespCouponDetail {
    private float couponFaceValue;
    private int count;
    /**
     * An int rather than a boolean; its values are not defined here and any int is accepted.
     */
    private int willExpire;
    private String validDate;

    public float getCouponFaceValue() {
        return couponFaceValue;
    }

    public void setCouponFaceValue(float couponFaceValue) {
        this.couponFaceValue = couponFaceValue;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getWillExpire() {
        return willExpire;
    }

    public void setWillExpire(int willExpire) {
        this.willExpire = willExpire;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
