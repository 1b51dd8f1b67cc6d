/*
 * Records one points entry as Strings: a date, a type, a count, an amount and carNum, with plain
 * accessors.
 */
package com.belvavia.buyer.model;

public class RespObtainIntegral {
    /**
     * date : 04月26    16:33:26
     * integralType : 2
     * integralCount : 146
     * integralAmount : 76
     */

    private String carNum;
    /**
     * Preformatted text, as in the sample, with no year. It cannot become a full date without
     * outside context.
     */
    private String date;
    private String integralType;
    /**
     * Numbers such as 146 arrive as Strings. Parse them before adding or comparing, since "146"
     * sorts before "76" as text.
     */
    private String integralCount;
    private String integralAmount;


    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIntegralType(String integralType) {
        this.integralType = integralType;
    }

    public void setIntegralCount(String integralCount) {
        this.integralCount = integralCount;
    }

    public void setIntegralAmount(String integralAmount) {
        this.integralAmount = integralAmount;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getDate() {
        return date;
    }

    public String getIntegralType() {
        return integralType;
    }

    public String getIntegralCount() {
        return integralCount;
    }

    public String getIntegralAmount() {
        return integralAmount;
    }
}
