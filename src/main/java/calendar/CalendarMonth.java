package calendar;

import java.util.ArrayList;
import java.util.List;

/**
 * 包车日历的一个月：月份、可选的起止日、当月各日的标注（价格等），以及整月不可选（blocked）。
 */
public class CalendarMonth {
    /** 1 to 12 */
    public int month;
    /** First selectable day; 0 means from the first of the month. */
    public int minDay;
    /** Selectable days end before this day; 0 leaves the month without selectable days. */
    public int maxDay;
    public boolean blocked;
    /** yyyy-MM-dd, or null when nothing is selected */
    public String selectedDate;
    public List<CalendarDay> dayInfos = new ArrayList<>();
}
