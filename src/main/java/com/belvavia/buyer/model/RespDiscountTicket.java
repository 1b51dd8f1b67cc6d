/*
 * Holds one discount ticket: id, name, days until overdue as text, usage directions, a state code,
 * an int amount and a checked flag. It implements Serializable, and every field passes through
 * plain accessors unchanged.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;

public class RespDiscountTicket implements Serializable{
    private int ticketId;
    private String ticketName;
    /**
     * Kept as a String, so any day arithmetic needs parsing by the caller first.
     */
    private String overdueDays;
    private String useDirections;
    // 0 未使用 1 已过期
    private int ticketState;
    /**
     * Boolean with accessors isChecked() and setChecked(), so bean tools see the property as
     * checked. It is false on a new instance and is not derived from ticketState.
     */
    private boolean isChecked;
    /**
     * An int, so a fractional amount cannot be held here.
     */
    private int amount;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(String overdueDays) {
        this.overdueDays = overdueDays;
    }

    public String getUseDirections() {
        return useDirections;
    }

    public void setUseDirections(String useDirections) {
        this.useDirections = useDirections;
    }

    /**
     * Returns the raw code; only 0 and 1 are described, and other ints pass through.
     */
    public int getTicketState() {
        return ticketState;
    }

    public void setTicketState(int ticketState) {
        this.ticketState = ticketState;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
