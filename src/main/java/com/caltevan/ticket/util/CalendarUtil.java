/*
 * Builds DateModel values for ticket dates: today, a date parsed from text, a run of consecutive
 * sale days, and month-by-month calendar grids. Every model goes through create, which fills in
 * the year, month, day and full date string and gives offsets 0 and 1 from today special labels.
 * The grid also uses daysBetween to find each day's offset and markHoliday to flag dates found in
 * the holiday list.
 */
package com.caltevan.ticket.util;

import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.MouthModel;
import com.caltevan.ticket.data.entity.train.SaleDate;
import com.caltevan.ticket.data.enums.DatePlayType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 购票日期：今天、可售日期区间与按月排列的日历
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /**
     * 今天
     */
    public static DateModel getCurrentDay() {
        DateModel today = create(Calendar.getInstance(), 0);
        today.setClick(true);
        return today;
    }

    /**
     * "yyyy-MM-dd ..." 的日期部分，week 为星期几；格式不对时为今天
     */
    public static DateModel getDate(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        if (dateTime != null && dateTime.length() >= 10) {
            String[] parts = dateTime.substring(0, 10).split("-");
            if (parts.length == 3) {
                try {
                    // Calendar months are zero-based, hence the minus 1 on the middle part; the
                    // current time of day is kept.
                    calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
                } catch (NumberFormatException e) {
                    calendar = Calendar.getInstance();
                }
            }
        }
        // Offset -1 keeps the today and tomorrow labels off, and the week is then overwritten with
        // DateUtil.getWeek of the full date.
        DateModel model = create(calendar, -1);
        model.setWeek(DateUtil.getWeek(model.getDateFull()));
        model.setClick(true);
        return model;
    }

    /**
     * 从今天起 days 天的可售日期（含今天）
     */
    public static ArrayList<DateModel> getTravelDateSectionNew(int days) {
        ArrayList<DateModel> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Zero or negative days still gives one entry, today. Index i is the offset, so the first
        // two entries are labelled today and tomorrow.
        for (int i = 0; i < Math.max(days, 1); i++) {
            DateModel model = create(calendar, i);
            model.setClick(true);
            list.add(model);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 从本月起按月排列的日历：每月前面以空日期（date 为 0）补齐到星期日起始的一周；
     * 今天起 days 天内的日期可点，节假日按 holidays 标出（休/班）
     */
    public static ArrayList<MouthModel> getTicketDateSectionNew(int days, List<SaleDate> holidays) {
        ArrayList<MouthModel> months = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        // last is the final sale day: days 30 means today plus 29.
        last.add(Calendar.DAY_OF_MONTH, Math.max(days, 1) - 1);
        Calendar month = Calendar.getInstance();
        // Months start from the first of the current month, so the past days of this month appear
        // but cannot be clicked.
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(last)) {
            MouthModel mouthModel = new MouthModel();
            mouthModel.setMouth(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            ArrayList<DateModel> list = new ArrayList<>();
            // DAY_OF_WEEK counts Sunday as 1, so a month that starts on a Wednesday (4) gets 3
            // blank entries.
            int blank = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < blank; i++) {
                list.add(new DateModel());
            }
            Calendar day = (Calendar) month.clone();
            int length = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < length; i++) {
                int offset = daysBetween(today, day);
                DateModel model = create(day, offset);
                // A day can be clicked only from today through last.
                model.setClick(offset >= 0 && !day.after(last));
                markHoliday(model, holidays);
                list.add(model);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            mouthModel.setList(list);
            months.add(mouthModel);
            month.add(Calendar.MONTH, 1);
        }
        return months;
    }

    private static DateModel create(Calendar calendar, int offsetFromToday) {
        DateModel model = new DateModel();
        model.setYear(calendar.get(Calendar.YEAR));
        model.setMonth(calendar.get(Calendar.MONTH) + 1);
        model.setDate(calendar.get(Calendar.DAY_OF_MONTH));
        model.setDateFull(DateUtil.getDateString(model.getYear(), model.getMonth(), model.getDate()));
        String week = DateUtil.getWeek(model.getDateFull());
        model.setWeekAlias(week);
        // Offsets 0 and 1 replace the week label with today and tomorrow; weekAlias keeps the real
        // weekday either way.
        if (offsetFromToday == 0) {
            model.setToday(true);
            model.setWeek("今天");
        } else if (offsetFromToday == 1) {
            model.setTomnrron(true);
            model.setWeek("明天");
        } else {
            model.setWeek(week);
        }
        return model;
    }

    private static void markHoliday(DateModel model, List<SaleDate> holidays) {
        if (holidays == null) {
            return;
        }
        for (SaleDate saleDate : holidays) {
            // A matching entry whose play is DAY_NORMAL or null marks nothing; any other play sets
            // the holiday flag and uses its alias as the rest-day text.
            if (model.getDateFull().equals(saleDate.getYear()) && saleDate.getPlay() != null
                    && saleDate.getPlay() != DatePlayType.DAY_NORMAL) {
                model.setHoliday(true);
                model.setRestDay(saleDate.getPlay().getAlias());
            }
        }
    }

    private static int daysBetween(Calendar from, Calendar to) {
        Calendar a = (Calendar) from.clone();
        Calendar b = (Calendar) to.clone();
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Times are zeroed and the difference is rounded, so a day that is 23 or 25 hours long
        // still counts as one: 25/24 is about 1.04, which rounds to 1.
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / 86400000d);
    }
}
