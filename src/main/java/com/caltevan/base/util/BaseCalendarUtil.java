/*
 * Builds the month-by-month day lists for a date-picker calendar. Months are counted with a
 * running index that starts at the current month and passes 12 into the next year. The first
 * generated month starts at today's day, or at the selected day when a later date is chosen. The
 * last month stops at the DateUtil pre-sale end day. Each day is filled from the mark and tip
 * maps, which are keyed by yyyy-MM-dd, and gets a weekday from getWeekNum.
 */
package com.caltevan.base.util;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.CalendarDayMark;
import com.caltevan.lib.bean.CalendarDay;
import com.caltevan.lib.bean.CalendarMonth;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BaseCalendarUtil {

    /**
     * 生成日历数据
     *
     * @param preMonth：月份数量
     * @param preDate：日期
     * @param selectedDate：选中时间
     * @return 日历数据
     */
    public static List<CalendarMonth> initCalendarDate(int preMonth, String preDate, String selectedDate,
                                                       Map<String, CalendarDayMark> markMap,
                                                       Map<String, String> tipMap) {
        List<CalendarMonth> allMonth = new ArrayList<>();
        //当前年
        int tYear = Calendar.getInstance().get(Calendar.YEAR);
        //当前月
        int tMonth = DateUtil.getMonth();
        //获取月数
        int mCounts = (int) DateUtil.getPreMonth(preMonth);
        //获取开始日期
        String tDate = "";
        if (TextUtil.isEmptyString(preDate)) {
            tDate = DateUtil.getTodayDate();
        } else {
            tDate = preDate;
        }
        //当前天
        int tDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int bMonth = tMonth;
        int bDay = tDay;
        String tSelectedDate = tDate;
        // A selectedDate that is missing, or not after the start date, leaves the start at today
        // and keeps the start date selected.
        if (!TextUtil.isEmptyString(selectedDate) && DateUtil.getDateTime(selectedDate, "yyyy-MM-dd") > DateUtil.getDateTime(tDate, "yyyy-MM-dd")) {
            // The selected month is turned into the same running index as selectedMonth. For
            // example, a date in February of next year gives 2 + 1 × 12 = 14.
            bMonth = Integer.parseInt(DateUtil.getDateTime(selectedDate, "yyyy-MM-dd", "MM"))
                    + (Integer.parseInt(DateUtil.getDateTime(selectedDate, "yyyy-MM-dd", "yyyy")) - tYear) * 12;
            bDay = Integer.parseInt(DateUtil.getDateTime(selectedDate, "yyyy-MM-dd", "dd"));
            tSelectedDate = selectedDate;
        }
        for (int i = 0; i < mCounts; i++) {
            CalendarMonth tDateBean = new CalendarMonth();
            //选中月
            int selectedMonth = tMonth + i;
            //显示月
            int lMonth = selectedMonth <= 12 ? selectedMonth : selectedMonth % 12;
            int tStartDay = 1;
            // The running month index is compared, so the start day applies only to the generated
            // month of the selected year and month.
            if (bMonth == selectedMonth) {
                tStartDay = bDay;
            }
            tDateBean.setStartDay(tStartDay);
            //年月
            String yearMouth = (selectedMonth <= 12 ? tYear : tYear + 1) + "-" + (lMonth < 10 ? "0" + lMonth : lMonth);
            // The +1 makes days an exclusive bound for the j loop, so a 30-day month loops j from
            // the start day up to 30. The stored endDay is exclusive in the same way.
            int days = DateUtil.getDaysOfMonth(yearMouth + "-01") + 1;
            //判断是否超出预选日期
            if (i == mCounts - 1) {
                // Only the final month is cut short, at DateUtil.getPreEndDay, so days past the
                // pre-sale range are never generated.
                days = (int) DateUtil.getPreEndDay(preMonth);
            }
            tDateBean.setEndDay(days);
            List<CalendarDay> monthDays = new ArrayList<CalendarDay>();
            for (int j = tStartDay; j < days; j++) {
                CalendarDay calendarDay = new CalendarDay();
                String dayTime = yearMouth + "-" + (j < 10 ? "0" + j : j);
                //设置实际标记
                if (markMap != null && markMap.size() > 0) {
                    if (markMap.get(dayTime) != null) {
                        CalendarDayMark tmpMark = markMap.get(dayTime);
                        if (tmpMark != null) {
                            // A day counts as marked only when markFlag equals YesNo.TRUE. Its
                            // text is shown only when showTextFlag also equals YesNo.TRUE;
                            // otherwise it is an empty string.
                            calendarDay.setMarked(tmpMark.getMarkFlag().equals(YesNo.TRUE.getValue()));
                            calendarDay.setMarkText(tmpMark.getShowTextFlag().equals(YesNo.TRUE.getValue()) ? tmpMark.getMarkText() : "");
                        }
                    }
                }
                if (tipMap != null && tipMap.size() > 0) {
                    if (!TextUtil.isEmptyString(tipMap.get(dayTime))) {
                        calendarDay.setTip(tipMap.get(dayTime));
                    }
                }
                calendarDay.setDay(j);
                calendarDay.setDate(dayTime);
                calendarDay.setWeek(getWeekNum(dayTime));
                // At most one day has its selected flag set: the one whose date string equals
                // tSelectedDate exactly.
                if (!TextUtil.isEmptyString(tSelectedDate)) {
                    calendarDay.setSelected(tSelectedDate.equals(dayTime));
                }
                monthDays.add(calendarDay);
            }
            tDateBean.setDayList(monthDays);
            tDateBean.setYear(selectedMonth <= 12 ? tYear : tYear + 1);
            tDateBean.setMonth(lMonth);
            tDateBean.setYearMonth(yearMouth);
            allMonth.add(tDateBean);
        }
        return allMonth;
    }

    /**
     * 获取周
     */
    public static int getWeekNum(String tTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Strings longer than 10 characters are parsed as yyyy-MM-dd HH:mm:ss, and shorter ones as
        // a plain date.
        if (tTime.length() > 10) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        Date date;
        try {
            date = format.parse(tTime);
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    return 7;
                } else {
                    // Calendar numbers Sunday as 1 and Monday as 2. Subtracting 1, with Sunday
                    // moved to 7 above, gives Monday = 1 through Sunday = 7.
                    return calendar.get(Calendar.DAY_OF_WEEK) - 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A string that cannot be parsed falls through to 1, the same value as Monday.
        return 1;
    }

}
