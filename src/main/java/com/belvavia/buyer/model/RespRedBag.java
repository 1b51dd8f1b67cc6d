/*
 * Describes one ticket or red-bag entry: ids, names, a validity text, a plate, a state, an amount
 * and two type codes, with plain accessors and no logic.
 */
package com.belvavia.buyer.model;

public class RespRedBag {

    /**
     * ticketId : 1001
     * ticketName : 免费选车券
     * roundName : 第36期
     * order : 1002
     * validTime : 2017-09-15 - 2017-09-22
     * ticketState : 2
     * amount : 10000
     * type : 1
     */

    private int ticketId;
    private String ticketName;
    private String roundName;
    /**
     * Only an int value here. The class does not sort by it.
     */
    private int order;
    /**
     * A date range kept as one display string, as in the sample, so the start and end are not
     * available separately.
     */
    private String validTime;
    private String licensePlate;
    private int ticketState;
    /**
     * An int, as in the sample value 10000. It defaults to 0 when unset.
     */
    private int amount;
    private int type;
    /**
     * Separate from type. Both default to 0, which is not one of the codes listed here.
     */
    private int ticketType;//重载的票据类型 1：代驾券 2：保养券

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setTicketState(int ticketState) {
        this.ticketState = ticketState;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTicketId() {
        return ticketId;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getRoundName() {
        return roundName;
    }

    public int getOrder() {
        return order;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public int getTicketState() {
        return ticketState;
    }

    public int getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }
}
