/*
 * Holds the data for one auctioned vehicle as a flat, mutable bean. It carries ids for the
 * vehicle, auction and round, display text, state codes for payment, pickup and transfer, and the
 * fee, coupon and payment amounts. Each field has a plain getter and setter that store and return
 * the value as given, except getDoubleElevenEvent, which turns null into an empty string. No
 * method derives one amount from another, and calls may come in any order; unset fields keep Java
 * defaults: 0 for numbers, null for strings and lists.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;
import java.util.List;

/**
 * <p/>
 * 参拍车辆
 */
public class RespAuctionCarModel implements Serializable {

    /**
     * An int, so a vehicle whose data never set it reads as 0; toString does not print it, so it
     * is absent from any log line built from that method.
     */
    private int auctionVehicleResultID; //车辆id，最重要用来区别车辆 可关注车辆的编码
    /**
     * Like roundId, reads 0 when never set, which a caller cannot tell apart from a real id of 0.
     */
    private int auctionId;//  ；专场Id
    private int roundId; //  轮次编码
    private String location;//  ；车辆所放地点
    private String auctionTitle;//专场名称
    private String roundName;// 轮次名称

    private String thumbUrl;// 截取车辆第一张图
    private String stateString;// 车辆状态信息
    /**
     * Whole-number amount, unlike the float prices below; mixing it with them in arithmetic
     * promotes the int to float.
     */
    private int transferGuaranty;//保证金
    private int payState;// 支付状态

    private int bringState; //提车状态
    private int transferState; //  过户状态
    /**
     * Stored as float, which keeps about seven significant digits: setDealPrice(12345678.9f)
     * stores 12345679.0, and toString prints the float form, so 1500 appears as 1500.0.
     */
    private float dealPrice; // 买受竞价
    private float comCost; //佣金费用
    private int lubaoMoneyTotal; // 品牌车商补贴
    /**
     * An int flag, not a boolean; the class gives its values no meaning and an unset flag reads 0.
     */
    private int isDirectCar;// 是否免托管

    private float serviceCost;//服务费
    private float rescueCost;//救援费
    /**
     * Not computed from serviceCost, rescueCost, comCost or otherCost; it holds only what
     * setTotalCost last received.
     */
    private float totalCost;//总费用
    private int coupon;// 优惠券面值
    /**
     * Independent of coupon: each is set on its own, and no method relates the two.
     */
    private int usedCoupon;// 已经使用的优惠券金额
    /**
     * Like totalCost, set directly rather than derived from the price, fees and coupons.
     */
    private float realPrice;// 实际支付
    private String alertMsg;// 描述不符合支付界面展示内容
    private int isConfirmPay;// 是否确认支付标签
    private int amountPaid; // 可以选择支付的
    /**
     * Int amount; it and amountPaid are both set independently of payPrice and realPrice.
     */
    private int waitPay;//待支付金额
    private int serviceCharge;   //可以申请开票的服务费

    /**
     * A double rate, the only double in the class; multiplying it by a float amount yields a
     * double result.
     */
    private double creditcardRate; //信用卡转账的费率

    private int totalCouponMoney ;   //帮卖优惠券总金额
    /**
     * An int flag beside the int total above; unset reads 0.
     */
    private int haveUsedCoupons;   //是否使用了优惠券

    private String helpName;  //帮助界面名称
    private String helpUrl;   // 帮助界面url

    private String receptionName; //接待人名字
    private String locationName; //地区code
    private String confirmCarCondition;   // 接受提车条件
    private int paymentTimes; //支付次数
    private String liftCarMode;       // 提车方式
    /**
     * Int held and returned exactly as set; toString leaves it out.
     */
    private int currDcScFee;
    private String lisenceNo;   //车牌号

    private String ordernum;
    /**
     * Both lists are stored by reference: the setter keeps the list it is given and the getter
     * returns that same object, so changes a caller makes to it show up in this model. Because the
     * class is Serializable, serializing it needs the elements of these lists to be serializable
     * too.
     */
    private List<AuctionModelKey> stageTimeList;
    private List<AuctionModelKey> telList;

    /**
     * Separate text from stateString; neither is derived from payState, bringState or
     * transferState.
     */
    private String currentStateString;
    private String mpxMpy;
    private String vehicleDescription;

    private String currentOperating; // 当前操作

    /**
     * A String amount, unlike the int coupon and usedCoupon, so arithmetic with it needs parsing
     * first.
     */
    private String benefitPrice;//优惠券金额
    /**
     * A String flag, so an unset value is null rather than the 0 that the int flags report.
     */
    private String isOpenRedPacket;//是否有资格领取优惠券

    private String doubleElevenEvent;//双十一活动文字

    public int getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(int serviceCharge) {
        this.serviceCharge = serviceCharge;
    }


    public int getPaymentTimes() {
        return paymentTimes;
    }

    public void setPaymentTimes(int paymentTimes) {
        this.paymentTimes = paymentTimes;
    }

    public String getLiftCarMode() {
        return liftCarMode;
    }

    public void setLiftCarMode(String liftCarMode) {
        this.liftCarMode = liftCarMode;
    }

    public String getConfirmCarCondition() {
        return confirmCarCondition;
    }

    public void setConfirmCarCondition(String confirmCarCondition) {
        this.confirmCarCondition = confirmCarCondition;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getHelpName() {
        return helpName;
    }

    public void setHelpName(String helpName) {
        this.helpName = helpName;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public int getHaveUsedCoupons() {
        return haveUsedCoupons;
    }

    public void setHaveUsedCoupons(int haveUsedCoupons) {
        this.haveUsedCoupons = haveUsedCoupons;
    }

    public String getLisenceNo() {
        return lisenceNo;
    }

    public void setLisenceNo(String lisenceNo) {
        this.lisenceNo = lisenceNo;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public List<AuctionModelKey> getStageTimeList() {
        return stageTimeList;
    }

    public void setStageTimeList(List<AuctionModelKey> stageTimeList) {
        this.stageTimeList = stageTimeList;
    }

    public List<AuctionModelKey> getTelList() {
        return telList;
    }

    public void setTelList(List<AuctionModelKey> telList) {
        this.telList = telList;
    }

    public String getCurrentStateString() {
        return currentStateString;
    }

    public void setCurrentStateString(String currentStateString) {
        this.currentStateString = currentStateString;
    }

    public String getMpxMpy() {
        return mpxMpy;
    }

    public void setMpxMpy(String mpxMpy) {
        this.mpxMpy = mpxMpy;
    }

    public String getVehicleDescription() {
        return vehicleDescription;
    }

    public void setVehicleDescription(String vehicleDescription) {
        this.vehicleDescription = vehicleDescription;
    }

    public String getCurrentOperating() {
        return currentOperating;
    }

    public void setCurrentOperating(String currentOperating) {
        this.currentOperating = currentOperating;
    }

    public String getBenefitPrice() {
        return benefitPrice;
    }

    public void setBenefitPrice(String benefitPrice) {
        this.benefitPrice = benefitPrice;
    }

    public String getIsOpenRedPacket() {
        return isOpenRedPacket;
    }

    public void setIsOpenRedPacket(String isOpenRedPacket) {
        this.isOpenRedPacket = isOpenRedPacket;
    }

    /**
     * Maps null to "" so callers can show or concatenate the text without a null check; any
     * non-null value, even blank text, is returned unchanged.
     */
    public String getDoubleElevenEvent() {
        return doubleElevenEvent != null ? doubleElevenEvent : "";
    }

    public void setDoubleElevenEvent(String doubleElevenEvent) {
        this.doubleElevenEvent = doubleElevenEvent;
    }

    public int getAuctionVehicleResultID() {
        return auctionVehicleResultID;
    }

    public void setAuctionVehicleResultID(int auctionVehicleResultID) {
        this.auctionVehicleResultID = auctionVehicleResultID;
    }

    public int getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(int auctionId) {
        this.auctionId = auctionId;
    }

    public int getRoundId() {
        return roundId;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAuctionTitle() {
        return auctionTitle;
    }

    public void setAuctionTitle(String auctionTitle) {
        this.auctionTitle = auctionTitle;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }


    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getStateString() {
        return stateString;
    }

    public void setStateString(String stateString) {
        this.stateString = stateString;
    }

    public int getTransferGuaranty() {
        return transferGuaranty;
    }

    public void setTransferGuaranty(int transferGuaranty) {
        this.transferGuaranty = transferGuaranty;
    }

    public int getTotalCouponMoney() {
        return totalCouponMoney;
    }

    public void setTotalCouponMoney(int totalCouponMoney) {
        this.totalCouponMoney = totalCouponMoney;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getBringState() {
        return bringState;
    }

    public void setBringState(int bringState) {
        this.bringState = bringState;
    }

    public int getTransferState() {
        return transferState;
    }

    public void setTransferState(int transferState) {
        this.transferState = transferState;
    }

    public float getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(float dealPrice) {
        this.dealPrice = dealPrice;
    }

    public float getComCost() {
        return comCost;
    }

    public void setComCost(float comCost) {
        this.comCost = comCost;
    }

    public int getLubaoMoneyTotal() {
        return lubaoMoneyTotal;
    }

    public void setLubaoMoneyTotal(int lubaoMoneyTotal) {
        this.lubaoMoneyTotal = lubaoMoneyTotal;
    }

    public int getIsDirectCar() {
        return isDirectCar;
    }

    public void setIsDirectCar(int isDirectCar) {
        this.isDirectCar = isDirectCar;
    }

    public float getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(float serviceCost) {
        this.serviceCost = serviceCost;
    }

    public float getRescueCost() {
        return rescueCost;
    }

    public void setRescueCost(float rescueCost) {
        this.rescueCost = rescueCost;
    }

    public float getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(float totalCost) {
        this.totalCost = totalCost;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getUsedCoupon() {
        return usedCoupon;
    }

    public void setUsedCoupon(int usedCoupon) {
        this.usedCoupon = usedCoupon;
    }

    public float getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(float realPrice) {
        this.realPrice = realPrice;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }


    public int getIsConfirmPay() {
        return isConfirmPay;
    }

    public void setIsConfirmPay(int isConfirmPay) {
        this.isConfirmPay = isConfirmPay;
    }

    /**
     * Reads payPrice, which is declared further down; where a field sits in the class body does
     * not affect access from methods.
     */
    public int getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public String getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(String otherCost) {
        this.otherCost = otherCost;
    }

    public int getIsEditEntrustStyle() {
        return isEditEntrustStyle;
    }

    public void setIsEditEntrustStyle(int isEditEntrustStyle) {
        this.isEditEntrustStyle = isEditEntrustStyle;
    }

    public int getCanEvaluate() {
        return canEvaluate;
    }

    public void setCanEvaluate(int canEvaluate) {
        this.canEvaluate = canEvaluate;
    }

    public String getReceptionName() {
        return receptionName;
    }

    public void setReceptionName(String receptionName) {
        this.receptionName = receptionName;
    }

    public int getCurrDcScFee() {
        return currDcScFee;
    }

    public void setCurrDcScFee(int currDcScFee) {
        this.currDcScFee = currDcScFee;
    }

    public double getCreditcardRate() {
        return creditcardRate;
    }

    public void setCreditcardRate(double creditcardRate) {
        this.creditcardRate = creditcardRate;
    }

    /**
     * These four fields sit after the methods but behave like the fields above; payPrice is an int
     * while realPrice and totalCost are floats.
     */
    private int payPrice;//需要支付的钱

    /**
     * A String, yet toString prints it without the quotes it puts around most other strings, so a
     * null otherCost and the text "null" look the same in its output.
     */
    private String otherCost; //其他费用
    /**
     * isEditEntrustStyle and canEvaluate are ints, yet toString wraps them in quotes, so an unset
     * value prints as isEditEntrustStyle='0'.
     */
    private int isEditEntrustStyle; //修改提车方式
    private int canEvaluate; //评价

    public int getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(int amountPaid) {
        this.amountPaid = amountPaid;
    }

    public int getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }

    @Override
    public String toString() {
        // Prints a fixed subset of fields starting with auctionId; omitted ones include
        // auctionVehicleResultID, payPrice, waitPay, lisenceNo and both lists. Null strings print
        // as null through concatenation, e.g. location='null'.
        return "RespAuctionCarModel{" +
                "auctionId=" + auctionId +
                ", roundId=" + roundId +
                ", location='" + location + '\'' +
                ", auctionTitle='" + auctionTitle + '\'' +
                ", roundName='" + roundName + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", stateString='" + stateString + '\'' +
                ", transferGuaranty=" + transferGuaranty +
                ", payState=" + payState +
                ", bringState=" + bringState +
                ", transferState=" + transferState +
                ", dealPrice=" + dealPrice +
                ", comCost=" + comCost +
                ", lubaoMoneyTotal=" + lubaoMoneyTotal +
                ", isDirectCar=" + isDirectCar +
                ", serviceCost=" + serviceCost +
                ", rescueCost=" + rescueCost +
                ", otherCost=" + otherCost +
                ", totalCost=" + totalCost +
                ", coupon=" + coupon +
                ", usedCoupon=" + usedCoupon +
                ", realPrice=" + realPrice +
                ", alertMsg='" + alertMsg + '\'' +
                ", isEditEntrustStyle='" + isEditEntrustStyle + '\'' +
                ", canEvaluate='" + canEvaluate + '\'' +
                ", receptionName ='" + receptionName + '\'' +
                '}';
    }
}
