/*
 * Data holder for one row of the valuation series list: the series id, its display name and the
 * group name it is listed under.
 */
package com.belvavia.buyer.model;

/**
 * A series of the valuation series list. modelname is the name of its group.
 */
public class RespSerial {

    /**
     * Lower-case field names are the keys a name-based parser reads.
     */
    private String serialid;
    private String serialname;
    private String modelname;

    public String getSerialid() {
        return serialid;
    }

    public void setSerialid(String serialid) {
        this.serialid = serialid;
    }

    public String getSerialname() {
        return serialname;
    }

    public void setSerialname(String serialname) {
        this.serialname = serialname;
    }

    public String getModelname() {
        return modelname;
    }

    public void setModelname(String modelname) {
        this.modelname = modelname;
    }
}
