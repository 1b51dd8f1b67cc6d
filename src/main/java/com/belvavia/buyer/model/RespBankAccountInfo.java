/*
 * Carries a buyer's bank account details together with a province list and a bank list. Some
 * fields are public, so they can be read and written directly as well as through their accessors,
 * while the rest are private and reachable only through getters and setters. Every accessor stores
 * or returns the value as given, with no validation or defaults. Province and city are each held
 * as separate name and id strings, plus an area name, and nothing keeps a name consistent with its
 * id.
 */
package com.belvavia.buyer.model;

import java.util.List;

/**
 * <p/>
 * 买受人银行账户信息
 */
public class RespBankAccountInfo {

    /**
     * Public, so code can assign it without calling setAccountName; either route writes the same
     * field.
     */
    public String accountName;    //       =银行账户姓名
    public String accountNumber; //    =银行账号
    public String accountBank; //      =银行简称
    public String identityCode; //     =身份证号
    /**
     * int state code, 0 when never set; the class gives no meaning to its values.
     */
    public int status;     //           =状态


    public String accountBankName;     //规范化开户银行名称

    public String accountBankProvinceName;//省
    /**
     * Id kept as a String alongside the name; setting one does not update the other.
     */
    public String accountBankProvinceId;//省
    public String accountBankCityName;//市


    /**
     * Private, unlike the bank name fields above, so only setAccountBankId writes it.
     */
    private String accountBankId;
    /**
     * Stored and returned by reference, as is bankList; a caller editing the returned list edits
     * this object's list.
     */
    public List<RespBankAccountProvince> provinceList; //省列表

    private String accountBankCityId;
    private String accountBankAreaName;//区
    /**
     * Kept as a String, so leading zeros in the code survive.
     */
    private String accountBranchBankNumber;//支行编码
    private List<PickerBank> bankList;//银行列表
    private String accountPhoneNumber;

    /**
     * int amount, 0 when never set.
     */
    private int marginAmount;//银行保证金

    /**
     * Held as plain text; the class does not parse or check it.
     */
    private String userpermission;//用户权限

    public String getAccountBankId() {
        return accountBankId;
    }

    public void setAccountBankId(String accountBankId) {
        this.accountBankId = accountBankId;
    }

    public String getAccountBranchBankNumber() {
        return accountBranchBankNumber;
    }

    public void setAccountBranchBankNumber(String accountBranchBankNumber) {
        this.accountBranchBankNumber = accountBranchBankNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public String getAccountBankName() {
        return accountBankName;
    }

    public void setAccountBankName(String accountBankName) {
        this.accountBankName = accountBankName;
    }

    public String getAccountBankProvinceName() {
        return accountBankProvinceName;
    }

    public void setAccountBankProvinceName(String accountBankProvinceName) {
        this.accountBankProvinceName = accountBankProvinceName;
    }

    public String getAccountBankProvinceId() {
        return accountBankProvinceId;
    }

    public void setAccountBankProvinceId(String accountBankProvinceId) {
        this.accountBankProvinceId = accountBankProvinceId;
    }

    public String getAccountBankCityName() {
        return accountBankCityName;
    }

    public void setAccountBankCityName(String accountBankCityName) {
        this.accountBankCityName = accountBankCityName;
    }

    public List<RespBankAccountProvince> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<RespBankAccountProvince> provinceList) {
        this.provinceList = provinceList;
    }

    public String getAccountBankCityId() {
        return accountBankCityId;
    }

    public void setAccountBankCityId(String accountBankCityId) {
        this.accountBankCityId = accountBankCityId;
    }

    public String getAccountBankAreaName() {
        return accountBankAreaName;
    }

    public void setAccountBankAreaName(String accountBankAreaName) {
        this.accountBankAreaName = accountBankAreaName;
    }

    public List<PickerBank> getBankList() {
        return bankList;
    }

    public void setBankList(List<PickerBank> bankList) {
        this.bankList = bankList;
    }

    public int getMarginAmount() {
        return marginAmount;
    }

    public void setMarginAmount(int marginAmount) {
        this.marginAmount = marginAmount;
    }

    public String getAccountPhoneNumber() {
        return accountPhoneNumber;
    }

    public void setAccountPhoneNumber(String accountPhoneNumber) {
        this.accountPhoneNumber = accountPhoneNumber;
    }

    public String getUserpermission() {
        return userpermission;
    }

    public void setUserpermission(String userpermission) {
        this.userpermission = userpermission;
    }
}
