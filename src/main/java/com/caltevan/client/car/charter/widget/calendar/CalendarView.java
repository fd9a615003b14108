/*
 * Draws one month as a grid of Sunday-first weeks and lets the user pick a day by tapping.
 * setMonth stores the month offset, selection, per-day extras and limits, then initMonth derives
 * year, month, day count, first weekday and row count. onMeasure turns the view size into cell
 * width and height. Each onDraw rebuilds dayCells, one DayCell per slot with text, colours and a
 * hit rectangle, and onTouchEvent tests taps against those rectangles, so taps only work after a
 * draw. A valid tap stores selectedDate, notifies the listener and redraws.
 */
package com.caltevan.client.car.charter.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import calendar.CalendarDay;
import calendar.DayCell;

import com.caltevan.lib.R;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 自定义日历View
 */
public final class CalendarView extends View {

    /** 需要展示的日期 */
    public List<CalendarDay> dayInfos = new ArrayList<>();
    /** 数据集*/
    public final ArrayList<DayCell> dayCells = new ArrayList<>();
    /** 需要显示的月份（0：当月；1：下月） */
    public int monthOffset;
    /** 年份 */
    public int year;
    /** 月份 */
    public int month;
    /** 当前月一共多少天 */
    public int daysInMonth;
    /** 当前月1号是星期几 */
    public int firstWeekOffset;
    /** 今天几号 */
    public int today;
    /** 月一共有多少周 */
    public int weekCount;
    /** view的宽 */
    public float viewWidth;
    /** view的高 */
    public float viewHeight;
    /** 单个item的宽 */
    public float cellWidth;
    /** 单个item的高 */
    public float cellHeight;
    /**
     * This yyyy-MM-dd string is compared with each cell's fullDate to pick the highlighted day. It
     * is set by setMonth and replaced by a valid tap.
     */
    public String selectedDate;
    /** 主题颜色资源 */
    public int themeColor;
    /** 最小可选号 */
    public int minDay;
    /** 最大可选号 */
    public int maxDay;
    /**
     * When true, every day is drawn light grey and taps never select.
     */
    public boolean blocked;
    public OnItemClickListener itemClickListener;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getYearMonth() {
        return year + "年" + month + "月";
    }

    /**
     * Derives every month field from the device clock plus month_add; zero or a negative value
     * shows the current month. For a later month, today is the current day-of-month carried over
     * by Calendar.add, and only offset 0 uses it.
     */
    @SuppressLint("WrongConstant")
    public final void initMonth(int month_add) {
        Calendar cal = Calendar.getInstance();
        //1.获取当前日期,需要显示的月份大于0时,在当前月份基础上加上偏移的月份
        if (month_add > 0) cal.add(Calendar.MONTH, month_add); //加n个月后的Calendar
        //2.获取日历控件对应的当前年月
        month = cal.get(Calendar.MONTH) + 1;
        year = cal.get(Calendar.YEAR);
        //3.获取今天的日期
        today = cal.get(Calendar.DATE);
        //4.当前月的天数
        Calendar lastDayCal = Calendar.getInstance();
        lastDayCal.set(Calendar.YEAR, year);
        lastDayCal.set(Calendar.MONTH, month - 1);
        lastDayCal.set(Calendar.DATE, 1);
        // Roll changes only the date within the month, so rolling day 1 back by one lands on the
        // last day; for example, February 2024 gives 29.
        lastDayCal.roll(Calendar.DATE, -1);
        daysInMonth = lastDayCal.get(Calendar.DATE);
        //5.当前月1号是星期几
        firstWeekOffset = getFirstWeekMonth(cal); //1:周日，2:周一...
        //6.当前月的日历格占用了几行
        weekCount = (firstWeekOffset - 1 + cal.getActualMaximum(Calendar.DATE)) / 7 + (((firstWeekOffset - 1 + cal.getActualMaximum(Calendar.DATE)) % 7 == 0) ? 0 : 1);
        // Rows equal ceil((first weekday - 1 + days) / 7): a 31-day month starting Wednesday (4)
        // gives 34, so 5 rows, and one starting Saturday (7) gives 37, so 6. cellHeight is
        // recomputed here because setMonth can change the row count after onMeasure.
        cellHeight = viewHeight / weekCount;
    }

    @SuppressLint("DrawAllocation")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //每次绘制重新登记点击范围
        dayCells.clear();

        // Before setMonth the row count is zero, so nothing is drawn and dayCells stays empty,
        // leaving taps without targets.
        if (weekCount == 0) return;

        //总共n×7个日历格
        for (int drawRow = 0; drawRow < weekCount; drawRow++) {
            // Column 0 is Sunday. showDay is cellIndex - firstWeekOffset + 2, so with the 1st on
            // Wednesday (4), cell 3 is day 1 and cells 0 to 2 give -2 to 0; trailing cells can
            // exceed daysInMonth.
            for (int drawColumn = 0; drawColumn < 7; drawColumn++) {
                //当前是在绘制第几个格子
                int cellIndex = drawRow * 7 + drawColumn;//0~(weekCount-1)*7+6
                //1.获取本drawIndex位置,对应是在显示第几号
                int showDay = cellIndex - firstWeekOffset + 2;
                //本item所持有数据体
                DayCell dayCell = new DayCell();

                // The first CalendarDay whose day equals showDay wins, so later entries for the
                // same day are ignored.
                CalendarDay dayInfo = null;
                if (dayInfos != null) {
                    for (int x = 0; x < dayInfos.size(); x++) {
                        if (dayInfos.get(x).day == showDay) {
                            dayInfo = dayInfos.get(x);
                            break;
                        }
                    }
                }
                dayCell.holiday = dayInfo != null && dayInfo.holiday;
                if (dayInfo != null) {
                    //设置某一天的角标
                    if (dayInfo.holiday) {
                        if (TextUtil.isEmptyString(null))
                            dayCell.holidayText = "休";
                        else
                            dayCell.holidayText = null;
                    }
                    // Label and holiday colours are resource ids resolved here; a non-positive
                    // labelColor falls back to the theme colour resource.
                    if (!TextUtil.isEmptyString(dayInfo.label)) {
                        dayCell.labelText = dayInfo.label;
                        if (dayInfo.labelColor > 0) {
                            dayCell.labelColor = ContextCompat.getColor(getContext(), dayInfo.labelColor);
                        } else {
                            dayCell.labelColor = ContextCompat.getColor(getContext(), themeColor);
                        }
                    } else {
                        dayCell.labelText = "";
                    }
                }
                //设置日期字体颜色
                if (dayCell.holiday) {
                    if (dayInfo != null && dayInfo.holidayColor > 0) {
                        dayCell.textColor = ContextCompat.getColor(getContext(), dayInfo.holidayColor);
                    } else {
                        dayCell.textColor = ContextCompat.getColor(getContext(), themeColor);
                    }
                } else {
                    // holiday is false in this branch, so a Saturday or Sunday column takes the
                    // theme colour only when no CalendarDay matches the day. Weekdays, and weekend
                    // days with a non-holiday entry, are dim.
                    if (((drawColumn == 0) || (drawColumn == 6)) && ((dayInfo == null) || dayCell.holiday)) {//休息日
                        //周六日字体颜色
                        if (dayInfo != null && dayInfo.holidayColor > 0) {
                            dayCell.textColor = ContextCompat.getColor(getContext(), dayInfo.holidayColor);
                        } else {
                            dayCell.textColor = ContextCompat.getColor(getContext(), themeColor);
                        }
                    } else {
                        dayCell.textColor = ContextCompat.getColor(getContext(), R.color.dim);
                    }
                }

                //设置自定义属性
                dayCell.labelSize = Dip.dip2px(11);
                //设置选中日期颜色
                dayCell.selectedColor = ContextCompat.getColor(getContext(), themeColor);
                //先设置是否选中日期
                dayCell.selected = false;
                //2.是否在本月内
                boolean isInMonth = (drawColumn >= firstWeekOffset - 1 || drawRow != 0) && showDay <= daysInMonth;
                // Slots before the first weekday in row 0, and slots past daysInMonth, keep empty
                // dayText, which onTouchEvent treats as not selectable.
                if (isInMonth) {//在这个月内
                    //1.设置 [fullDate] && [showText]
                    dayCell.fullDate = year + "-" + TextUtil.firstZero("" + (month), 2) + "-" + TextUtil.firstZero("" + (showDay), 2);
                    dayCell.dayText = String.valueOf(showDay);
                    //初始化文字
                    float textWidth;
                    // In the current month, today and the day matching DateUtil.getTomorrowDate()
                    // get 13dp text with twice the digits' width reserved, because their text is
                    // later replaced by a two-character word; other days use 15dp.
                    if (monthOffset != 0 || today != showDay) {
                        if (monthOffset == 0 && DateUtil.getTomorrowDate().equals((year + "-" + ((month) < 10 ? ("0" + (month)) : (month)) + "-" + (showDay)))) {
                            dayCell.textSize = Dip.dip2px(13);
                            textWidth = (measureTextWidth(dayCell.dayText, dayCell.textSize) * 2);
                        } else {
                            dayCell.textSize = Dip.dip2px(15);
                            textWidth = measureTextWidth(dayCell.dayText, dayCell.textSize);
                        }
                    } else {
                        dayCell.textSize = Dip.dip2px(13);
                        textWidth = (measureTextWidth(dayCell.dayText, dayCell.textSize) * 2);
                    }
                    // posX is the text's left edge, centring textWidth in the column. posY is the
                    // row centre minus half of one character's width; for example, row 1 with 50px
                    // cells gives 75 minus that half-width.
                    dayCell.posX = (drawColumn * cellWidth) + ((cellWidth - textWidth) / 2.0f); // x坐标
                    dayCell.posY = (drawRow * 2 + 1) * cellHeight / 2.0f - (measureTextWidth(dayCell.dayText, dayCell.textSize) / dayCell.dayText.length() / 2.0f); // y坐标

                } else {
                    dayCell.dayText = "";
                }
                //2.处理日期选中 [selected]
                if (!TextUtil.isEmptyString(selectedDate) && selectedDate.equals(dayCell.fullDate)) {
                    dayCell.selected = true;
                }

                // 是否可选（当月判断当前几号之前）
                boolean notSelect = false;
                // Drawing greys days before today in the current month and days from maxDay
                // onward; maxDay is exclusive, so 20 greys the 20th and later. minDay plays no
                // part in this check.
                if (monthOffset == 0 && showDay < today) {
                    notSelect = true;
                } else {
                    if (maxDay > 0 && showDay >= maxDay) {
                        notSelect = true;
                    }
                }
                if (notSelect || blocked) {
                    dayCell.textColor = ContextCompat.getColor(getContext(), R.color.light_grey);
                }

                //3.注册点击事件的范围
                dayCell.bounds = new float[]{dayCell.posX - (cellWidth / 2), dayCell.posY - (cellHeight / 2)};
                dayCell.boundsEnd = new float[]{dayCell.posX + (cellWidth / 2), dayCell.posY + (cellHeight / 2)};

                //绘制文字
                int textColor = dayCell.textColor;
                float textSize = dayCell.textSize;
                float textPosX = dayCell.posX;

                dayCells.add(dayCell);//添加数据对象

                String displayText = dayCell.dayText;
                if (monthOffset == 0 && !TextUtil.isEmptyString(dayCell.dayText)) {
                    int day = Integer.parseInt(displayText);
                    if (today == day) {
                        // The today label is grey when minDay lies after today and the theme
                        // colour otherwise, overriding any grey set above.
                        textColor = ContextCompat.getColor(getContext(), minDay > today ? R.color.light_grey : themeColor);
                        displayText = "今天";
                    } else if (DateUtil.getTomorrowDate().equals((year + "-" + ((month) < 10 ? ("0" + (month)) : (month)) + "-" + ((day))))) {
                        // 明天
                        displayText = "明天";
                    }
                }

                //绘制背景
                if (displayText.length() > 0 && dayCell.selected) {
                    // A 40dp square with rounded corners is centred horizontally on the middle of
                    // displayText and vertically on posY, and the text over it turns white.
                    Paint paint = new Paint();
                    paint.setColor(dayCell.selectedColor);
                    float left = textPosX + measureTextWidth(displayText, textSize) / 2 - Dip.dip2px(20);
                    float top = dayCell.posY - Dip.dip2px(20);
                    float right = left + Dip.dip2px(40);
                    float bottom = top + Dip.dip2px(40);
                    canvas.drawRoundRect(left, top, right, bottom, Dip.dip2px(5),
                            Dip.dip2px(5), paint);
                    textColor = ContextCompat.getColor(getContext(), R.color.white);
                }

                //绘制角标
                if (displayText.length() > 0 && !TextUtil.isEmptyString(dayCell.holidayText)) {
                    // The badge sits 9dp above posY and is centred by an estimate of 11dp per
                    // character rather than a measured width.
                    float textX = textPosX + measureTextWidth(displayText, textSize) / 2;
                    textX -= (Dip.dip2px(11) * dayCell.holidayText.length()) / 2;
                    float textY = dayCell.posY - Dip.dip2px(9);
                    drawText(canvas, textX, textY, dayCell.holidayText, textColor, dayCell.labelSize);
                }


                // The bottom label sits 17dp below posY. It is centred by an 8dp-per-character
                // estimate but drawn at labelSize, and it turns white on the selected day.
                float labelPosY = dayCell.posY + Dip.dip2px(17);
                //绘制底部文字
                if (displayText.length() > 0 && !TextUtil.isEmptyString(dayCell.labelText)) {
                    float labelX = textPosX + measureTextWidth(displayText, textSize) / 2;
                    labelX -= (Dip.dip2px(8) * dayCell.labelText.length()) / 2;

                    int labelColor = dayCell.labelColor;
                    if (dayCell.selected) labelColor = ContextCompat.getColor(getContext(), R.color.white);
                    drawText(canvas, labelX, labelPosY, dayCell.labelText, labelColor, dayCell.labelSize);
                }

                float drawY = dayCell.posY + Dip.dip2px(5);
                // The day text is drawn last, so it stays above the selection background.
                drawText(canvas, textPosX, drawY, displayText, textColor, textSize);
            }
        }
    }

    /**
     * 绘制文字
     *
     * @param canvas   画布
     * @param x        x坐标，代表文字左下角那个点
     * @param y        y坐标，代表文字左下角那个点
     * @param text     字符串
     * @param color    颜色
     * @param textSize 字体大小
     */
    public static void drawText(Canvas canvas, float x, float y, String text, int color, float textSize) {
        Paint paint = new Paint();
        paint.setColor(color);  //字体的颜色
        paint.setAntiAlias(true); //去除锯齿
        paint.setTextSize(textSize);
        canvas.drawText(text, x, y, paint);
        paint.measureText(text);
    }

    /**
     * 测量文字宽度
     *
     * @param text     字符串
     * @param textSize 字体大小
     * @return 文字宽度
     */
    public static float measureTextWidth(String text, float textSize) {
        // This Paint matches the one in drawText apart from anti-aliasing, so measured widths fit
        // the drawn text.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    /**
     * 获取当月1号是星期几
     *
     * @param cal 日历控件
     * @return 星期（1为周日）
     */
    @SuppressLint("WrongConstant")
    public final int getFirstWeekMonth(Calendar cal) {
        // This moves the passed Calendar to the 1st of its month; the month and its maximum day,
        // which initMonth reads afterwards, are unchanged.
        cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE)); //把日期设置为当月第一天
        return cal.get(Calendar.DAY_OF_WEEK); //当月第一天是星期几
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //1.首先计算出view应该占据的大小
        //注意widthMeasureSpec在开发中,会给子组件指定具体大小,有三种可能:精确值(直接赋值),最大值(取较小值),没有限制,这里就省略了.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        cellWidth = viewWidth / 7;
        // Before setMonth, weekCount is zero, so this float division gives infinity or NaN; onDraw
        // returns early then, and initMonth recomputes the value.
        cellHeight = viewHeight / weekCount;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true also consumes ACTION_DOWN, which is what lets this view receive the
        // matching ACTION_UP; only the UP position is tested.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX(), y = event.getY();
            ArrayList<DayCell> dayCells = this.dayCells;
            for (int i = 0, len = dayCells.size(); i < len; i++) {
                DayCell info = dayCells.get(i);
                float minX = info.bounds[0];
                float maxX = info.boundsEnd[0];
                float minY = info.bounds[1];
                float maxY = info.boundsEnd[1];
                if (x >= minX && x <= maxX && y >= minY && y <= maxY) {
                    // 是否可选（当月判断当前几号之前）
                    int startDay = minDay <= 0 ? today : minDay; // 开始日期
                    boolean notSelect = false, notSelectPre = false;
                    if (!TextUtil.isEmptyString(info.dayText)) {
                        //之前还是之后
                        if (monthOffset == 0 && Integer.parseInt(info.dayText) < startDay) {
                            notSelectPre = true;
                        }
                        if (maxDay > 0 && Integer.parseInt(info.dayText) >= maxDay) {
                            notSelect = true;
                        }
                    } else {
                        notSelect = true;
                    }

                    // Selection lives only in this view, so other CalendarView instances keep
                    // their own selectedDate. invalidate rebuilds dayCells and moves the highlight
                    // through selectedDate.
                    if (!notSelectPre && !notSelect && !blocked) {
                        selectedDate = info.fullDate;
                        info.selected = true;
                        info.month = month;
                        if (itemClickListener != null) {
                            itemClickListener.onItemClickListener(info);
                        }
                        invalidate();
                    }
                }
            }
        }
        // 不用本次ACTION其他操作了（ACTION_DOWN方面操作）
        return true;
    }

    /**
     * 设置需要显示的月份
     */
    public final void setMonth(int month_add, String selectedDate, List<CalendarDay> dayInfos, int min, int max, boolean blocked, int themeColor) {
        this.monthOffset = month_add;
        this.selectedDate = selectedDate;
        this.dayInfos = dayInfos;
        this.minDay = min;
        this.maxDay = max;
        this.blocked = blocked;
        // themeColor is a colour resource id resolved at draw time; 0 or below selects
        // R.color.blue_3.
        this.themeColor = themeColor > 0 ? themeColor : R.color.blue_3;
        // Fields are stored before initMonth reads them. invalidate only redraws, so a changed row
        // count reuses the last measured height.
        initMonth(month_add);
        invalidate();
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(DayCell cell);
    }
}
