/*
 * Serializable record of one bank the pay screen offers: its name, card type code and limit. The
 * limit is text, so callers parse it before comparing amounts.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;

/**
 * A bank of the pay screen. bankCarType 1 debit card, 2 credit card; bankCarlimit is integer text.
 */
public class RespBankInfo implements Serializable {

    private String bankName;
    /**
     * Defaults to 0, which is neither documented type, when the reply leaves it out.
     */
    private int bankCarType;
    private String bankCarlimit;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getBankCarType() {
        return bankCarType;
    }

    public void setBankCarType(int bankCarType) {
        this.bankCarType = bankCarType;
    }

    public String getBankCarlimit() {
        return bankCarlimit;
    }

    public void setBankCarlimit(String bankCarlimit) {
        this.bankCarlimit = bankCarlimit;
    }
}
