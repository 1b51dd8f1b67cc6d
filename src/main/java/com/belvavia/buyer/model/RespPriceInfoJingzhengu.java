/*
 * Holds a price estimate: high, mid and low values for two price kinds, an overall price and a
 * trim id, all as Strings. The field names start with capitals to match the keys in the sample.
 */
package com.belvavia.buyer.model;

public class RespPriceInfoJingzhengu {

    /**
     * B2CHighPrice : 77.9
     * B2CMidPrice : 75.9
     * B2CLowPrice : 71.8
     * C2BHighPrice : 65.9
     * C2BMidPrice : 64.8
     * C2BLowPrice : 64
     * Price : 161.8
     * TrimId : 47949
     */

    private String B2CHighPrice;
    /**
     * Decimals like 77.9 stay as text. Parse them, for example to BigDecimal, before comparing,
     * since the string "100" sorts before "77.9". Nothing checks that high, mid and low are in
     * order.
     */
    private String B2CMidPrice;
    private String B2CLowPrice;
    private String C2BHighPrice;
    private String C2BMidPrice;
    private String C2BLowPrice;
    private String Price;
    private String TrimId;

    public String getB2CHighPrice() {
        return B2CHighPrice;
    }

    /**
     * The parameter starts with a lowercase letter, so the assignment reaches the capitalized
     * field without this. If the parameter were renamed to match the field, the line would assign
     * the parameter to itself.
     */
    public void setB2CHighPrice(String b2CHighPrice) {
        B2CHighPrice = b2CHighPrice;
    }

    public String getB2CMidPrice() {
        return B2CMidPrice;
    }

    public void setB2CMidPrice(String b2CMidPrice) {
        B2CMidPrice = b2CMidPrice;
    }

    public String getB2CLowPrice() {
        return B2CLowPrice;
    }

    public void setB2CLowPrice(String b2CLowPrice) {
        B2CLowPrice = b2CLowPrice;
    }

    public String getC2BHighPrice() {
        return C2BHighPrice;
    }

    public void setC2BHighPrice(String c2BHighPrice) {
        C2BHighPrice = c2BHighPrice;
    }

    public String getC2BMidPrice() {
        return C2BMidPrice;
    }

    public void setC2BMidPrice(String c2BMidPrice) {
        C2BMidPrice = c2BMidPrice;
    }

    public String getC2BLowPrice() {
        return C2BLowPrice;
    }

    public void setC2BLowPrice(String c2BLowPrice) {
        C2BLowPrice = c2BLowPrice;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getTrimId() {
        return TrimId;
    }

    public void setTrimId(String trimId) {
        TrimId = trimId;
    }
}
