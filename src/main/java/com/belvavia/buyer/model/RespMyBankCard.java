/*
 * Describes one saved bank card for a payment screen: display fields, identifiers and a local
 * selection flag. Every value is a String except isSelect, and nothing is validated.
 */
package com.belvavia.buyer.model;

public class RespMyBankCard {

    private String payType;
    /**
     * Kept as a String so a suffix like "0042" keeps its leading zeros, which an int would reduce
     * to 42.
     */
    private String lastFourCardId;
    private String gateId;
    private String usrPayAgreementId;
    /**
     * The field and both accessors spell it Agreemnet, so a rename has to change all three
     * together.
     */
    private String usrBusiAgreemnetId;
    private String iconUrl;
    private String bankName;
    private String tips;
    /**
     * Defaults to false. The accessors are isSelect and setSelect, so bean tools name the property
     * select. Nothing in the class clears other cards, so keeping a single card selected is up to
     * the caller.
     */
    private boolean isSelect;
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setUsrBusiAgreemnetId(String usrBusiAgreemnetId) {
        this.usrBusiAgreemnetId = usrBusiAgreemnetId;
    }

    public void setUsrPayAgreementId(String usrPayAgreementId) {
        this.usrPayAgreementId = usrPayAgreementId;
    }

    public void setGateId(String gateId) {
        this.gateId = gateId;
    }

    public void setLastFourCardId(String lastFourCardId) {
        this.lastFourCardId = lastFourCardId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUsrBusiAgreemnetId() {
        return usrBusiAgreemnetId;
    }

    public String getUsrPayAgreementId() {
        return usrPayAgreementId;
    }

    public String getGateId() {
        return gateId;
    }

    public String getLastFourCardId() {
        return lastFourCardId;
    }

    public String getPayType() {
        return payType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
