/*
 * Gathers the fields of one payment as Serializable data: order number, signature, company, user
 * and product ids, amount, service charge, discount, coupon id, the lubaoMoney value, pay type and
 * state, title and description, two agreement ids, bank code, mobile and two int fields. Setters
 * store and getters return each value unchanged, except getLubaoMoney, which turns null or empty
 * into "". Nothing here computes or checks one value from another, so amount, servicecharge and
 * discountamount stay independent strings.
 */
package com.belvavia.buyer.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Every field is a String or an int, so Java serialization of this object needs no other class to
 * be serializable.
 */
public class PayModel implements Serializable{

    private String orderno;
    private String sign;
    private String auctioncompanyid;
    private String id;
    /**
     * Money values here are Strings, so a value such as "12.50" is carried as given and can be
     * compared or summed only after the caller parses it.
     */
    private String amount;
    private String userid;
    private String producttype;
    private String servicecharge;
    private String discountamount;
    private String ticketid;//优惠券Id
    private String lubaoMoney;//路保币

    //支付的类型
    private String paytype;
    private String payState;//支付状态
    private String remark;

    private String title;//订单标题
    private String desc;//订单描述

    /**
     * The two agreement ids are stored side by side with no check that they are set together.
     */
    private String usrbusiagreementid;
    private String usrpayagreementid;

    /**
     * Int fields default to 0 when never set, unlike the String fields, which default to null.
     */
    private int signPay;

    private String bankcode;

    private String mobile;

    private int isfirstpayment;  //是否首次支付

    public int getIsfirstpayment() {
        return isfirstpayment;
    }

    public void setIsfirstpayment(int isfirstpayment) {
        this.isfirstpayment = isfirstpayment;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsrbusiagreementid() {
        return usrbusiagreementid;
    }

    public void setUsrbusiagreementid(String usrbusiagreementid) {
        this.usrbusiagreementid = usrbusiagreementid;
    }

    public String getUsrpayagreementid() {
        return usrpayagreementid;
    }

    public void setUsrpayagreementid(String usrpayagreementid) {
        this.usrpayagreementid = usrpayagreementid;
    }

    public int getSignPay() {
        return signPay;
    }

    public void setSignPay(int signPay) {
        this.signPay = signPay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAuctioncompanyid(String auctioncompanyid) {
        this.auctioncompanyid = auctioncompanyid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setProducttype(String producttype) {
        this.producttype = producttype;
    }

    public void setServicecharge(String servicecharge) {
        this.servicecharge = servicecharge;
    }

    public void setDiscountamount(String discountamount) {
        this.discountamount = discountamount;
    }

    public void setTicketid(String ticketid) {
        this.ticketid = ticketid;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPayState() {
        return payState;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getSign() {
        return sign;
    }

    public String getAuctioncompanyid() {
        return auctioncompanyid;
    }

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getUserid() {
        return userid;
    }

    public String getProducttype() {
        return producttype;
    }

    public String getServicecharge() {
        return servicecharge;
    }

    public String getDiscountamount() {
        return discountamount;
    }

    public String getTicketid() {
        return ticketid;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getLubaoMoney() {
        // For example, after setLubaoMoney(null) this returns "", while after setTicketid(null)
        // getTicketid still returns null.
        return TextUtils.isEmpty(lubaoMoney) ? "" : lubaoMoney;
    }

    public void setLubaoMoney(String lubaoMoney) {
        this.lubaoMoney = lubaoMoney;
    }
}
