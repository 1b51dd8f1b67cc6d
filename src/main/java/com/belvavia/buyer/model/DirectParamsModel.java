/*
 * Pairs a command string with its DirectParamsInfoModel data. The setter stores any command text
 * unchecked, and data may stay null.
 */
package com.belvavia.buyer.model;

/**
 * A frame to the direct-auction socket: the command (Login, Heart, Quit) and its data.
 */
public class DirectParamsModel {

    private String command;
    private DirectParamsInfoModel data;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public DirectParamsInfoModel getData() {
        return data;
    }

    public void setData(DirectParamsInfoModel data) {
        this.data = data;
    }
}
