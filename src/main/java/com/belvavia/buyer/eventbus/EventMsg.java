/*
 * Pairs an int type with a payload of any type; both are fixed at construction and only read
 * afterwards.
 */
package com.belvavia.buyer.eventbus;

/**
 * EventBus 消息：type 取 EventConfig 中的值，msg 为附带的内容。
 */
public class EventMsg<T> {
    private int type;
    private T msg;

    public EventMsg(int type, T msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public T getMsg() {
        return msg;
    }
}
