/*
 * Holds one entry of a bill listing: id and type codes, the time as text, amounts, car details and
 * the balances after the change. Each field has a plain setter and getter that store and return
 * the value unchanged; nothing is parsed or computed. Amounts use mixed types: changedPrice is a
 * double while fundTotal, currActiveBalance and currFreeze are Strings. Sums or comparisons across
 * them therefore need the strings parsed first, and a null String stays null.
 */
package com.belvavia.buyer.model;

/**
 * <p/>
 * 账单列表
 */
public class RespBill {

    /**
     * int id, 0 when never set.
     */
    private int billId; ///	账单Id
    /**
     * Type code as an int; this class holds no mapping for its values.
     */
    private int type; //账单类型
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String changedTime; //账单日期
    private String fundTotal; //账单资金
    /**
     * The only numeric amount, held as a double, so decimal values are approximate: 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double changedPrice;  //变化资金
    /**
     * int code, 0 when unset.
     */
    private int detail; //账单详情


    private String carNo; //车辆车次
    private String carCompany;//车辆公司
    private String carLisence;//车牌号
    private String carBrand;//车辆品牌

    /**
     * Reason text, null unless set.
     */
    private String deductReason;
    /**
     * Held as a String, which keeps leading zeros and any non-digit characters.
     */
    private String waterNumber;   //流水号
    private String currActiveBalance; //当前可用余额
    private String currFreeze; //当前冻结总额

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChangedTime(String changedTime) {
        this.changedTime = changedTime;
    }

    public void setFundTotal(String fundTotal) {
        this.fundTotal = fundTotal;
    }

    public void setChangedPrice(double changedPrice) {
        this.changedPrice = changedPrice;
    }

    public void setDetail(int detail) {
        this.detail = detail;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarCompany(String carCompany) {
        this.carCompany = carCompany;
    }

    public void setCarLisence(String carLisence) {
        this.carLisence = carLisence;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setDeductReason(String deductReason) {
        this.deductReason = deductReason;
    }

    public int getBillId() {
        return billId;
    }

    public int getType() {
        return type;
    }

    public String getChangedTime() {
        return changedTime;
    }

    public String getFundTotal() {
        return fundTotal;
    }

    public double getChangedPrice() {
        return changedPrice;
    }

    public int getDetail() {
        return detail;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarCompany() {
        return carCompany;
    }

    public String getCarLisence() {
        return carLisence;
    }

    public String getCarBrand() {
        return carBrand;
    }


    public String getDeductReason() {
        return deductReason;
    }

    public String getWaterNumber() {
        return waterNumber;
    }

    public void setWaterNumber(String waterNumber) {
        this.waterNumber = waterNumber;
    }

    public String getCurrActiveBalance() {
        return currActiveBalance;
    }

    public void setCurrActiveBalance(String currActiveBalance) {
        this.currActiveBalance = currActiveBalance;
    }

    public String getCurrFreeze() {
        return currFreeze;
    }

    public void setCurrFreeze(String currFreeze) {
        this.currFreeze = currFreeze;
    }
}
