/*
 * Data holder for one service branch choice: a numeric branchId, which is 0 when unset, and the
 * companyName shown for it.
 */
package com.belvavia.buyer.model;

/**
 * A service branch the user can belong to.
 */
public class RespServiceNetwork {

    private int branchId;
    private String companyName;

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
