/*
 * Holds one calendar month as plain fields for the calendar code to fill and read; it computes
 * nothing, so keeping yearMonth, startDay and endDay in step with year and month is up to the
 * caller.
 */
package com.caltevan.lib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One month of the calendar: year, month (1-based), "yyyy-MM", the first selectable day, the
 * exclusive end day and the selectable days.
 */
public class CalendarMonth {
    private int year;
    private int month;
    private String yearMonth;
    private int startDay;
    private int endDay;
    /**
     * Starts as an empty list, so getDateList returns a list even before setDayList is called.
     */
    private List<CalendarDay> dateList = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public List<CalendarDay> getDateList() {
        return dateList;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to it show through getDateList;
     * passing null makes getDateList return null.
     */
    public void setDayList(List<CalendarDay> dayList) {
        this.dateList = dayList;
    }
}
