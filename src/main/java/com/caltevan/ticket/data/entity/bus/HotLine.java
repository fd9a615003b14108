/*
 * Describes one popular route. Departure and arrival each carry a number, a name and a point-type
 * string, and the route also has a lowest price and a rise marker. The point types refer to
 * BusCityType but are stored as raw strings, so any value is accepted. The bean has no derived
 * getters: every value comes back exactly as it was set.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 热门线路
 */
public class HotLine {
    /** 出发城市（车站）编号 */
    private String startCityNo;
    /** 出发城市（车站）名称 */
    private String startCityName;
    /** 出发点位类型，见 BusCityType */
    private String startCityType;
    /** 到达城市（车站）编号 */
    private String endCityNo;
    /** 到达城市（车站）名称 */
    private String endCityName;
    /** 到达点位类型，见 BusCityType */
    private String endCityType;
    /** 最低票价 */
    private String price;
    /** 热度上升标记，空为不显示 */
    private String rise;

    public HotLine() {
    }

    public String getStartCityNo() {
        return startCityNo;
    }

    public void setStartCityNo(String startCityNo) {
        this.startCityNo = startCityNo;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    /**
     * Returns the raw type string, and comparing it against BusCityType is left to the caller.
     */
    public String getStartCityType() {
        return startCityType;
    }

    public void setStartCityType(String startCityType) {
        this.startCityType = startCityType;
    }

    public String getEndCityNo() {
        return endCityNo;
    }

    public void setEndCityNo(String endCityNo) {
        this.endCityNo = endCityNo;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    /**
     * Uses the same raw-string convention as the departure type, and the two can hold different
     * types.
     */
    public String getEndCityType() {
        return endCityType;
    }

    public void setEndCityType(String endCityType) {
        this.endCityType = endCityType;
    }

    /**
     * The price is plain text without a currency sign; PriceSpanFactory.create accepts such a
     * string and adds a smaller "¥" in front.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRise() {
        return rise;
    }

    public void setRise(String rise) {
        this.rise = rise;
    }
}
