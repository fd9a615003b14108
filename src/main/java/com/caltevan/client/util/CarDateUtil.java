/*
 * Turns yyyy-MM-dd date strings into display labels. Each converter parses the string and asks
 * DateUtil.getSectionDay for a day count, then returns 今天 or 明天 for 0 or 1, and in two methods 后天
 * for 2. For any other count it falls back to a DateUtil formatting call, the input itself, a
 * weekday or an empty string. Parse failures are caught and printed, then take the same fallback.
 * Each call builds its own SimpleDateFormat, so no formatter is shared between calls or threads.
 */
package com.caltevan.client.util;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarDateUtil {
    /**
     * 将日期转换为今天、明天或指定格式的日期
     *
     * @param dates   日期
     * @param formats 格式
     */
    public static String getDataCustom(String dates, String formats) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(dates);
            if (date != null) {
                int day = DateUtil.getSectionDay(date);
                if (day == 0) {
                    return "今天";
                } else if (day == 1) {
                    return "明天";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for any count other than 0 or 1 and after a parse failure; the raw string, its
        // input pattern and the caller's output format go to DateUtil.getDateTime.
        return DateUtil.getDateTime(dates, "yyyy-MM-dd", formats);
    }

    /**
     * 将日期转换为今天、明天、后天，其他返回原日期
     */
    public static String getDataCustom(String dates) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = format.parse(dates);
            if (date != null) {
                int day = DateUtil.getSectionDay(date);
                if (day == 0) {
                    return "今天";
                } else if (day == 1) {
                    return "明天";
                } else if (day == 2) {
                    return "后天";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any other count, or an unparsable string, returns the input unchanged.
        return dates;
    }

    /**
     * 将日期转换为今天、明天或MM月dd日
     */
    public static String getDataCustomForHire(String dates) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = format.parse(dates);
            if (date != null) {
                int day = DateUtil.getSectionDay(date);
                if (day == 0) {
                    return "今天";
                } else if (day == 1) {
                    return "明天";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All other counts are rendered with the fixed pattern MM月dd日.
        return DateUtil.getDateTime(dates, "yyyy-MM-dd", "MM月dd日");
    }

    /**
     * 将日期转换为今天、明天、后天或星期
     */
    public static String getDateWeek(String dates) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = format.parse(dates);
            if (date != null) {
                int day = DateUtil.getSectionDay(date);
                if (day == 0) {
                    return "今天";
                } else if (day == 1) {
                    return "明天";
                } else if (day == 2) {
                    return "后天";
                } else {
                    // Every count other than 0, 1 or 2, negative ones included, goes to
                    // DateUtil.getWeek with the original string.
                    return DateUtil.getWeek(dates);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only reached when parsing throws, so callers can get an empty label.
        return "";
    }

    /**
     * 取得从startDate日期起连续fixed天的日期
     *
     * @param startDate    开始日期
     * @param fixed 几天
     */
    public static List<String> getPreDate(String startDate, int fixed) {
        // The result always starts with startDate, even when startDate fails to parse or fixed is 1 or less.
        // Otherwise it holds fixed entries.
        List<String> listStr = new ArrayList<>();
        listStr.add(startDate);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        long newDate;
        try {
            date = format.parse(startDate);
            if (date != null) {
                newDate = date.getTime();
                // One day in milliseconds, 86,400,000, still fits in an int; adding it to newDate
                // is done in long.
                int val = 1000 * 60 * 60 * 24;
                // For fixed = 3 the loop runs twice and appends the two days after startDate,
                // giving three entries in all.
                for (int i = 0; i < fixed - 1; i++) {
                    newDate = newDate + val;
                    listStr.add(DateUtil.getDateTimeString(newDate, "yyyy-MM-dd"));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return listStr;
    }

    /**
     * 获取年份
     */
    public static String getYear() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Formats the current year in the default time zone and locale.
        return sdf.format(date);
    }

    /**
     * 分钟转字符串
     *
     * @param minute 分钟
     */
    public static String minuteToHour(String minute) {
        // An empty unit leaves the DateUtil.minuteToHour text as it is.
        return minuteToHour(minute, "");
    }

    /**
     * 分钟转字符串
     *
     * @param minute 分钟
     */
    public static String minuteToHour(String minute, String uint) {
        // The string is converted twice; a result of zero or below returns an empty string, so the
        // unit suffix is dropped as well, e.g. "0" with any unit gives "".
        if (TextUtil.strToInt(minute) > 0) {
            return DateUtil.minuteToHour(TextUtil.strToInt(minute)) + uint;
        }
        return "";
    }

    /**
     * 获取明天时间
     */
    public static String getTomorrow() {
        String format = "yyyy-MM-dd";
        // Midnight at the start of today in milliseconds, built by appending 00:00:00 to today's
        // date string; adding 24 * 3600 * 1000 = 86,400,000 lands on midnight of the next day.
        long todayTime = DateUtil.getDateTime(DateUtil.getTodayDate() + " 00:00:00");
        return DateUtil.getDateTimeString(todayTime + 24 * 3600 * 1000, format);
    }
}
