package com.caltevan.lib.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期转换工具类
 */
public class DateUtil {

    private static String dateType = "yyyy-MM-dd HH:mm:ss";

    /** Format code for getDateTime(String, int): the text is a timestamp in ms, given back as yyyy-MM-dd. */
    public static final int UTC_DATE = 1;

    /**
     * Returns the seconds from oldDate to newDate, kept in the range 0..1800: the later time (a pay
     * deadline) first, the earlier one (now) second. An unparsable string counts as 0 ms.
     */
    public static long getSectionTime(String newDate, String oldDate) {
        long subTime = getDateTime(newDate) - getDateTime(oldDate);
        if (subTime < 0) {
            return 0;
        }
        long halfTime = 30 * 60 * 1000;
        if (subTime > halfTime)
            return 30 * 60;
        else
            return subTime / 1000;
    }

    /**
     * 时间戳转成日期字符串, yyyy-MM-dd HH:mm:ss 格式
     */
    public static String getDateTimeString(long timeLong) {
        return getDateTimeString(timeLong, dateType);
    }

    /**
     * 时间戳转成日期字符串, 参数格式化类型
     */
    public static String getDateTimeString(long timeLong, String type) {
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        return sdf.format(new Date(timeLong));
    }

    /**
     * 日期字符串转化时间戳, yyyy-MM-dd HH:mm:ss 格式
     */
    public static long getDateTime(String dateString) {
        return getDateTime(dateString, dateType);
    }

    /**
     * 日期字符串转化时间戳; a parse failure gives 0.
     */
    public static long getDateTime(String dateString, String type) {
        long timeTemp = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(type);
            Date date = sdf.parse(dateString);
            if (date != null) {
                timeTemp = date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeTemp;
    }

    /**
     * 日期格式转换; if parsing fails, the input string is returned unchanged.
     */
    public static String getDateTime(String dateTime, String inputType, String outType) {
        String timeTemp = dateTime;
        try {
            SimpleDateFormat oldFormat = new SimpleDateFormat(inputType);
            Date date = oldFormat.parse(dateTime);
            if (date != null)
                timeTemp = getDateTimeString(date.getTime(), outType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeTemp;
    }

    /**
     * A timestamp text in the given format code (UTC_DATE: ms since the epoch, as yyyy-MM-dd).
     */
    public static String getDateTime(String timeStamp, int format) {
        long time = TextUtil.strToLong(timeStamp);
        return getDateTimeString(time, "yyyy-MM-dd");
    }

    /** The current time in the given format. */
    public static String getDateNow(String format) {
        return getDateTimeString(System.currentTimeMillis(), format);
    }

    /** 今天 yyyy-MM-dd */
    public static String getTodayDate() {
        return getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** 明天 yyyy-MM-dd */
    public static String getTomorrowDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        return getDateTimeString(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /** The current month, 1 to 12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** The number of days in the month of a yyyy-MM-dd date. */
    public static int getDaysOfMonth(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDateTime(date, "yyyy-MM-dd"));
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The dates (yyyy-MM-dd) of a sale period of preDays days that starts today: today is day 1.
     */
    public static List<String> getPreDate(int preDays) {
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < preDays; i++) {
            dates.add(getDateTimeString(calendar.getTimeInMillis(), "yyyy-MM-dd"));
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /** How many calendar months a sale period of preDays days from today touches, this month included. */
    public static long getPreMonth(int preDays) {
        Calendar now = Calendar.getInstance();
        Calendar end = getPreCalendar(preDays);
        return (end.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12L
                + end.get(Calendar.MONTH) - now.get(Calendar.MONTH) + 1;
    }

    /** The exclusive end day in the last month of the sale period: its last day plus one. */
    public static long getPreEndDay(int preDays) {
        return getPreCalendar(preDays).get(Calendar.DAY_OF_MONTH) + 1;
    }

    private static Calendar getPreCalendar(int preDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, Math.max(preDays - 1, 0));
        return calendar;
    }

    /** Every date (yyyy-MM-dd) from startDate to endDate, both included. */
    public static List<String> getTimeList(String startDate, String endDate) {
        List<String> list = new ArrayList<>();
        long start = getDateTime(startDate, "yyyy-MM-dd");
        long end = getDateTime(endDate, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        while (calendar.getTimeInMillis() <= end) {
            list.add(getDateTimeString(calendar.getTimeInMillis(), "yyyy-MM-dd"));
            calendar.add(Calendar.DATE, 1);
        }
        return list;
    }

    /**
     * 根据日期 判断星期几: "今天", "明天" or "周X" for a yyyy-MM-dd date (a trailing time is ignored); the
     * callers put the month and day before it.
     */
    public static String getDateWeek(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = dateFormat.parse(dateString);
            if (date != null) {
                int day = getSectionDay(date);
                if (day == 0) {
                    return "今天";
                } else if (day == 1) {
                    return "明天";
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    return getWeek(calendar.get(Calendar.DAY_OF_WEEK));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 获取相差的天数: days from today to the date (calendar days).
     */
    public static int getSectionDay(Date date) {
        Calendar today = Calendar.getInstance();
        clearTime(today);
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        clearTime(other);
        return (int) Math.round((other.getTimeInMillis() - today.getTimeInMillis()) / 86400000d);
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Minutes as text: "135" gives "2时15分".
     */
    public static String getTime(String times) {
        if (TextUtil.isEmptyString(times))
            return "0分";
        int time = TextUtil.strToInt(times);
        if (time >= 60)
            return time / 60 + "时" + time % 60 + "分";
        else
            return time % 60 + "分";
    }

    /** Seconds as text: "1小时5分钟", "5分20秒" or "20秒". */
    public static String secondToTime(long second) {
        long hour = second / 3600;
        long minute = second % 3600 / 60;
        long sec = second % 60;
        if (hour > 0) {
            return hour + "小时" + (minute > 0 ? minute + "分钟" : "");
        }
        if (minute > 0) {
            return minute + "分" + (sec > 0 ? sec + "秒" : "");
        }
        return sec + "秒";
    }

    /** Minutes as text: 90 gives "1小时30分钟", 60 gives "1小时", 30 gives "30分钟". */
    public static String minuteToHour(int minute) {
        int hour = minute / 60;
        int rest = minute % 60;
        if (hour > 0) {
            return hour + "小时" + (rest > 0 ? rest + "分钟" : "");
        }
        return rest + "分钟";
    }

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
     * 获取是星期几 of a yyyy-MM-dd date (a trailing time is ignored).
     */
    public static String getWeek(String day) {
        if (TextUtil.isEmptyString(day))
            return day;
        if (day.length() > 10)
            day = day.substring(0, 10);
        String[] days = day.split("-");
        if (days.length < 3) {
            return "";
        }
        Calendar date = Calendar.getInstance();
        date.set(TextUtil.strToInt(days[0]), TextUtil.strToInt(days[1]) - 1, TextUtil.strToInt(days[2]));
        return getWeek(date.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Whether now (HH:mm) lies between the two HH:mm times, both included.
     */
    public static boolean middleOfTime(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String nowTime = sdf.format(new Date(System.currentTimeMillis()));
        int now = timeToMinutes(nowTime);
        return now >= timeToMinutes(startTime) && now <= timeToMinutes(endTime);
    }

    private static int timeToMinutes(String time) {
        String[] timeTmp = time.split(":");
        return TextUtil.strToInt(timeTmp[0]) * 60 + (timeTmp.length > 1 ? TextUtil.strToInt(timeTmp[1]) : 0);
    }
}
