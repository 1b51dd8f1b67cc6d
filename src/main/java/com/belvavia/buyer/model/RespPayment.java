/*
 * Holds the data a payment step needs: order and trade identifiers, result fields, stored card
 * agreement ids, a protocol prompt flag and URL, an amount, and title/value lines to display.
 * Every field has a setter and a getter with no logic. Two getters are declared to return Object
 * although their fields are Strings.
 */
package com.belvavia.buyer.model;

import java.util.List;

// 支付数据 : 易宝 / 连连
public class RespPayment {

    /**
     * Free text. Nothing here limits it to known kinds.
     */
    private String paytype;// 支付类型
    private String order_id;//商户订单号
    private String ret_code;//签名数据
    private String trade_no;//交易流水号
    private String ret_msg;

    // 连连内部已有绑卡信息 连连支付才能用上
    private String usrbusiagreementid;//商户用户协议号
    private String usrpayagreementid;//用户卡id
    /**
     * An int flag rather than a boolean, so callers compare it against a number. It defaults to 0
     * when unset.
     */
    private int isshowprotocol;//是否需要开通快捷支付的提示框
    private String protocolurl;//快捷支付协议的网址
    //验签数据
    private String ordernumber;// 订单号
    /**
     * An int, so no fractional part. It is separate from any amount text shown in payElements.
     */
    private int amount;// 支付金额
    private List<PayElements> payElements;

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setRet_code(String ret_code) {
        this.ret_code = ret_code;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setRet_msg(String ret_msg) {
        this.ret_msg = ret_msg;
    }

    public void setUsrbusiagreementid(String usrbusiagreementid) {
        this.usrbusiagreementid = usrbusiagreementid;
    }

    public void setUsrpayagreementid(String usrpayagreementid) {
        this.usrpayagreementid = usrpayagreementid;
    }

    public void setIsshowprotocol(int isshowprotocol) {
        this.isshowprotocol = isshowprotocol;
    }

    public void setProtocolurl(String protocolurl) {
        this.protocolurl = protocolurl;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPayElements(List<PayElements> payElements) {
        this.payElements = payElements;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getRet_code() {
        return ret_code;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    /**
     * Declared to return Object although the field is a String, as is getUsrpayagreementid, so
     * callers must cast. A null field returns null, and calling toString on that throws.
     */
    public Object getUsrbusiagreementid() {
        return usrbusiagreementid;
    }

    public Object getUsrpayagreementid() {
        return usrpayagreementid;
    }

    public int getIsshowprotocol() {
        return isshowprotocol;
    }

    public String getProtocolurl() {
        return protocolurl;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public int getAmount() {
        return amount;
    }

    public List<PayElements> getPayElements() {
        return payElements;
    }


    /**
     * One display row: a title and its value text, as in the sample pair.
     */
    public static class PayElements {


        /**
         * itemTitle : 车型
         * itemValue : 福特-福克斯两厢-2017 1.6T 自动档锋亚运动版
         */

        private String itemTitle;
        private String itemValue;

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public String getItemValue() {
            return itemValue;
        }

        /**
         * Wraps both values in quotes, so a null value prints as 'null' inside them.
         */
        @Override
        public String toString() {
            return "PayElements{" +
                    "itemTitle='" + itemTitle + '\'' +
                    ", itemValue='" + itemValue + '\'' +
                    '}';
        }
    }




}
