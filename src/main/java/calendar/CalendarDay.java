package calendar;

/**
 * 包车日历一天的标注：日期号、是否节假日、日期下方的小字（价格等）及颜色（颜色资源 id）。
 */
public class CalendarDay {
    public int day;
    public boolean isChoice;
    public boolean holiday;
    /** Text under the day number, e.g. "¥300" */
    public String label;
    /** Colour resource of the label; 0 or less uses the calendar's theme colour. */
    public int labelColor;
    /** Colour resource of a holiday's number */
    public int holidayColor;
    /** Colour resource of the day number */
    public int dayColor;
}
