/*
 * Data holder for the personal centre summary: identity fields (name, avatar, level), money
 * amounts as doubles, integer counters for the order tabs, and flags for banners. Every int and
 * double defaults to 0 when the reply leaves it out, which for level lies outside the documented
 * range.
 */
package com.belvavia.buyer.model;

/**
 * The user's overview for the personal centre (GETUSERINFO). level 1-6; certification states 4 = certified.
 */
public class RespUserInfo {

    private String userName;
    private String avatar;
    private int level;
    /**
     * Held as a double, so amounts can carry binary rounding and need formatting before display;
     * for example, 0.1 plus 0.2 is not exactly 0.3.
     */
    private double fund;
    /**
     * Kept separate from fund. Nothing here derives either value from the other.
     */
    private double validFund;
    /**
     * Whole-number points; 0 when absent.
     */
    private int integralNum;
    private int attentionCount;
    private int bidCount;
    private int buyCount;
    /**
     * The three wait counters are independent ints, each 0 when absent. Nothing here adds them
     * into buyCount.
     */
    private int waitPayCount;
    private int waitBringCount;
    private int waitTransferCount;
    /**
     * Plain text phone number; null when the reply has none.
     */
    private String vipPhone;
    /**
     * Personal and company states are separate fields, so a user can be certified in one and not
     * the other. Each is checked on its own.
     */
    private int personCertificationState;
    private int companyCertificationState;
    /**
     * These flags are ints rather than booleans, so callers compare values. An absent key leaves
     * 0.
     */
    private int isShowbirthRedBag;
    private int isShowUpgradeLevel;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getFund() {
        return fund;
    }

    public void setFund(double fund) {
        this.fund = fund;
    }

    public double getValidFund() {
        return validFund;
    }

    public void setValidFund(double validFund) {
        this.validFund = validFund;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getBidCount() {
        return bidCount;
    }

    public void setBidCount(int bidCount) {
        this.bidCount = bidCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getWaitPayCount() {
        return waitPayCount;
    }

    public void setWaitPayCount(int waitPayCount) {
        this.waitPayCount = waitPayCount;
    }

    public int getWaitBringCount() {
        return waitBringCount;
    }

    public void setWaitBringCount(int waitBringCount) {
        this.waitBringCount = waitBringCount;
    }

    public int getWaitTransferCount() {
        return waitTransferCount;
    }

    public void setWaitTransferCount(int waitTransferCount) {
        this.waitTransferCount = waitTransferCount;
    }

    public String getVipPhone() {
        return vipPhone;
    }

    public void setVipPhone(String vipPhone) {
        this.vipPhone = vipPhone;
    }

    public int getPersonCertificationState() {
        return personCertificationState;
    }

    public void setPersonCertificationState(int personCertificationState) {
        this.personCertificationState = personCertificationState;
    }

    public int getCompanyCertificationState() {
        return companyCertificationState;
    }

    public void setCompanyCertificationState(int companyCertificationState) {
        this.companyCertificationState = companyCertificationState;
    }

    public int getIsShowbirthRedBag() {
        return isShowbirthRedBag;
    }

    public void setIsShowbirthRedBag(int isShowbirthRedBag) {
        this.isShowbirthRedBag = isShowbirthRedBag;
    }

    public int getIsShowUpgradeLevel() {
        return isShowUpgradeLevel;
    }

    public void setIsShowUpgradeLevel(int isShowUpgradeLevel) {
        this.isShowUpgradeLevel = isShowUpgradeLevel;
    }
}
