/*
 * Trade categories covering tickets, trains and several car services; for each constant the JSON
 * name, the tradeType string and name() are the same text, so getTradeType can be sent wherever
 * the serialized form is expected.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum MainIconTradeType {

    @SerializedName("TICKET")
    TICKET("TICKET"),

    @SerializedName("TRAIN")
    TRAIN("TRAIN"),

    @SerializedName("CAR_INTERCITY")
    CAR_INTERCITY("CAR_INTERCITY"),

    @SerializedName("CAR_ROUTE")
    CAR_ROUTE("CAR_ROUTE"),

    @SerializedName("CAR_SHUTTLE")
    CAR_SHUTTLE("CAR_SHUTTLE"),

    @SerializedName("CAR_HIRE")
    CAR_HIRE("CAR_HIRE"),

    @SerializedName("CAR_BUS")
    CAR_BUS("CAR_BUS"),

    @SerializedName("CAR_CHARTER")
    CAR_CHARTER("CAR_CHARTER"),

    @SerializedName("CAR_TRAVEL")
    CAR_TRAVEL("CAR_TRAVEL");

    private String tradeType;
    MainIconTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeType() {
        return tradeType;
    }
}
