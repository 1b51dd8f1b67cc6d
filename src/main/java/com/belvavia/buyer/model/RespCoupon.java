/*
 * Summarises coupons as three counts (unused, used and expired) plus a list of RespCouponDetail
 * rows. The counts and the list are set independently, so nothing here keeps the counts equal to
 * each other or to the list size. A new instance reads 0, 0, 0 with a null list.
 */
package com.belvavia.buyer.model;

import java.util.List;

public class RespCoupon {
    private int unUseCount;
    private int usedCount;
    private int expireCount;
    private List<RespCouponDetail> list;

    public int getUnUseCount() {
        return unUseCount;
    }

    public void setUnUseCount(int unUseCount) {
        this.unUseCount = unUseCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public int getExpireCount() {
        return expireCount;
    }

    public void setExpireCount(int expireCount) {
        this.expireCount = expireCount;
    }

    public List<RespCouponDetail> getList() {
        return list;
    }

    public void setList(List<RespCouponDetail> list) {
        this.list = list;
    }
}
