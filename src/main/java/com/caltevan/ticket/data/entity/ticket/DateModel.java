/*
 * Represents one calendar day for a date picker: the year, month and day, display labels, and
 * flags for today, tomorrow, holiday, clickable and checked. getText and getFullText format the
 * month and day in two styles, and getDateString passes year, month and date to DateUtil. equals
 * treats two models as the same day when year, month and date match, whatever their flags. The
 * object can be copied with clone or passed between Android components as a Parcelable, whose
 * writes and reads follow one fixed order.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.util.DateUtil;

public class DateModel implements Parcelable {
    private String week;        // 个性星期比如今天:今天/周期
    private String dateFull;        //yyyy-MM-dd
    /**
     * Holds the day of the month. month and year are stored as separate ints, and nothing here
     * checks their ranges.
     */
    private int date;       //日期
    private int month;      //月份
    private int year;       //年份
    private boolean isToday;        //是否今天
    private boolean isTomnrron;     //是否明天
    private boolean isHoliday;      //是否节假日
    private String  restDay;        //几天后
    private String  weekAlias;        //第几天,周期比如周一或者第一天
    private boolean isClick;        //当前日期按钮是否可以点击
    private boolean isChecked;      //当前日期是否选中

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getWeekAlias() {
        return weekAlias;
    }

    public void setWeekAlias(String weekAlias) {
        this.weekAlias = weekAlias;
    }

    public void setClick(boolean click) {
        isClick = click;
    }


    public boolean isClick() {
        return isClick;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeek() {
        return week;
    }

    public void setDateFull(String dateFull) {
        this.dateFull = dateFull;
    }

    public String getDateFull() {
        return dateFull;
    }

    public String getRestDay() {
        return restDay;
    }

    public void setRestDay(String restDay) {
        this.restDay = restDay;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getDate() {
        return date;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setTomnrron(boolean tomnrron) {
        isTomnrron = tomnrron;
    }

    public void setHoliday(boolean holiday) {
        isHoliday = holiday;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isTomnrron() {
        return isTomnrron;
    }

    public boolean isHoliday() {
        return isHoliday;
    }

    public String getText() {
        // Adds no padding, so month 3 and date 5 give "3月5日".
        return month + "月" + date + "日";
    }

    /**
     * Pads the month and the day to two digits, so month 3 and date 5 give "03月05日", while month
     * 12 and date 25 give "12月25日".
     */
    public String getFullText() {
        String fullText = "";
        fullText += month < 10 ? "0" + month : month + "";
        fullText += "月";
        fullText += this.date < 10 ? "0" + this.date : this.date + "";
        fullText += "日";
        return fullText;
    }


    public String getDateString() {
        // Passes the three ints to DateUtil.getDateString as they are, so the format of the result
        // depends on that helper.
        return DateUtil.getDateString(year, month, date);
    }

    @Override
    public DateModel clone() {
        // Builds the copy field by field through setters. Adding a field means adding a line here
        // too.
        DateModel dateModel = new DateModel();
        dateModel.setChecked(isChecked);
        dateModel.setClick(isClick);
        dateModel.setDate(this.getDate());
        dateModel.setDateFull(this.getDateFull());
        dateModel.setHoliday(isHoliday);
        dateModel.setMonth(this.getMonth());
        dateModel.setRestDay(this.getRestDay());
        dateModel.setYear(this.getYear());
        dateModel.setWeekAlias(this.getWeekAlias());
        dateModel.setTomnrron(isTomnrron);
        dateModel.setToday(isToday);
        return dateModel;
    }

    @Override
    public boolean equals(Object obj) {
        // Casts without an instanceof check and compares only date, month and year. Two models for
        // the same day are therefore equal even when their checked or clickable flags differ.
        DateModel model = (DateModel) obj;
        return this.date == model.date
                && this.month == model.month
                && this.year == model.year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in DateModel(Parcel).
        dest.writeString(this.dateFull);
        dest.writeInt(this.date);
        dest.writeInt(this.month);
        dest.writeInt(this.year);
        // Each boolean is sent as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isToday ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTomnrron ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHoliday ? (byte) 1 : (byte) 0);
        dest.writeString(this.restDay);
        dest.writeString(this.week);
        dest.writeString(this.weekAlias);
        dest.writeByte(this.isClick ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public DateModel() {
    }

    protected DateModel(Parcel in) {
        this.dateFull = in.readString();
        this.date = in.readInt();
        this.month = in.readInt();
        this.year = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.isToday = in.readByte() != 0;
        this.isTomnrron = in.readByte() != 0;
        this.isHoliday = in.readByte() != 0;
        this.restDay = in.readString();
        this.week = in.readString();
        this.weekAlias = in.readString();
        this.isClick = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DateModel> CREATOR = new Parcelable.Creator<DateModel>() {
        @Override
        public DateModel createFromParcel(Parcel source) {
            return new DateModel(source);
        }

        @Override
        public DateModel[] newArray(int size) {
            return new DateModel[size];
        }
    };
}
