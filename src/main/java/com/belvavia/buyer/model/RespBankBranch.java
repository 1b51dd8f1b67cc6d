/*
 * Holds one bank branch as a code and a name, both Strings, each set and read through a plain
 * setter and getter with no checks.
 */
package com.belvavia.buyer.model;

/**
 * <p/>
 * 添加银行卡支行信息
 */
public class RespBankBranch {

    private String bankBranchNumber;
    private String bankBranchName;

    public void setBankBranchNumber(String bankBranchNumber) {
        this.bankBranchNumber = bankBranchNumber;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBankBranchNumber() {
        return bankBranchNumber;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }
}
