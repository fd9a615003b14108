package com.caltevan.lib.bean;

/**
 * One day cell of the calendar. BaseCalendarUtil fills it (date, week 1..7 from Monday, marks,
 * selection); the calendar adapters draw it. Padding cells have day -1 and no date.
 */
public class CalendarDay {
    private int day;
    private String date;
    private int week;
    private boolean choice;
    private boolean disabled;
    /** The day's mark ("休" on holidays). */
    private boolean holiday;
    /** The mark text shown under the day. */
    private String festival;
    private String tip;
    private int priceType;
    private String price;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setSelected(boolean selected) {
        this.choice = selected;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void disable() {
        this.disabled = true;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public void setMarked(boolean marked) {
        this.holiday = marked;
    }

    public String getFestival() {
        return festival;
    }

    public void setMarkText(String markText) {
        this.festival = markText;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getPrice() {
        return price;
    }
}
