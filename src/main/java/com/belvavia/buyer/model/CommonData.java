/*
 * Holds the three fields every reply shares and is filled by toCommonData.
 */
package com.belvavia.buyer.model;

/**
 * 接口返回的公共结构：{"result":0,"message":"...","data":...}
 * <br> result 0 成功，1 登录失效，99 无数据，其他值时 message 为提示文字；
 * data 是 JSON 文本（对象、数组、字符串或数字），由各页面再解析
 */
public class CommonData {

    /**
     * This is an Integer so that a reply without result stays null. Callers must check for null
     * before comparing it to an int.
     */
    private Integer result;
    private String message;
    /**
     * Text such as the number 5 or a whole object arrives here as a String.
     */
    private String data;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CommonData{result=" + result + ", message='" + message + "', data=" + data + "}";
    }
}
