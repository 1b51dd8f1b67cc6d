/*
 * Two values with plain accessors. isAgree is an int, so a value that was never set reads as 0,
 * which is not the agreed value 1.
 */
package com.belvavia.buyer.model;

/**
 * Agreement state from GET_AGREEMENT_INFO. isAgree 1 means already agreed; agreementUrl is a path under Config.URL_Root.
 */
public class AgreementModel {

    private int isAgree;
    private String agreementUrl;

    public int getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }
}
