/*
 * Converts between date strings, epoch milliseconds and Calendar fields, and builds the day, hour
 * and minute pick lists and the Chinese labels (today, tomorrow, weekday, 时, 分) used for booking
 * and payment screens. Each parse and format call creates its own SimpleDateFormat in the default
 * time zone and locale, so no formatter state is shared between calls. Parse failures are caught
 * and replaced by a fallback: 0 millis, the input unchanged, or an empty string. getLastTime
 * computes the earliest bookable [isNext, hour, minute]; getMaxDate, getHourList and getMinuteList
 * each call it again and read one slot, so each call sees the clock as it is at that moment.
 */
package com.caltevan.ticket.util;

import com.caltevan.ticket.data.entity.shuttle.DateBean;
import com.caltevan.ticket.data.entity.ticket.DateModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 日期转换工具类
 */

public class DateUtil {

    /**
     * Default pattern for the one-argument parse and format overloads and for getDateWeek.
     */
    private static String dateType = "yyyy-MM-dd HH:mm:ss";

    /**
     * Returns the seconds from oldDate to newDate, clamped to the range 0 to 1800. Example:
     * 10:00:00 to 10:05:30 gives 330, a gap of 40 minutes gives 1800, and a negative gap gives 0.
     * An unparsable string counts as 0 millis, so it skews the difference.
     */
    public static long getSectionTime(String newDate, String oldDate){

        long subTime = 0;

        subTime = getDateTime(newDate) - getDateTime(oldDate);

        if(subTime < 0){
            return 0;
        }

        // The cap is compared in milliseconds but returned in seconds (30*60).
        long halfTime = 30*60*1000;

        if(subTime > halfTime)
            return 30*60;
        else
            return subTime / 1000;
    }

    /**
     * 时间戳转成日期字符串
     * yyyy-MM-dd HH:mm:ss 格式
     * @param timeLong
     * @return
     */
    public static String getDateTimeString(long timeLong){
        return getDateTimeString(timeLong, dateType);
    }

    /**
     * 时间戳转成日期字符串
     * 参数格式化类型
     * @param timeLong
     * @return
     */
    public static String getDateTimeString(long timeLong, String type){
        // Uses a new formatter on every call, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        return sdf.format(new Date(timeLong));
    }

    /**
     * 日期字符串转化时间戳
     * yyyy-MM-dd HH:mm:ss 格式
     * @param dateString
     * @return
     */
    public static long getDateTime(String dateString){
        return getDateTime(dateString, dateType);
    }

    /**
     * 日期字符串转化时间戳
     * @param dateString
     * @param type
     * @return
     */
    public static long getDateTime(String dateString, String type){
        // On a parse error the stack trace is printed and 0 is returned, so 0 also stands for
        // failure.
        Calendar cal = Calendar.getInstance();
        long millis = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(type);
            cal.setTime(sdf.parse(dateString));
            millis = cal.getTimeInMillis();
        }catch (Exception e){
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 日期格式转换
     * @param dateTime
     * @param outType 转换后格式
     * @return
     */
    public static String getDateTime(String dateTime, String inputType, String outType){
        // If inputType does not parse the string, the input is returned unchanged rather than
        // empty.
        String result = dateTime;
        SimpleDateFormat oldFormat = new SimpleDateFormat(inputType);
        try {
            Date date = oldFormat.parse(dateTime);
            if(date != null)
                result = getDateTimeString(date.getTime(), outType);
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 根据日期 判断星期几
     * @param dateString
     * @return
     */
    public static String getDateWeek(String dateString){
        // Labels a full timestamp as "MM-dd" followed by 今天, 明天 or the weekday, choosing the label
        // from the day offset given by getSectionDay. Example: a target two days ahead that falls
        // on a Friday gives "MM-dd 周五".
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateType);
        Date date = null;
        try {
            date = dateFormat.parse(dateString);
            if(date != null){
                int day = DateUtil.getSectionDay(date);
                if(day == 0){
                    return DateUtil.getDateTimeString(date.getTime(), "MM-dd") + " 今天";
                }else if(day == 1){
                    return DateUtil.getDateTimeString(date.getTime(), "MM-dd") + " 明天";
                }else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                    return DateUtil.getDateTimeString(date.getTime(), "MM-dd") + " " + getWeek(dayOfWeek);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached only when an exception was caught: "" if parsing failed, or "HH:mm" if parsing
        // succeeded but labelling threw.
        return date == null ? "" : DateUtil.getDateTimeString(date.getTime(), "HH:mm");
    }

    /**
     * 获取相差的天数
     * @param date
     * @return
     */
    public static int getSectionDay(Date date){
        // Returns the calendar days from today to the target, in the default time zone, also
        // across a year's end. Example: Dec 31 to Jan 2 gives 2.
        return com.caltevan.lib.util.DateUtil.getSectionDay(date);
    }

    /**
     * 比较相差天数
     * @param startModel
     * @param endModel
     * @return
     */
    public static int getSectionDate(DateModel startModel, DateModel endModel){
        // DateModel months are 1-based and Calendar.MONTH is 0-based. The same Calendar is reused
        // and the millisecond difference is rounded to whole days. Example: Mar 1 to Mar 3 gives 2.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,startModel.getYear());
        calendar.set(Calendar.MONTH,startModel.getMonth()-1);
        calendar.set(Calendar.DATE,startModel.getDate());
        long startDay = calendar.getTimeInMillis();
        calendar.set(Calendar.YEAR,endModel.getYear());
        calendar.set(Calendar.MONTH,endModel.getMonth()-1);
        calendar.set(Calendar.DATE,endModel.getDate());
        long endDay = calendar.getTimeInMillis();
        // Hour, minute and second keep the current time for both ends, so they cancel out.
        // Rounding then absorbs a daylight-saving hour, e.g. 23 hours gives 1 day.
        return (int) Math.round((endDay - startDay) / (24 * 60 * 60 * 1000.0));
    }

    /**
     * 比较时间差
     * @param dateString
     * @return
     */
    public static  long getSectionDate(String dateString){
        // Absolute gap to now, so past and future times give the same result. An unparsable string
        // parses as 0 and gives roughly the current epoch millis.
        return Math.abs(getDateTime(dateString) - System.currentTimeMillis());
    }

    /**
     * 处理返回值时间
     * @param times
     * @return
     */
    public static String getTime(String times) {

        // Turns a minute count into hours and minutes. Example: "135" gives "2时15分" and "45" gives
        // "45分". Empty input gives "0分".
        if(TextUtil.isEmptyString(times))
            return "0分";

        // A non-numeric string throws NumberFormatException, which is not caught.
        int time = Integer.parseInt(times);
        if (time >= 60)
            return time / 60 + "时" + time % 60 + "分";
        else
            return time % 60 + "分";

    }

    /**
     * 获取服务器返回的时间格式
     * @param years
     * @param mouth
     * @param day
     * @return
     */
    public static String getDateString(int years,int mouth, int day){

        // Builds "yyyy-MM-dd" with the month and day zero-padded. The month is taken as 1-based,
        // e.g. month 3 and day 7 give "Y-03-07".
        String dateString = years + "-";
        if(mouth < 10)
            dateString += ("0" + mouth + "-");
        else
            dateString += (mouth + "-");

        if(day < 10)
            dateString += ("0" + day);
        else
            dateString += day;
        return dateString;
    }

    /**
     * Builds the payment countdown text from a count of seconds, with the number inside an HTML
     * font tag. The minute part is left out below 60 seconds. Example: 125 gives "2分5秒" and 45
     * gives "45秒".
     */
    public static String getText(int time) {
        int minute = time / 60;
        String s = (minute > 0 ? "请在 <font color=\"#ffcc9e\">" + minute + "分"
                : "请在 <font color=\"#ffcc9e\">")
                + time % 60 + "秒</font> 内完成支付，逾期将自动取消订单哦~";
        return s;
    }

    /**
     * 获取月份总天数
     * @param year
     * @param month
     * @return
     */
    public static int getMouthLength(int year, int month) {
        // The month is 1-based. Months 4, 6, 9 and 11, and any out-of-range value, fall through to
        // the default of 30.
        int date = 30;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                date = 31;
                break;
            case 2:
                date = isLeapYear(year) ? 29 : 28;
                break;
            default:
                break;
        }
        return date;
    }

    /**
     * 是否是闰年
     * @param year
     * @return
     */
    private static boolean isLeapYear(int year) {
        // && binds tighter than ||, so a leap year is divisible by 4 but not by 100, or divisible
        // by 400. A year divisible by 100 but not by 400 is not a leap year.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;

    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value to 周一…周日. Any other value gives "".
     */
    private static String getWeek(int week) {
        if (week == Calendar.MONDAY)
            return "周一";
        else if (week == Calendar.TUESDAY)
            return "周二";
        else if (week == Calendar.WEDNESDAY)
            return "周三";
        else if (week == Calendar.THURSDAY)
            return "周四";
        else if (week == Calendar.FRIDAY)
            return "周五";
        else if (week == Calendar.SATURDAY)
            return "周六";
        else if (week == Calendar.SUNDAY)
            return "周日";
        else
            return "";
    }

    /**
     * 获取是星期几
     * @param day
     * @return
     */
    public static String getWeek(String day) {
        // Empty input is returned as is. Longer strings are cut to their first 10 characters, so
        // both "yyyy-MM-dd" and "yyyy-MM-dd HH:mm" work.
        if (TextUtil.isEmptyString(day))
            return day;

        if (day.length() > 10)
            day = day.substring(0, 10);

        String days[] = day.split("-");

        // Fewer than three dash-separated parts gives "". A non-numeric part throws
        // NumberFormatException.
        if (days.length < 3) {
            return "";
        }

        Calendar date = Calendar.getInstance();

        // Calendar months are 0-based, hence the -1. The calendar is lenient, so an out-of-range
        // day rolls into the next month.
        date.set(Integer.parseInt(days[0]), Integer.parseInt(days[1]) - 1,
                Integer.parseInt(days[2]));
        return getWeek(date.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * 获取是星期几及今天和明天
     * @param date
     * @return
     */
    public static String getWeekFromDate(String date) {
        // The input must match "yyyy-MM-dd HH:mm", else the answer is empty. Tomorrow is tested
        // before today. The weekday is appended with no separator.
        String londonDate="";
        String newLondonDate="";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date objDate = null;
        try {
            objDate = dateFormat.parse(date);
            if(objDate != null){
                // Keeps two forms of the date: a "yyyy-MM-dd" key to compare against today and
                // tomorrow, and "MM月dd日" for display.
                londonDate = DateUtil.getDateTimeString(objDate.getTime(), "yyyy-MM-dd");
                newLondonDate = DateUtil.getDateTimeString(objDate.getTime(), "MM月dd日");
            }
        }catch (Exception e){
            e.printStackTrace();
            newLondonDate = "";
        }

        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = simpleDateFormat.format(now);

        // Tomorrow is now plus one calendar day, formatted in the same pattern as the key so the
        // two strings can be compared.
        Date tomorrow = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(tomorrow);
        calendar.add(Calendar.DATE, 1);
        tomorrow = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (sdf.format(tomorrow).equals(londonDate)) {
            return newLondonDate + "  明天";
        } else if (nowDate.equals(londonDate)) {
            return newLondonDate + "  今天";
        } else if (objDate == null) {
            return newLondonDate;
        } else {
            calendar.setTime(objDate);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            return newLondonDate + getWeek(dayOfWeek);
        }
    }

    /**
     * 获取可定票日期
     * @param days
     * @param startTimes
     * @param endTimes
     * @param offsetTime
     * @return
     */
    public static List<DateBean> getMaxDate(String days,String[] startTimes,String[] endTimes,String offsetTime){
        // Builds selectDays consecutive days starting today. Days 0 and 1 are named 今天 and 明天,
        // later days "MM月dd日", and each value is "yyyy-MM-dd". When getLastTime reports isNext
        // equal to 1, today's entry is built but skipped, leaving selectDays-1 entries.
        int selectDays = Integer.parseInt(days);

        int[] newTime = getLastTime(startTimes,endTimes,offsetTime);

        List<DateBean> dateBeens = new ArrayList<>();
        Calendar lastDate = Calendar.getInstance();
        //获取所有日期
        String [] date = new String[selectDays];
        for (int i = 0; i < selectDays; i++) {
            // Formats the date before advancing the calendar, so index 0 is today.
            date[i] = new SimpleDateFormat("yyyy-MM-dd").format(new Date(lastDate.getTimeInMillis()));
            lastDate.add(Calendar.DATE,1);
            String name;
            if (i == 0) {
                name = "今天";
            }else if(i == 1){
                name = "明天";
            }else {
                // Splitting keeps the zero padding, e.g. "03月07日".
                String[] strings = date[i].split("-");
                name = strings[1] + "月" + strings[2] + "日";
            }
            DateBean dataBean = new DateBean();
            dataBean.setName(name);
            dataBean.setValue(date[i]);

            if((i == 0 && newTime[0] == 1)){
                continue;
            }
            dateBeens.add(dataBean);
        }

        return dateBeens;
    }

    /**
     * 获取最末班时间
     * @param startTimes
     * @param endTimes
     * @param offsetTime
     * @return
     */
    public static int[] getLastTime(String[] startTimes,String[]endTimes,String offsetTime){
        // startTimes and endTimes are [hour, minute] strings for the daily service window, and
        // offsetTime is the lead time in minutes. Returns {isNext, hour, minute}: the earliest
        // bookable slot, with isNext 0 for today and raised when the slot moves to a later day.
        int offset = Integer.parseInt(offsetTime);
        int stH = Integer.parseInt(startTimes[0]);
        int etH = Integer.parseInt(endTimes[0]);
        int sm = Integer.parseInt(startTimes[1]);
        int em = Integer.parseInt(endTimes[1]);
        int sH;
        int sM;
        int isNext;

        Calendar date = Calendar.getInstance();
        sH = date.get(Calendar.HOUR_OF_DAY);
        // Now plus the lead time, with the minute not yet carried into the hour.
        sM = offset + date.get(Calendar.MINUTE);

        // 分钟进位到小时，超过50分钟时直接进到下一个整点
        while (sM >= 60 || sM % 60 > 50) {
            sH++;
            if (sM % 60 > 50) {
                if (sM >= 60)
                    sH++;
                sM = 0;
                break;
            }
            if (sM / 60 <= 1) {
                sM %= 60;
                break;
            }
            sM -= 60;
        }

        // Stays on today only if the hour is before midnight and not past the end hour. Otherwise
        // it moves to the next day at the window's start time.
        if (sH < 24 && sH % 24 <= etH) {
            isNext = 0;
        } else {
            isNext = 1;
            sH = stH;
            sM = sm;
        }

        // Clamps to the window start. Example with start 08:30: a computed 08:10 becomes 08:30,
        // 08:40 stays 08:40, and 06:50 becomes 08:30.
        if (sH <= stH) {

            if (sH == stH) {
               if(sm > sM){
                   sM = sm;
               }
               sm = sM;
            }
            if(stH > sH)
                sH = stH;
            sM = sm;

        }else if(sH >= etH){

            // In the end hour with fewer than 10 minutes left before the end minute, the slot
            // moves to the next day's start and isNext grows by one. Example with end 22:00: a
            // computed 22:00 moves to the next day.
            if(etH > sH || (etH == sH && (em-sM) < 10)){
                sH = stH;
                isNext++;
                sM = sm;
            }else if(em <sM )
                sM = em;
        }

        return new int[]{isNext, sH, sM};
    }


    /**
     * 根据开始时间获取 时间数组
     * @param startTimes
     * @param endTimes
     * @param offsetTime
     * @param isAbleChoose
     * @return
     */
    public static List<DateBean> getHourList(String[] startTimes, String[] endTimes, String offsetTime, boolean isAbleChoose){
        // Lists the hours from the start hour to the end hour inclusive, named "N时" with a
        // two-digit value. Example: 8 to 10 gives 08, 09, 10. With isAbleChoose the start is
        // getLastTime's hour instead.
        int startTime = Integer.parseInt(startTimes[0]);
        if(isAbleChoose){
            startTime = getLastTime(startTimes,endTimes,offsetTime)[1];
        }
        int endTime = Integer.parseInt(endTimes[0]);
        List<DateBean> list = new ArrayList<>();
        for(int i=0;i<24;i++){
            if(i >= startTime && i <= endTime){
                DateBean dateBean = new DateBean();
                dateBean.setName(i + "时");
                String temp = i < 10?"0"+i:""+i;
                dateBean.setValue(temp);
                list.add(dateBean);
            }
        }

        return list;
    }

    /**
     * Lists the minutes 0 to 50 in steps of 10, between startMinute and endMinute inclusive. Only
     * when nowHour is the end hour is the list capped at the end minute; otherwise 60 removes the
     * cap. Example: end 22:30 with nowHour 22 gives 00, 10, 20, 30. With nowDate the floor is
     * getLastTime's minute.
     */
    public static List<DateBean> getMinuteList(String[] startTimes, String[] endTimes, String offsetTime, boolean nowDate, String nowHour){

        int endTime = Integer.parseInt(endTimes[0]);
        int endMinute = Integer.parseInt(nowHour) == endTime?Integer.parseInt(endTimes[1]):60;
        int startMinute = 0;
        if(nowDate)
            startMinute =getLastTime(startTimes,endTimes,offsetTime)[2];
        List<DateBean> list = new ArrayList<>();
        for(int i=0;i<60;i+=10){
            if(i >= startMinute && i <= endMinute){
                DateBean dateBean = new DateBean();
                dateBean.setName(i + "分");
                String temp = i < 10?"0"+i:""+i;
                dateBean.setValue(temp);
                list.add(dateBean);
            }
        }

        return list;
    }

    /**
     * Input must match "yyyy-MM-dd HH:mm". Empty input or a parse failure gives "".
     */
    public static String formatDateSecond(String date, String format){
        return formatDate(date, "yyyy-MM-dd HH:mm", format);
    }

    private static String formatDate(String date, String informat, String outFormat){

        String result = "";
        if(TextUtil.isEmptyString(date))
            return result;
        DateFormat formatter = new SimpleDateFormat(informat);
        Date parsedDate = null;
        try {
            parsedDate = formatter.parse(date);
            // The same variable is reused for the output pattern after parsing.
            formatter = new SimpleDateFormat(outFormat);
            result = formatter.format(parsedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Null gives "". Today and tomorrow are matched only when the year and month equal the current
     * ones, with tomorrow meaning the current day number plus one. Any other date gets a weekday
     * label.
     */
    public static String getWeekFromDate(Calendar dateCalendar){

        if(dateCalendar == null)
            return "";
        int year = dateCalendar.get(Calendar.YEAR);
        int month = dateCalendar.get(Calendar.MONTH);
        int day = dateCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar nowCalendar = Calendar.getInstance();
        int nowYear =  nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH);
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);

        if(nowYear == year && month == nowMonth){
            if(day == nowDay)
                return "今天";
            else if(day == nowDay + 1)
                return "明天";
        }

        // Reuses nowCalendar to read the weekday of the target date; only the year, month and day
        // fields are replaced.
        nowCalendar.set(year,month,day);

        int dayOfWeek = nowCalendar.get(Calendar.DAY_OF_WEEK);
        return getWeek(dayOfWeek);
    }

    /**
     * True when the current "HH:mm" lies within [startTime, endTime] inclusive on the same day.
     * Example with a window of 08:30 to 22:00: 08:29 gives false and 22:00 gives true. If the
     * start hour is later than the end hour, the result is always false.
     */
    public static boolean middleOfTime(String startTime, String endTime){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String nowTime = sdf.format(new Date(System.currentTimeMillis()));
        int[] nowInt = timeToInt(nowTime);
        int[] startInt = timeToInt(startTime);
        int[] endInt = timeToInt(endTime);
        if(nowInt[0] >= startInt[0] && nowInt[0] <= endInt[0]){
            if((nowInt[0] == startInt[0] && nowInt[1] < startInt[1]))
                return false;
            if((nowInt[0] == endInt[0] && nowInt[1] > endInt[1]))
                return false;
            return true;
        }
        return false;
    }

    /**
     * Expects "H:mm". A missing colon throws ArrayIndexOutOfBoundsException and a non-numeric part
     * throws NumberFormatException.
     */
    private static int[] timeToInt(String time){
        String[] parts = time.split(":");
        return new int[]{Integer.parseInt(parts[0]),Integer.parseInt(parts[1])};
    }

    /**
     * Milliseconds from start to end, negative if end is earlier. An unparsable string counts as
     * 0.
     */
    public static long getTimeExpend(String startTime, String endTime) {
        long startTimeL = getTimeMillis(startTime);
        long endTimeL = getTimeMillis(endTime);
        return endTimeL - startTimeL;
    }

    /**
     * DateFormat.parse may stop before the end of the text, so a string that also has seconds
     * still parses to the minute.
     */
    private static long getTimeMillis(String time) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date objDate = dateFormat.parse(time);
            return objDate.getTime();
        } catch (ParseException e) {
            // 解析失败时返回0
        }
        return 0;
    }

}
