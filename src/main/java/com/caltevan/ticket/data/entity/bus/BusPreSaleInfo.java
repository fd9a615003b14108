/*
 * Description of a pre-sale bus schedule: departure time, station sale time, ticket price, markup
 * amount, markup rate, markup, maximum price and a departure time float. Some amounts arrive as
 * Strings (ticketPrice, floatRate) and others as doubles, so callers parse the string ones
 * themselves.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 预售班次的说明（preSaleSchDesc）
 */
public class BusPreSaleInfo {
    /** 发车时间 yyyy-MM-dd HH:mm */
    private String departTime;
    /** 车站开售时间 */
    private String saleTime;
    /** 最高票价 */
    private String ticketPrice;
    /** 溢价金额 */
    private double floatAmount;
    /** 溢价比例（小数） */
    private String floatRate;
    /** 溢价 */
    private double overPrice;
    /** 最高票价 */
    private double maxPrice;
    /** 发车时间浮动（分钟） */
    private double timeFloat;

    public BusPreSaleInfo() {
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    /**
     * A string, unlike the double maxPrice, so callers parse it before using it as a number.
     */
    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public double getFloatAmount() {
        return floatAmount;
    }

    public void setFloatAmount(double floatAmount) {
        this.floatAmount = floatAmount;
    }

    /**
     * A fraction held as text, for example "0.1" for ten percent. It must be parsed, unlike
     * floatAmount, which is already numeric.
     */
    public String getFloatRate() {
        return floatRate;
    }

    public void setFloatRate(String floatRate) {
        this.floatRate = floatRate;
    }

    public double getOverPrice() {
        return overPrice;
    }

    public void setOverPrice(double overPrice) {
        this.overPrice = overPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * Minutes, as a double, so fractional values are possible.
     */
    public double getTimeFloat() {
        return timeFloat;
    }

    public void setTimeFloat(double timeFloat) {
        this.timeFloat = timeFloat;
    }
}
