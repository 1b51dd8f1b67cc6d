/*
 * Gathers everything shown for one auction item into a single mutable object: vehicle facts,
 * auction and round identifiers, prices and costs, bid state, contact details, picture lists and
 * display flags. Most fields are public and also have a getter and setter, so code may read or
 * write either way with the same effect, while a few are private and reachable only through their
 * accessors. Nearly all values, including prices, counts and dates, are Strings, so callers must
 * parse them before doing arithmetic or comparison. Only getIsReadMarginAgreement does more than
 * return its field: it turns null into 0.
 */
package com.belvavia.buyer.model;

import java.util.List;

public class RespGetAuctionDetail {

    /**
     * Public fields can be assigned directly, skipping the setters. No accessor adds checks, so
     * both routes leave the object in the same state.
     */
    public String vehicleID;
    public String canAuction;
    public String auctionId;
    public String roundType;
    public String coupon;
    /**
     * Times such as endBidTime, endSetAgentTime and auctionStartTime are stored as text, so
     * ordering or countdown logic must parse them first.
     */
    public String endBidTime;
    public String linkManName;
    public String phoneNumber;
    public String isAttention;
    public String comCost;
    public String serviceCost;
    public String rescueCost;
    /**
     * currentPrice and currPrice are two separate fields with separate accessors, and nothing here
     * copies one into the other, so each must be filled on its own.
     */
    public String currentPrice;
    public String bidPrice;
    public String bidCount;
    /**
     * Kept as a String, while agentHighPrice further down is an Integer; the two are independent
     * fields with no conversion between them.
     */
    public String agentPrice;
    public String canDeal;
    public String endSetAgentTime;
    public  String agentSetTime;
    public String transferEndDate;
    public String inspectionValidDate;
    public String location;
    public String state;
    public String auctionStartTime;
    public String roundId;
    public String carPhoto;
    public String auctionNo;
    public String roundName;
    public String currPrice;
    public String reservePrice;
    public String auctionTitle;
    public String priceStart;
    public String locationName;
    public String locationLng;
    public String locationLat;
    public String payInfo;
    public String bringInfo;
    public String transferInfo;
    /**
     * A wrapper Integer, so an unset value is null, and unboxing it into an int without a check
     * throws NullPointerException.
     */
    public Integer showType;
    public String currentPriceId;
    /**
     * The three picture lists and basicInfo stay null until set, so code that loops over them must
     * check for null first.
     */
    public List<RespGetAuctionDetailPictreUrl> carPicures;
    public List<RespGetAuctionDetailPictreUrl> licensePictures;
    public List<RespGetAuctionDetailPictreUrl> conditionPictures;
    public List<RespGetAuctionDetailCarInfo> basicInfo;

    /**
     * Primitive ints, so these two read as 0 when never set and cannot represent a missing value,
     * unlike the Integer fields.
     */
    public int isUseCurrentBuyerQuote;
    public int reservedCommission;

    /**
     * Uses the is prefix of a boolean property, so the accessor pair is isAgentPriceIsHigh and
     * setAgentPriceIsHigh, and the field defaults to false.
     */
    public boolean isAgentPriceIsHigh() {
        return agentPriceIsHigh;
    }

    public void setAgentPriceIsHigh(boolean agentPriceIsHigh) {
        this.agentPriceIsHigh = agentPriceIsHigh;
    }

    /**
     * Declaring a field after its accessors is legal in Java, and the order of fields in the class
     * has no effect on how these methods behave.
     */
    public boolean agentPriceIsHigh;

    public String getUserHighPrice() {
        return userHighPrice;
    }

    public void setUserHighPrice(String userHighPrice) {
        this.userHighPrice = userHighPrice;
    }

    public String userHighPrice;

    public String getDoubleElevenEvent() {
        return doubleElevenEvent;
    }

    public void setDoubleElevenEvent(String doubleElevenEvent) {
        this.doubleElevenEvent = doubleElevenEvent;
    }

    /**
     * beyondTwoDayTime is stored as a String and returned unchanged; nothing here derives it from
     * the time fields.
     */
    public String getBeyondTwoDayTime() {
        return beyondTwoDayTime;
    }

    public void setBeyondTwoDayTime(String beyondTwoDayTime) {
        this.beyondTwoDayTime = beyondTwoDayTime;
    }

    /**
     * Private, like level, doubleElevenEvent and serviceDescription, so outside code reaches it
     * only through its getter and setter.
     */
    private String beyondTwoDayTime;

    private int level; // 采购商等级
    public String goldenCount; // 采购商持有陆德

    /**
     * level is a primitive int defaulting to 0, so this returns 0 when nothing was set.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the stored Integer as it is, which may be null.
     */
    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer discount;


    public String getLisenceNo() {
        return lisenceNo;
    }

    public void setLisenceNo(String lisenceNo) {
        this.lisenceNo = lisenceNo;
    }

    public String getKeyCount() {
        return keyCount;
    }

    public void setKeyCount(String keyCount) {
        this.keyCount = keyCount;
    }

    public String getLicenseCount() {
        return licenseCount;
    }

    public void setLicenseCount(String licenseCount) {
        this.licenseCount = licenseCount;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getInsuranceData() {
        return insuranceData;
    }

    public void setInsuranceData(String insuranceData) {
        this.insuranceData = insuranceData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getTravelTaxDate() {
        return travelTaxDate;
    }

    public void setTravelTaxDate(String travelTaxDate) {
        this.travelTaxDate = travelTaxDate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getTransferEndDate() {
        return transferEndDate;
    }

    public void setTransferEndDate(String transferEndDate) {
        this.transferEndDate = transferEndDate;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getInspectionValidDate() {
        return inspectionValidDate;
    }

    public void setInspectionValidDate(String inspectionValidDate) {
        this.inspectionValidDate = inspectionValidDate;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPriceStart() {
        return priceStart;
    }

    public void setPriceStart(String priceStart) {
        this.priceStart = priceStart;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAuctionStartTime() {
        return auctionStartTime;
    }

    public void setAuctionStartTime(String auctionStartTime) {
        this.auctionStartTime = auctionStartTime;
    }

    public String getRoundId() {
        return roundId;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public String getAuctionNo() {
        return auctionNo;
    }

    public void setAuctionNo(String auctionNo) {
        this.auctionNo = auctionNo;
    }

    public String getCurrPrice() {
        return currPrice;
    }

    public void setCurrPrice(String currPrice) {
        this.currPrice = currPrice;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getVehicleID() {
        return vehicleID;
    }

    public void setVehicleID(String vehicleID) {
        this.vehicleID = vehicleID;
    }

    /**
     * auctionId here is a String, whereas RespGetStatesEnd keeps auctionId and roundId as Integer.
     * Matching the two needs a conversion, and a non-numeric String would make Integer.parseInt
     * throw.
     */
    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getRoundType() {
        return roundType;
    }

    public void setRoundType(String roundType) {
        this.roundType = roundType;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getAuctionTitle() {
        return auctionTitle;
    }

    public void setAuctionTitle(String auctionTitle) {
        this.auctionTitle = auctionTitle;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationLng() {
        return locationLng;
    }

    public void setLocationLng(String locationLng) {
        this.locationLng = locationLng;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getBringInfo() {
        return bringInfo;
    }

    public void setBringInfo(String bringInfo) {
        this.bringInfo = bringInfo;
    }

    public String getTransferInfo() {
        return transferInfo;
    }

    public void setTransferInfo(String transferInfo) {
        this.transferInfo = transferInfo;
    }

    public String getEndSetAgentTime() {
        return endSetAgentTime;
    }

    public void setEndSetAgentTime(String endSetAgentTime) {
        this.endSetAgentTime = endSetAgentTime;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getEndBidTime() {
        return endBidTime;
    }

    public void setEndBidTime(String endBidTime) {
        this.endBidTime = endBidTime;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getAgentSetTime() {
        return agentSetTime;
    }

    public void setAgentSetTime(String agentSetTime) {
        this.agentSetTime = agentSetTime;
    }

    public String getCanDeal() {
        return canDeal;
    }

    public void setCanDeal(String canDeal) {
        this.canDeal = canDeal;
    }

    /**
     * bidCount is a String, so to count or compare bids, parse it and remember it may be null.
     */
    public String getBidCount() {
        return bidCount;
    }

    public void setBidCount(String bidCount) {
        this.bidCount = bidCount;
    }

    public String getAgentPrice() {
        return agentPrice;
    }

    public void setAgentPrice(String agentPrice) {
        this.agentPrice = agentPrice;
    }

    public String getCanAuction() {
        return canAuction;
    }

    public void setCanAuction(String canAuction) {
        this.canAuction = canAuction;
    }

    /**
     * Returns the list reference held by the object, not a copy, so changes made through it show
     * up in this object.
     */
    public List<RespGetAuctionDetailPictreUrl> getCarPicures() {
        return carPicures;
    }

    /**
     * Stores the caller's list itself, so later edits by the caller to that list are visible here.
     */
    public void setCarPicures(List<RespGetAuctionDetailPictreUrl> carPicures) {
        this.carPicures = carPicures;
    }

    public List<RespGetAuctionDetailPictreUrl> getLicensePictures() {
        return licensePictures;
    }

    public void setLicensePictures(List<RespGetAuctionDetailPictreUrl> licensePictures) {
        this.licensePictures = licensePictures;
    }

    public List<RespGetAuctionDetailPictreUrl> getConditionPictures() {
        return conditionPictures;
    }

    public void setConditionPictures(List<RespGetAuctionDetailPictreUrl> conditionPictures) {
        this.conditionPictures = conditionPictures;
    }

    public List<RespGetAuctionDetailCarInfo> getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(List<RespGetAuctionDetailCarInfo> basicInfo) {
        this.basicInfo = basicInfo;
    }

    public String getComCost() {
        return comCost;
    }

    public void setComCost(String comCost) {
        this.comCost = comCost;
    }

    public String getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(String serviceCost) {
        this.serviceCost = serviceCost;
    }

    public String getRescueCost() {
        return rescueCost;
    }

    public void setRescueCost(String rescueCost) {
        this.rescueCost = rescueCost;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * realPrice and totalCost are Strings here, while RespGetStatesEnd holds same-named values as
     * Double, so moving a value between the two needs conversion.
     */
    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getLinkManName() {
        return linkManName;
    }

    public void setLinkManName(String linkManName) {
        this.linkManName = linkManName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNextAuctionId() {
        return nextAuctionId;
    }

    public void setNextAuctionId(String nextAuctionId) {
        this.nextAuctionId = nextAuctionId;
    }

    public String getNextRoundId() {
        return nextRoundId;
    }

    public void setNextRoundId(String nextRoundId) {
        this.nextRoundId = nextRoundId;
    }

    /**
     * Returns the Integer showType as stored, null included.
     */
    public Integer getShowType() {
        return showType;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    public String getCurrentPriceId() {
        return currentPriceId;
    }

    public void setCurrentPriceId(String currentPriceId) {
        this.currentPriceId = currentPriceId;
    }



    /**
     * 缴费金额
     */
    public String totalCost;

    /**
     * 实付金额
     */
    public String realPrice;

    /**
     * insuranceData and originalPrice are public fields whose accessors appear earlier in the
     * class.
     */
    public String insuranceData;

    public String originalPrice;


    /**
     * 下一期拍卖会Id
     */
    public String nextAuctionId;

    /**
     * 下一期轮次Id
     */
    public String nextRoundId;
    /**
     * usedCoupon is an Integer kept apart from the String coupon field, and nothing here relates
     * the two values.
     */
    public Integer usedCoupon;

    public Integer getUsedCoupon() {
        return usedCoupon;
    }

    public void setUsedCoupon(Integer usedCoupon) {
        this.usedCoupon = usedCoupon;
    }

    public String getPriceDegree1() {
        return PriceDegree1;
    }

    /**
     * The parameter starts lower case while the field starts upper case, so the assignment needs
     * no this prefix; the two names differ only in the case of the first letter.
     */
    public void setPriceDegree1(String priceDegree1) {
        PriceDegree1 = priceDegree1;
    }

    public String getPriceDegree2() {
        return PriceDegree2;
    }

    public void setPriceDegree2(String priceDegree2) {
        PriceDegree2 = priceDegree2;
    }

    /**
     * Public with upper-case names, so direct access is obj.PriceDegree1, while the accessors are
     * getPriceDegree1 and setPriceDegree1.
     */
    public String PriceDegree1;
    public String PriceDegree2;

    public Integer getAuctionTotal() {
        return auctionTotal;
    }

    public void setAuctionTotal(Integer auctionTotal) {
        this.auctionTotal = auctionTotal;
    }

    /**
     * auctionTotal, isAuthorization, agentHighPrice, isOverFiveSecond and sysDealPrice are all
     * Integer wrappers whose getters may return null.
     */
    public Integer auctionTotal;
    public Integer isAuthorization; // 是否授权

    public Integer getIsAuthorization() {
        return isAuthorization;
    }

    public void setIsAuthorization(Integer isAuthorization) {
        this.isAuthorization = isAuthorization;
    }


    /**
     * Returns the stored Integer, so guard for null before unboxing, unlike
     * getIsReadMarginAgreement, which does that itself.
     */
    public Integer getAgentHighPrice() {
        return agentHighPrice;
    }

    public void setAgentHighPrice(Integer agentHighPrice) {
        this.agentHighPrice = agentHighPrice;
    }

    public Integer agentHighPrice;// 用户最近一次委托价格

    public Integer getIsOverFiveSecond() {
        return isOverFiveSecond;
    }

    public void setIsOverFiveSecond(Integer isOverFiveSecond) {
        this.isOverFiveSecond = isOverFiveSecond;
    }

    public Integer isOverFiveSecond;

    public Integer getSysDealPrice() {
        return sysDealPrice;
    }

    public void setSysDealPrice(Integer sysDealPrice) {
        this.sysDealPrice = sysDealPrice;
    }

    public Integer sysDealPrice;

    public String getAttachmentCount() {
        return attachmentCount;
    }

    public void setAttachmentCount(String attachmentCount) {
        this.attachmentCount = attachmentCount;
    }

    /**
     * Returns 0 when never set, since the backing field is a primitive int.
     */
    public int getIsUseCurrentBuyerQuote() {
        return isUseCurrentBuyerQuote;
    }

    public void setIsUseCurrentBuyerQuote(int isUseCurrentBuyerQuote) {
        this.isUseCurrentBuyerQuote = isUseCurrentBuyerQuote;
    }

    public int getReservedCommission() {
        return reservedCommission;
    }

    public void setReservedCommission(int reservedCommission) {
        this.reservedCommission = reservedCommission;
    }

    public String attachmentCount; // 附件数量

    /**
     * frozenguaranfeeFund is a String here, as in RespGetStatesEnd, though the other amounts there
     * are Doubles.
     */
    public String getFrozenguaranfeeFund() {
        return frozenguaranfeeFund;
    }

    public void setFrozenguaranfeeFund(String frozenguaranfeeFund) {
        this.frozenguaranfeeFund = frozenguaranfeeFund;
    }

    public String frozenguaranfeeFund; // 冻结担保费用

    public String getGoldenCount() {
        return goldenCount;
    }

    public void setGoldenCount(String goldenCount) {
        this.goldenCount = goldenCount;
    }

    /**
     * Turns a missing value into 0, so callers comparing with an int never hit a null unboxing. An
     * object where the field was never set returns 0, and one set to 1 returns 1. Reading the
     * public field directly bypasses this and can still yield null.
     */
    public Integer getIsReadMarginAgreement() {
        if(isReadMarginAgreement==null){
            return 0;
        }
        return isReadMarginAgreement;

    }

    public void setIsReadMarginAgreement(Integer isReadMarginAgreement) {
        this.isReadMarginAgreement = isReadMarginAgreement;
    }

    /**
     * Stays null until set. Only the getter above replaces null, so check for null when reading
     * this field directly.
     */
    public Integer isReadMarginAgreement; // 保证金隐私协议

    /**
     * These vehicle detail fields are public Strings whose accessors sit earlier in the class, and
     * registerDate and travelTaxDate are stored unparsed.
     */
    public String lisenceNo;// 车牌号
    public String keyCount;// 钥匙数量
    public String licenseCount;// 行驶证数量
    public String color;// 颜色
    public String registerDate; // 注册日期
    public String displacement; // 排量

    public String type;
    public String travelTaxDate; // 车船税交纳有效期
    public String vin; // vin
    public String engineNumber;// 发动机号

    private String doubleElevenEvent;// 是否参与双十一活动

    /**
     * Private with getters only. Nothing in this class assigns them, so unless the fields are
     * written by other means, the message reads null and the switch reads 0.
     */
    private String showNoAuthAlertMsg; //设置竞价弹框提示
    private int showNoAuthAlert;  // 弹框开关




    public List<ServiceDescriptionModel> getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceDescription(List<ServiceDescriptionModel> serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    /**
     * A private list of ServiceDescriptionModel; the getter returns this same list reference, and
     * it is null until set.
     */
    private List<ServiceDescriptionModel> serviceDescription;

    // 其它费用
    public String otherCost;

    /**
     * Returns the public otherCost field unchanged; like the other cost fields, it is a String.
     */
    public String getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(String otherCost) {
        this.otherCost = otherCost;
    }

    /**
     * Returns the primitive int directly, so an unset switch reads 0 rather than null.
     */
    public int getShowNoAuthAlert() {
        return showNoAuthAlert;
    }

    public String getShowNoAuthAlertMsg() {
        return showNoAuthAlertMsg;
    }


}
