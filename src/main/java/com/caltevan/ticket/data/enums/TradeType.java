/*
 * Maps two-digit trade codes, which Gson reads through @SerializedName, to enum constants. Each
 * constant carries the same code, a category key and a Chinese display label, which callers read
 * through getType, getName and getValue.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum TradeType {
    @SerializedName("00")
    GROUP("00","GROUP","组合订单"),
    @SerializedName("01")
    SHUTTLEORDER("01","SHUTTLE","接送站服务"),
    @SerializedName("02")
    AUTOORDER("02","TRAVEL","拼团游"),
    @SerializedName("03")
    TRAVELTICKET("03","TRAVEL","景区门票"),
    @SerializedName("04")
    TRAVELSTATION("04","TRAVEL","景区直通车"),
    @SerializedName("05")
    TRAVELTRIP("05","TRAVEL","拼团游"),
    @SerializedName("06")
    CUSTOMIZED("06","CUSTOMIZED","定制出行"),
    @SerializedName("07")
    TICKET("07","TICKET","汽车票"),
    @SerializedName("08")
    SCHEDULE("08","SCHEDULE","班次调度"),
    @SerializedName("09")
    INSURANCE("09","INSURANCE","保险"),
    @SerializedName("10")
    CAR("10","CAR","用车"),
    @SerializedName("11")
    CAR_SHUTTLE("11","CAR_SHUTTLE","接送"),
    @SerializedName("12")
    TRAIN("12","TRAIN","火车票"),
    @SerializedName("13")
    CARBUS("13","CARBUS","通勤车"),
    @SerializedName("14")
    CARHIRE("14","CARHIRE","城际包车"),
    @SerializedName("15")
    COMMON("15","COMMON","公共"),
    @SerializedName("16")
    CARCHARTER("16","CARCHARTER","包车服务"),
    @SerializedName("17")
    CARTRAVEL("17","CARTRAVEL","旅游出行");

    String type;
    /**
     * This category key is not unique: AUTOORDER, TRAVELTICKET, TRAVELSTATION and TRAVELTRIP all
     * hold "TRAVEL". getName returns this field, not the built-in name(), so
     * SHUTTLEORDER.getName() gives "SHUTTLE" while name() gives "SHUTTLEORDER".
     */
    String name;
    String value;

    TradeType(String type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }


}
