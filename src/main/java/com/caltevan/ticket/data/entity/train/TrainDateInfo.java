/*
 * Models one selectable day in a train date list: year, 1-based month and day of month, plus flags
 * for today, tomorrow, holiday, enabled and selected, and the labels shown with the day. Callers
 * fill it through setters. The string getters derive "yyyy-MM-dd", "MM-dd" and "MMdd" forms from
 * the three numbers, and the label getters choose between a rest marker and a weekday text. Two
 * instances are equal when their year, month and day match, whatever their flags.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TrainDateInfo implements Parcelable {

    public static final Parcelable.Creator<TrainDateInfo>CREATOR=new Parcelable.Creator<TrainDateInfo>() {
        @Override
        public TrainDateInfo createFromParcel(Parcel source) {
            return new TrainDateInfo(source);
        }

        @Override
        public TrainDateInfo[] newArray(int size) {
            return new TrainDateInfo[size];
        }
    };

    private String dateFull;

    private int date;

    private int month;

    private int year;

    private boolean isToday;

    private boolean isTomnrron;

    private boolean isHoliday;

    private String restDay;

    private String week;

    private String weekAlias;

    private boolean isClick;

    private boolean isChecked;

    /**
     * Builds a separate instance carrying the date numbers, dateFull, restDay, weekAlias and all
     * five flags, so toggling selection on the copy leaves the original untouched.
     */
    public final TrainDateInfo copy() {
        TrainDateInfo info=new TrainDateInfo();
        info.isChecked=isChecked;
        info.isClick=isClick;
        info.date=date;
        info.dateFull=dateFull;
        info.isHoliday=isHoliday;
        info.month=month;
        info.restDay=restDay;
        info.year=year;
        info.weekAlias=weekAlias;
        info.isTomnrron=isTomnrron;
        info.isToday=isToday;
        return info;
    }

    /**
     * Calendar months count from 0, hence month-1. The calendar starts from the current moment and
     * only year, month and day are replaced. The default lenient calendar rolls out-of-range
     * values over; for example, month 13 becomes January of the next year.
     */
    public final String getDateString() {
        Calendar calendar=Calendar.getInstance();
        calendar.set(year,month-1,date);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Returns "" unless both month and day are positive. Example: month 3 and day 7 give "03",
     * then "0", then "7", so the result is "0307"; month 11 and day 25 give "1125". No separator
     * is inserted.
     */
    public final String getMonthDay() {
        String result="";
        if(month>0&&date>0){
            // 月、日不足两位时补零
            String monthText=(month<10?"0":"")+month+"";
            result=(date<10?monthText+"0":monthText)+date+"";
        }

        return result;
    }

    public TrainDateInfo() {
        super();
    }

    /**
     * Booleans travel as single bytes and are read as true when non-zero; the order must match
     * writeToParcel exactly.
     */
    public TrainDateInfo(Parcel source) {
        super();
        dateFull=source.readString();
        date=source.readInt();
        month=source.readInt();
        year=source.readInt();
        isToday=source.readByte()!=0;
        isTomnrron=source.readByte()!=0;
        isHoliday=source.readByte()!=0;
        restDay=source.readString();
        week=source.readString();
        weekAlias=source.readString();
        isClick=source.readByte()!=0;
        isChecked=source.readByte()!=0;
    }

    /**
     * yyyy-MM-dd (the grab choice sends the chosen dates so); the day of month is getDay().
     */
    public final String getDate() {
        return getDateString();
    }

    public final String getDateFull() {
        return dateFull;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares only the three date numbers, so a copy with different flags still counts as equal;
     * List.contains and indexOf therefore match a day by date alone.
     */
    @Override
    public final boolean equals(Object obj) {
        TrainDateInfo temp=(TrainDateInfo)obj;
        return date==temp.date
                &&month==temp.month
                &&year==temp.year;
    }

    public final int getMonth() {
        return month;
    }

    public final String getRestDay() {
        return restDay;
    }

    public final int getYear() {
        return year;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final boolean isClick() {
        return isClick;
    }

    public final boolean isHoliday() {
        return isHoliday;
    }

    public final boolean isToday() {
        return isToday;
    }

    public final void setChecked(boolean checked) {
        isChecked=checked;
    }

    public final void setClick(boolean click) {
        isClick=click;
    }

    public final void setDate(int date) {
        this.date=date;
    }

    public final void setDateFull(String dateFull) {
        this.dateFull=dateFull;
    }

    public final void markHoliday() {
        isHoliday=true;
    }

    public final void setMonth(int month) {
        this.month=month;
    }

    public final void setRestDay(String restDay) {
        this.restDay=restDay;
    }

    public final void markToday() {
        isToday=true;
    }

    public final void markTomorrow() {
        isTomnrron=true;
    }

    public final void setWeek(String week) {
        this.week=week;
    }

    public final void setYear(int year) {
        this.year=year;
    }

    /**
     * Each boolean is written as a 1 or 0 byte, in the order the Parcel constructor reads.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateFull);
        dest.writeInt(date);
        dest.writeInt(month);
        dest.writeInt(year);
        dest.writeByte((byte)(isToday?1:0));
        dest.writeByte((byte)(isTomnrron?1:0));
        dest.writeByte((byte)(isHoliday?1:0));
        dest.writeString(restDay);
        dest.writeString(week);
        dest.writeString(weekAlias);
        dest.writeByte((byte)(isClick?1:0));
        dest.writeByte((byte)(isChecked?1:0));
    }

    public final int getDay() {
        return date;
    }

    public final void setToday(boolean today) {
        this.isToday = today;
    }

    public final void setTomnrron(boolean tomnrron) {
        this.isTomnrron = tomnrron;
    }

    public final void setHoliday(boolean holiday) {
        this.isHoliday = holiday;
    }

    public final void setWeekAlias(String weekAlias) {
        this.weekAlias = weekAlias;
    }

    /**
     * Writes the same field as setDate; getDay and getMonthDay read it back.
     */
    public final void setDay(int day) {
        this.date = day;
    }

    /**
     * isSelected and isEnable return the same fields as isChecked and isClick.
     */
    public final boolean isSelected() {
        return isChecked;
    }

    public final boolean isEnable() {
        return isClick;
    }

    /**
     * 节假日显示"休"等标记，其余显示星期
     */
    public final boolean isShowRest() {
        return isHoliday && restDay != null && !restDay.isEmpty();
    }

    public final String getRestText() {
        return restDay;
    }

    /**
     * Prefers a non-empty weekAlias and otherwise returns week, which may be null.
     */
    public final String getDescText() {
        return weekAlias != null && !weekAlias.isEmpty() ? weekAlias : week;
    }

    /**
     * MM-dd 形式的日期
     */
    public final String getDisplayDate() {
        // Drops the first five characters of getDateString, the "yyyy-" part for a four-digit
        // year, leaving MM-dd.
        return getDateString().substring(5);
    }

    /**
     * yyyy-MM-dd 与星期
     */
    public final String getShowText() {
        // Appends getDescText after a space, or nothing after the space when it is null.
        return getDateString() + " " + (getDescText() == null ? "" : getDescText());
    }
}
