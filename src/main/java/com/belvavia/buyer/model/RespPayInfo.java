/*
 * Carries payment-page data: the car model, the total and prepaid amounts as Strings, and a list
 * of bank info entries.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RespPayInfo implements Serializable{/**
 "carModel": "宝马5系",
 "totalAmount": 500000,  #总计费用
 "prepaid": 100000,
 "bankInfo": {
 #交定金钱之前才会返回该信息(用于支付页面部分信息填充)
 "userId":
 "userName":
 "idCardNum":
 }
 */

    private String carModel;
    /**
     * The sample shows numbers such as 500000, but both amounts are Strings. Parse them before
     * doing any arithmetic.
     */
    private String totalAmount;
    private String prepaid;
    /**
     * Java serialization of this object also writes every RespBankInfo in the list. That type must
     * be Serializable, or writeObject throws NotSerializableException.
     */
    private ArrayList<RespBankInfo> bankInfo;

    // ************************ getters && setters ************************

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPrepaid() {
        return prepaid;
    }

    public void setPrepaid(String prepaid) {
        this.prepaid = prepaid;
    }

    public ArrayList<RespBankInfo> getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(ArrayList<RespBankInfo> bankInfo) {
        this.bankInfo = bankInfo;
    }
}
