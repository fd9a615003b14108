/*
 * Provides a day switcher bar with previous-day, current-day and next-day buttons over a list of
 * DateModel entries. initData supplies the list and the initially selected date; refreshViews then
 * enables or disables the arrow buttons and shows the selected date. Every refresh that finds a
 * valid index reports that date through OnDateChangeListener, including the one triggered by
 * initData. Tapping the current day opens ChoiceDate for a full picker and records analytics
 * events through MobclickAgent.
 */
package com.caltevan.ticket.ui.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.ui.ticket.ChoiceDate;
import com.caltevan.ticket.util.Dip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ShiftDayView extends RelativeLayout {

    private TextView todayView;
    private TextView formerDayView;
    private TextView latterDayView;
    //默认选择的日期
    private DateModel selectedDate;
    //选择日期的in值
    private int selectedIndex;
    /**
     * Replaced by initData. Until then it is empty, so a refresh shows no date and fires no
     * callback.
     */
    private List<DateModel> dateList = new ArrayList<>();

    /**
     * Optional; refreshViews skips the callback while it is null.
     */
    private OnDateChangeListener dateChangeListener;

    private Context context;
    private TrainTarget startCity;
    private TrainTarget endCity;


    public ShiftDayView(Context context) {
        super(context);
        initView(context);
    }

    public ShiftDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShiftDayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Returns the date last set by initData or by a refresh, which may be null before initData is
     * called.
     */
    public DateModel getDate() {
        return selectedDate;
    }

    public void setStartCityData(TrainTarget cityData) {
        startCity = cityData;
    }

    public void setEndCityData(TrainTarget cityData) {
        endCity = cityData;
    }


    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.dateChangeListener = listener;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_shift_day, this, true);
        todayView = (TextView) findViewById(R.id.shift_day_today);
        formerDayView = (TextView) findViewById(R.id.shift_day_former);
        latterDayView = (TextView) findViewById(R.id.shift_day_latter);

        // Each arrow records its own click event, and shiftDay records a second event only when
        // the move succeeds.
        formerDayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, Count.Count_Train_Pre_Day);
                shiftDay(-1);
            }
        });
        latterDayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, Count.Count_Train_Latter_Day);
                shiftDay(1);
            }
        });

        // Opens the full date picker with the route cities, the current date and start type 3. The
        // result comes back to the host activity's onActivityResult under request code 3, so the
        // context must be an Activity.
        todayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, Count.Count_Train_Checked_Date);
                Intent date = new Intent(ShiftDayView.this.context, ChoiceDate.class);
                date.putExtra("start", startCity);
                date.putExtra("end", endCity);
                date.putExtra("time", selectedDate);
                date.putExtra("startType", 3);
                ((Activity) ShiftDayView.this.context).startActivityForResult(date, 3);
            }
        });


    }

    /**
     * Moves the selection by flag steps and clamps it to the list. A clamped move returns without
     * logging or redrawing. For example, with 5 dates at index 4, flag +1 gives 5, which is reset
     * to 4 and nothing changes. With an empty list the upper clamp yields -1, which refreshViews
     * later treats as 0.
     */
    private void shiftDay(int flag) {
        selectedIndex += flag;
        if (selectedIndex < 0) {
            selectedIndex = 0;
        } else if (selectedIndex >= dateList.size()) {
            selectedIndex = dateList.size()-1;
        } else {
            // Only real moves log the direction-specific event and refresh the views.
            if (flag > 0) {
                //点击后一天
                MobclickAgent.onEvent(context, Count.Count_Shift_Latter_Day);
            } else {
                MobclickAgent.onEvent(context, Count.Count_Shift_Former_Day);
            }
            refreshViews();
        }
    }

    /**
     * date must be non-null whenever list is non-empty, because findSelectedIndex calls its
     * getters for each entry.
     */
    public void initData(DateModel date, List<DateModel> list) {
        this.selectedDate = date;
        this.dateList = list;
        findSelectedIndex();
    }

    /**
     * Picks the first entry matching the selected date's day and month; the year is not compared.
     * If nothing matches, selectedIndex keeps its previous value, 0 on first use.
     */
    private void findSelectedIndex() {
        int index = 0;
        for (DateModel model : dateList
                ) {
            if (model.getDate() == selectedDate.getDate() && model.getMonth() == selectedDate.getMonth()) {
                selectedIndex = index;
                break;
            }
            index++;
        }
        refreshViews();
    }

    /**
     * Sets arrow appearance from the index and then publishes the selected date. The first entry
     * disables the former arrow, the last disables the latter arrow, and a middle entry enables
     * both.
     */
    private void refreshViews() {
        // With only one date, or none, both arrows are disabled in the else branch.
        if (dateList.size() > 1) {
            if (selectedIndex <= 0) {
                selectedIndex = 0;
                formerDayView.setTextColor(ContextCompat.getColor(context, R.color.last_day));
                formerDayView.setCompoundDrawables(createSizedDrawable(R.mipmap.former_day_unclic, 7, 12), null, null, null);
                formerDayView.setClickable(false);
                formerDayView.clearFocus();

                latterDayView.setTextColor(ContextCompat.getColor(context, R.color.title));
                latterDayView.setCompoundDrawables(null, null, createSizedDrawable(R.mipmap.next_day, 7, 12), null);
                latterDayView.setClickable(true);
                latterDayView.setFocusable(true);
            } else if (selectedIndex >= dateList.size() - 1) {
                selectedIndex = dateList.size() - 1;
                latterDayView.setTextColor(ContextCompat.getColor(context, R.color.last_day));
                latterDayView.setCompoundDrawables(null, null, createSizedDrawable(R.mipmap.latter_day_unclick, 7, 12), null);
                latterDayView.setClickable(false);
                latterDayView.clearFocus();

                formerDayView.setTextColor(ContextCompat.getColor(context, R.color.title));
                formerDayView.setCompoundDrawables(createSizedDrawable(R.mipmap.former_day, 7, 12), null, null, null);
                formerDayView.setClickable(true);
                formerDayView.setFocusable(true);
            } else {
                formerDayView.setTextColor(ContextCompat.getColor(context, R.color.title));
                formerDayView.setCompoundDrawables(createSizedDrawable(R.mipmap.former_day, 7, 12), null, null, null);
                formerDayView.setClickable(true);
                formerDayView.setFocusable(true);

                latterDayView.setTextColor(ContextCompat.getColor(context, R.color.title));
                latterDayView.setCompoundDrawables(null, null, createSizedDrawable(R.mipmap.next_day, 7, 12), null);
                latterDayView.setClickable(true);
                latterDayView.setFocusable(true);
            }
        } else {
            // Uses the next_day colour for both disabled arrows. The single-ended cases above use
            // last_day for the disabled side.
            formerDayView.setTextColor(ContextCompat.getColor(context, R.color.next_day));
            formerDayView.setCompoundDrawables(createSizedDrawable(R.mipmap.former_day_unclic, 7, 12), null, null, null);
            formerDayView.setClickable(false);
            formerDayView.setFocusable(false);

            latterDayView.setTextColor(ContextCompat.getColor(context, R.color.next_day));
            latterDayView.setCompoundDrawables(null, null, createSizedDrawable(R.mipmap.latter_day_unclick, 7, 12), null);
            latterDayView.setClickable(false);
            latterDayView.setFocusable(false);
        }

        // Guards against an empty list: with no entries the date text and listener are left
        // untouched.
        if (selectedIndex < dateList.size()) {
            selectedDate = dateList.get(selectedIndex);
            todayView.setText(selectedDate.getText() + " " + selectedDate.getWeek());
            todayView.setCompoundDrawables(createSizedDrawable(R.mipmap.date_icon, 16, 16), null, null, null);
            if (dateChangeListener != null) {
                dateChangeListener.onDateChanged(selectedDate);
            }
        }
    }

    /**
     * setCompoundDrawables uses the drawable's current bounds, so they are set here from dp sizes
     * converted with Dip.dip2px. Without bounds the icon would not be drawn at a usable size.
     */
    private Drawable createSizedDrawable(int icon, int w, int h) {
        Drawable drawable = ContextCompat.getDrawable(context, icon);
        drawable.setBounds(0, 0, Dip.dip2px(context, w), Dip.dip2px(context, h));
        return drawable;
    }

    public interface OnDateChangeListener {
        void onDateChanged(DateModel date);
    }

}
