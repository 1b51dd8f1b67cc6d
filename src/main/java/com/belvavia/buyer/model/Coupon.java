/*
 * Holds a coupon's count, kind and face value as ints, and any field left out reads 0.
 */
package com.belvavia.buyer.model;

/**
 * A commission coupon: face value, number and kind.
 */
public class Coupon {

    private int count;
    private int couponsType;
    /**
     * Because money is an int, only whole amounts fit.
     */
    private int money;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(int couponsType) {
        this.couponsType = couponsType;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
