/*
 * Holds a fund snapshot as plain fields whose getters and setters store and return values
 * unchanged. validFund is a field of its own and is not computed from fund and frozenFund, so the
 * caller decides whether the three agree; setting fund 1000 and frozenFund 300 leaves validFund at
 * 0.0 until it is set.
 */
package com.belvavia.buyer.model;

public class RespFund {
    private float fund;
    private float frozenFund;
    private float validFund;
    private String isCheckMessage;
    private int isCheckExtract;
    /**
     * Unlike the three float amounts, this value is a String, so any arithmetic on it needs
     * parsing first.
     */
    private String extractionMargin;


    public int getIsCheckExtract() {
        return isCheckExtract;
    }

    public void setIsCheckExtract(int isCheckExtract) {
        this.isCheckExtract = isCheckExtract;
    }

    public String getIsCheckMessage() {
        return isCheckMessage;
    }

    public void setIsCheckMessage(String isCheckMessage) {
        this.isCheckMessage = isCheckMessage;
    }

    public float getValidFund() {
        return validFund;
    }

    public void setValidFund(float validFund) {
        this.validFund = validFund;
    }

    public float getFrozenFund() {
        return frozenFund;
    }

    public void setFrozenFund(float frozenFund) {
        this.frozenFund = frozenFund;
    }

    public float getFund() {
        return fund;
    }

    public void setFund(float fund) {
        this.fund = fund;
    }

    public String getExtractionMargin() {
        return extractionMargin;
    }

    public void setExtractionMargin(String extractionMargin) {
        this.extractionMargin = extractionMargin;
    }
}
