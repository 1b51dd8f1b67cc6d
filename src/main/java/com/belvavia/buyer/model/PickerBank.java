/*
 * Holds a bank id and name for the bank picker.
 */
package com.belvavia.buyer.model;

/**
 * A bank offered by the bank picker of the account setting (bankList of GETBANKACCOUNTFILING).
 */
public class PickerBank {

    private String bankId;
    private String bankName;

    /**
     * The picker shows the bank name.
     */
    @Override
    public String toString() {
        // This returns null when bankName was never set, so the picker row has no text.
        return bankName;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
