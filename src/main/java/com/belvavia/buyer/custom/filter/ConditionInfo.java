/*
 * Pairs a filter condition's numeric id with its display name; both are fixed at construction.
 */
package com.belvavia.buyer.custom.filter;

/**
 * 车辆筛选条件：条件编号和显示名称
 */
public class ConditionInfo {
    private int id;
    private String name;

    public ConditionInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
