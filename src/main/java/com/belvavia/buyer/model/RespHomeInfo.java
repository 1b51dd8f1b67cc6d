/*
 * Holds the home-screen response as plain fields with getters and setters. Counts, auction
 * details, flags and a banner list are stored as given, and nothing checks their ranges. The only
 * logic is a null default in getIsAgreeAgreement. Several fields are public, so code can read or
 * write them directly and skip that default. toString prints only some of the fields, so logged
 * output leaves out values such as repairCount, level and the display flags.
 */
package com.belvavia.buyer.model;

import java.util.ArrayList;

public class RespHomeInfo {

    private int carCount;
    private String auctionName;
    private String auctionStartTime;
    private int freeSelectCount; // 免费选车次数
    private int zpCarCount;
    /**
     * Public int, so it reads 0 until something sets it. Callers may use the field or the
     * accessors interchangeably.
     */
    public int isHaveMessage;//是否有红点

    private int repairCount;// 维修卡数量


    private int roundId;
    private int favCount;// 关注车辆数
    private int attentionCount;// 关注拍卖会
    /**
     * Boxed, so an unset value stays null. Reading this public field directly can give null,
     * unlike getIsAgreeAgreement.
     */
    public Integer isAgreeAgreement;//是否同意协议 0：否 1：是
    private String agreementCode;
    /**
     * Null until set. The getter returns this same list instance, so changes made through it show
     * up here.
     */
    private ArrayList<Banner> bannerList;
    private int level;//会员等级
    private int isShowbirthRedBag;//生日红包 0:没有 1：有
    private int isShowUpgradeLevel;//悬浮框 0：不弹出 1：弹出

    private int authState;//认证状态 type 1.待审核 2.已通过 3.未通过
    private int recommendCount;// 推荐数量

    /**
     * The accessors are isRedPackage and setRedPackage, so bean tools see a property named
     * redPackage.
     */
    public boolean isRedPackage;// 是否有红包
    /**
     * Boxed and possibly null, as is auctionIndex. Unboxing either getter into an int throws
     * NullPointerException when the value is unset.
     */
    public Integer auctionTotal;//拍卖会总租
    public Integer auctionIndex;
    /**
     * Starts at -1 rather than 0, so callers can tell a never-set value from any non-negative
     * value set later.
     */
    public int directAuth = -1;

    public int getZpCarCount() {
        return zpCarCount;
    }

    public void setZpCarCount(int zpCarCount) {
        this.zpCarCount = zpCarCount;
    }

    public int getRepairCount() {
        return repairCount;
    }

    public void setRepairCount(int repairCount) {
        this.repairCount = repairCount;
    }

    public int getIsShowUpgradeLevel() {
        return isShowUpgradeLevel;
    }

    public void setIsShowUpgradeLevel(int isShowUpgradeLevel) {
        this.isShowUpgradeLevel = isShowUpgradeLevel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIsShowbirthRedBag() {
        return isShowbirthRedBag;
    }

    public void setIsShowbirthRedBag(int isShowbirthRedBag) {
        this.isShowbirthRedBag = isShowbirthRedBag;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public boolean isRedPackage() {
        return isRedPackage;
    }

    public void setRedPackage(boolean redPackage) {
        isRedPackage = redPackage;
    }

    public Integer getAuctionTotal() {
        return auctionTotal;
    }

    public void setAuctionTotal(Integer auctionTotal) {
        this.auctionTotal = auctionTotal;
    }

    public Integer getAuctionIndex() {
        return auctionIndex;
    }

    public void setAuctionIndex(Integer auctionIndex) {
        this.auctionIndex = auctionIndex;
    }

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public String getAuctionName() {
        return auctionName;
    }

    public void setAuctionName(String auctionName) {
        this.auctionName = auctionName;
    }

    public String getAuctionStartTime() {
        return auctionStartTime;
    }

    public void setAuctionStartTime(String auctionStartTime) {
        this.auctionStartTime = auctionStartTime;
    }

    public int getFavCount() {
        return favCount;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public ArrayList<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public int getRoundId() {
        return roundId;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    /**
     * Replaces a null field with 0 and stores it, so the field stays non-null after the first
     * call. toString called before this getter still prints null.
     */
    public Integer getIsAgreeAgreement() {
        if (isAgreeAgreement == null) {
            isAgreeAgreement = 0;
        }
        return isAgreeAgreement;
    }

    public void setIsAgreeAgreement(Integer isAgreeAgreement) {
        this.isAgreeAgreement = isAgreeAgreement;
    }

    public int getIsHaveMessage() {
        return isHaveMessage;
    }

    public void setIsHaveMessage(int isHaveMessage) {
        this.isHaveMessage = isHaveMessage;
    }

    public int getFreeSelectCount() {
        return freeSelectCount;
    }

    public void setFreeSelectCount(int freeSelectCount) {
        this.freeSelectCount = freeSelectCount;
    }

    public String getAgreementCode() {
        return agreementCode;
    }

    public void setAgreementCode(String agreementCode) {
        this.agreementCode = agreementCode;
    }

    public int getDirectAuth() {
        return directAuth;
    }

    public void setDirectAuth(int directAuth) {
        this.directAuth = directAuth;
    }

    /**
     * Covers only carCount, the auction name and start time, roundId, favCount, attentionCount,
     * bannerList and the two agreement fields. bannerList prints through each Banner's own
     * toString.
     */
    @Override
    public String toString() {
        return "RespHomeInfo{" +
                "carCount=" + carCount +
                ", auctionName='" + auctionName + '\'' +
                ", auctionStartTime='" + auctionStartTime + '\'' +
                ", roundId=" + roundId +
                ", favCount=" + favCount +
                ", attentionCount=" + attentionCount +
                ", bannerList=" + bannerList +
                ", isAgreeAgreement=" + isAgreeAgreement +
                ", agreementCode=" + agreementCode +
                '}';
    }
}
