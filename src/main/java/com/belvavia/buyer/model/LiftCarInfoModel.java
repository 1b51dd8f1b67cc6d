/*
 * Holds one lift-car record as plain strings: auction, round, order, plate and VIN identifiers,
 * mode and status text, deadline, estimated arrival date, note, and a delivery address split into
 * province, city and detail parts. Values go in through setters or public fields and come out
 * through getters, with no parsing or checks between them. Only the round-name, order-number,
 * plate and VIN getters turn null or empty into "", so callers can show those four without a null
 * check, while every other getter can return null.
 */
package com.belvavia.buyer.model;

import android.text.TextUtils;

public class LiftCarInfoModel {
    public String auctionId;
    public String liftCarMode;//取车模式
    public String currentOperating;//具体状态
    /**
     * Kept as raw text; nothing here parses it or compares it with estimatedDate.
     */
    public String liftCarEndTime;//提车截止时间

    public String estimatedDate;//提车预计到达日期

    public String liftCarNote;//提车备注

    /**
     * Public, so reading roundName directly can give null even though getRoundName never does; the
     * same holds for ordernum, lisenceNo and VIN.
     */
    public String roundName;//场次名称

    public String ordernum;//订单号

    public String lisenceNo;//车牌号

    public String roundId;//会场号

    public String VIN;

    /**
     * The five transfer fields are private, unlike the rest, and their getters return them
     * unchanged, so an unset address part comes back as null.
     */
    private String transferProvinceId;    //送车省id
    private String transferProvince;      //送车省名称
    private String transferCityId;        //送车市id
    private String transferCity;          //送车市名称
    private String transferAddress;       //详细地址

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getRoundId() {
        return roundId;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public String getLiftCarMode() {
        return liftCarMode;
    }

    public void setLiftCarMode(String liftCarMode) {
        this.liftCarMode = liftCarMode;
    }

    public String getCurrentOperating() {
        return currentOperating;
    }

    public void setCurrentOperating(String currentOperating) {
        this.currentOperating = currentOperating;
    }

    public String getLiftCarEndTime() {
        return liftCarEndTime;
    }

    public void setLiftCarEndTime(String liftCarEndTime) {
        this.liftCarEndTime = liftCarEndTime;
    }

    public String getEstimatedDate() {
        return estimatedDate;
    }

    public void setEstimatedDate(String estimatedDate) {
        this.estimatedDate = estimatedDate;
    }

    public String getLiftCarNote() {
        return liftCarNote;
    }

    public void setLiftCarNote(String liftCarNote) {
        this.liftCarNote = liftCarNote;
    }

    public String getRoundName() {
        // TextUtils.isEmpty is true for both null and "", so a null or empty roundName yields ""
        // and anything else, even " ", is returned as is.
        return TextUtils.isEmpty(roundName) ? "" : roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public String getOrdernum() {
        return TextUtils.isEmpty(ordernum) ? "" : ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getLisenceNo() {
        return TextUtils.isEmpty(lisenceNo) ? "" : lisenceNo;
    }

    public void setLisenceNo(String lisenceNo) {
        this.lisenceNo = lisenceNo;
    }

    public String getVIN() {
        return TextUtils.isEmpty(VIN) ? "" : VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setTransferProvinceId(String transferProvinceId) {
        this.transferProvinceId = transferProvinceId;
    }

    public void setTransferProvince(String transferProvince) {
        this.transferProvince = transferProvince;
    }

    public void setTransferCityId(String transferCityId) {
        this.transferCityId = transferCityId;
    }

    public void setTransferCity(String transferCity) {
        this.transferCity = transferCity;
    }

    public void setTransferAddress(String transferAddress) {
        this.transferAddress = transferAddress;
    }

    public String getTransferProvinceId() {
        return transferProvinceId;
    }

    public String getTransferProvince() {
        return transferProvince;
    }

    public String getTransferCityId() {
        return transferCityId;
    }

    public String getTransferCity() {
        return transferCity;
    }

    public String getTransferAddress() {
        return transferAddress;
    }
}
