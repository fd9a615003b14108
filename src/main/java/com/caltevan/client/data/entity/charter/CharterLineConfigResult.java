/*
 * Carries a route charter's product number, its dates, the current date and time, a pickup window
 * given as hour and minute ints, and its service area. Every value is stored as given; no method
 * parses the date strings or compares the window with the current time.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 线路包车的可售日期、上车时段及服务范围 */
public class CharterLineConfigResult implements java.io.Serializable {
    private String productNo;
    private String startDate;
    private String currentDate;
    private String currentTime;
    /**
     * The window bounds are four separate ints that default to 0. Nothing checks their ranges or
     * that the start comes before the end, so in an unset config all four read 0.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    /**
     * Null until set.
     */
    private CharterServiceArea serviceArea;

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public CharterServiceArea getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(CharterServiceArea serviceArea) {
        this.serviceArea = serviceArea;
    }
}
