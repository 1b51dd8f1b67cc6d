/*
 * Holds one vehicle model record as received, with string identifiers and three untyped Object
 * fields. It has only accessors and does no conversion of its own.
 */
package com.belvavia.buyer.model;

public class RespModel {


    /**
     * fld_trimid : 23073
     * fld_trim : 1.2机车版
     * fld_ccsj : 120601
     * transmission : 手动
     * displacement : 1.2
     * fld_makeid : 706
     * serialid : 2770
     * modelid : 23073
     * yxp_status : 1
     */

    private String year;
    /**
     * Identifiers are Strings even though the sample shows numbers such as 23073. Compare them
     * with equals or parse them first.
     */
    private String fld_trimid;
    private String fld_trim;
    private String fld_ccsj;
    /**
     * Typed as Object so any value the parser supplies fits. Check the type with instanceof before
     * casting.
     */
    private Object transmission;
    private Object displacement;
    private String fld_makeid;
    private String serialid;
    /**
     * Object, unlike the String ids around it. A String "23073" never equals an Integer 23073, so
     * check the runtime type first.
     */
    private Object modelid;
    private String yxp_status;

    /**
     * year is not in the sample and stays null unless setYear runs.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setFld_trimid(String fld_trimid) {
        this.fld_trimid = fld_trimid;
    }

    public void setFld_trim(String fld_trim) {
        this.fld_trim = fld_trim;
    }

    public void setFld_ccsj(String fld_ccsj) {
        this.fld_ccsj = fld_ccsj;
    }

    public void setTransmission(Object transmission) {
        this.transmission = transmission;
    }

    public void setDisplacement(Object displacement) {
        this.displacement = displacement;
    }

    public void setFld_makeid(String fld_makeid) {
        this.fld_makeid = fld_makeid;
    }

    public void setSerialid(String serialid) {
        this.serialid = serialid;
    }

    public void setModelid(Object modelid) {
        this.modelid = modelid;
    }

    public void setYxp_status(String yxp_status) {
        this.yxp_status = yxp_status;
    }

    public String getFld_trimid() {
        return fld_trimid;
    }

    public String getFld_trim() {
        return fld_trim;
    }

    public String getFld_ccsj() {
        return fld_ccsj;
    }

    public Object getTransmission() {
        return transmission;
    }

    public Object getDisplacement() {
        return displacement;
    }

    public String getFld_makeid() {
        return fld_makeid;
    }

    public String getSerialid() {
        return serialid;
    }

    public Object getModelid() {
        return modelid;
    }

    public String getYxp_status() {
        return yxp_status;
    }
}
