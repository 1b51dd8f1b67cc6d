/*
 * Wraps the list of messages on one page. MsgListBean holds each message's id, title, content,
 * time text and read flag.
 */
package com.belvavia.buyer.model;

import java.util.List;

/**
 * A page of the message centre.
 */
public class MessageCenter {

    /**
     * The list is null until set, so check it before iterating.
     */
    private List<MsgListBean> msgList;

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MsgListBean> msgList) {
        this.msgList = msgList;
    }

    public static class MsgListBean {

        private int msgID;
        private String msgTitle;
        private String msgContent;
        private String msgTime;
        /**
         * A message without this flag reads false, which means unread.
         */
        private boolean isRead;

        public int getMsgID() {
            return msgID;
        }

        public void setMsgID(int msgID) {
            this.msgID = msgID;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(String msgTime) {
            this.msgTime = msgTime;
        }

        /**
         * The getter isIsRead and the setter setIsRead both work on the single isRead field.
         */
        public boolean isIsRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }
    }
}
