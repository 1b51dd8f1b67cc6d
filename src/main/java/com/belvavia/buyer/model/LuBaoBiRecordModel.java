/*
 * Holds an int total, an int used count and a list of LuBaoBiRecordModel_item records, each read
 * back through a getter.
 */
package com.belvavia.buyer.model;

import java.util.ArrayList;
import java.util.List;

public class LuBaoBiRecordModel {

    private int amountTotal;
    private int used;
    private List<LuBaoBiRecordModel_item> records;


    public void setAmountTotal(int amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public void setRecords(List<LuBaoBiRecordModel_item> records) {
        this.records = records;
    }

    public int getAmountTotal() {
        return amountTotal;
    }

    public int getUsed() {
        return used;
    }

    public List<LuBaoBiRecordModel_item> getRecords() {
        // A null list yields a new empty ArrayList that is not stored, so items added to it are
        // lost and each such call returns a different list.
        return records == null ? new ArrayList<LuBaoBiRecordModel_item>() : records;
    }
}
