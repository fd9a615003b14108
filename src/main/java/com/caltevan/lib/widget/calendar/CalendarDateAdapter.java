/*
 * Binds one day cell of a month grid. convert picks the number's color from the day's state in a
 * fixed order. Disabled days are grey; otherwise holidays, festivals, week values 6 or 7 and today
 * are blue; a chosen day then turns white on a blue background. The price line is filled with
 * either a price or a holiday mark, and the day text grows when chosen.
 */
package com.caltevan.lib.widget.calendar;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.CalendarDay;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CalendarDateAdapter extends BaseQuickAdapter<CalendarDay, BaseViewHolder> {
    private final Context context;
    /**
     * Today's date, captured once at construction and compared as a string with each item's date.
     */
    private final String today;

    public CalendarDateAdapter(Context context, List<CalendarDay> calendarDayList) {
        super(R.layout.item_lib_calendar_date, calendarDayList);
        this.context = context;
        today = DateUtil.getTodayDate();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CalendarDay item) {
        String day = item.getDay() + "";
        int textColor = R.color.black;
        int priceColor;
        String price = "";

        // The size is applied below with COMPLEX_UNIT_PX, so it stays in the converted pixel units
        // rather than being scaled again.
        int textSize = item.isChoice() ? Dip.dip2px(16) : Dip.dip2px(14);
        int bgRes = R.drawable.trans_icon;

        if (item.isDisabled()) {
            textColor = R.color.light_grey;
        } else if (item.isHoliday() || !TextUtil.isEmptyString(item.getFestival())
                || item.getWeek() == 6 || item.getWeek() == 7 || today.equals(item.getDate())) {
            textColor = R.color.blue_8;
            // Today shows its label text in place of the day number.
            if (today.equals(item.getDate())) {
                day = "今天";
            }
        }
        // Checked after the color branch, so a chosen cell is white even when it would otherwise
        // be highlighted or grey.
        if (item.isChoice()) {
            textColor = R.color.white;
            bgRes = R.drawable.shape_blue_4_1;
        }
        // For price type 1, the line reads currency sign, amount and suffix, so a price of 99
        // gives ¥99起; an empty price leaves the line blank.
        if (item.getPriceType() == 1) {
            priceColor = item.isChoice() ? R.color.white : R.color.blue_7;
            if (!TextUtil.isEmptyString(item.getPrice())) {
                price = "¥" + item.getPrice() + "起";
            }
        } else {
            if (item.isHoliday()) {
                price = "休";
            }
            // Other price types reuse the day color, so a chosen holiday shows its mark in white.
            priceColor = textColor;
        }
        // Cells with a day of 0 or less hide their day text; these are the leading blanks from
        // CalendarMonthAdapter.
        helper.setText(R.id.item_calendar_date, day)
                .setVisible(R.id.item_calendar_date, item.getDay() > 0)
                .setTextColor(R.id.item_calendar_date, ContextCompat.getColor(context, textColor))
                .setTextColor(R.id.item_calendar_price, ContextCompat.getColor(context, priceColor))
                .setTextColor(R.id.item_calendar_festival, ContextCompat.getColor(context, textColor))
                .setText(R.id.item_calendar_price, price)
                .setText(R.id.item_calendar_festival, item.getFestival())
                .setBackgroundRes(R.id.item_calendar_root, bgRes);
        TextView textView = helper.getView(R.id.item_calendar_date);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
