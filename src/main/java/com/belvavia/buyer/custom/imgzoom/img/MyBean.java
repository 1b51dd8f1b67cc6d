package com.belvavia.buyer.custom.imgzoom.img;

public class MyBean {
    public String avator;// 用户头像
    public String name;// 用户昵称
    public String content;// 文字
    public int id; // 该说说id
    public String time;// 时间
    /**
     * Public fields have no defaults, so urls stays null until it is assigned.
     */
    public String[] urls;// 图片url数组
}
