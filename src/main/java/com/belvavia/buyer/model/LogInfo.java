/*
 * Holds one log entry: page name, int type, note and picture text. logToServer in
 * CommonBuyerProcess passes it to a LogToServerThread together with the session key.
 */
package com.belvavia.buyer.model;

/**
 * 上传到服务器的操作日志
 * <br> type：1 登录，2 页面访问，3 出价，4 设置代理价，5 中标截图
 */
public class LogInfo {

    private String pageName;
    /**
     * A type left unset reads 0, which is not one of the listed kinds.
     */
    private int type;
    private String note;
    private String picture;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
