/*
 * Describes one row of a points record: whether points were exchanged or gained, a detail text, a
 * date, the remaining balance, the amount changed and the points type. Every field except the
 * remaining balance is a String, so codes and amounts arrive as text that callers must parse or
 * compare as text.
 */
package com.belvavia.buyer.model;

/**
 * 积分记录列表
 */
public class RespExchangeIntegral {

    /**
     * The codes are Strings, so a test for exchange must compare text, e.g.
     * "0".equals(getExchangeType()), not an int.
     */
    private String exchangeType; //0为兑换，1为获得
    private String exchangeDetail;
    private String date;
    /**
     * Only this balance is an int; the matching change amount, exchangeIntegral, is a String, so
     * combining the two needs a parse first.
     */
    private int surplusIntegral;
    private String exchangeIntegral;
    private String consumeIntegralType; //积分类型 0为福利积分；1为普通积分

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setExchangeDetail(String exchangeDetail) {
        this.exchangeDetail = exchangeDetail;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSurplusIntegral(int surplusIntegral) {
        this.surplusIntegral = surplusIntegral;
    }

    public void setExchangeIntegral(String exchangeIntegral) {
        this.exchangeIntegral = exchangeIntegral;
    }

    public void setConsumeIntegralType(String consumeIntegralType) {
        this.consumeIntegralType = consumeIntegralType;
    }

    /**
     * Returns the stored text as is; values other than "0" and "1" are not rejected.
     */
    public String getExchangeType() {
        return exchangeType;
    }

    public String getExchangeDetail() {
        return exchangeDetail;
    }

    public String getDate() {
        return date;
    }

    public int getSurplusIntegral() {
        return surplusIntegral;
    }

    public String getExchangeIntegral() {
        return exchangeIntegral;
    }

    public String getConsumeIntegralType() {
        return consumeIntegralType;
    }
}
