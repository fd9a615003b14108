/*
 * Date bar with previous and next buttons that step through a supplied list of dates, and a centre
 * label that opens a date-picker screen. initData stores the chosen date and the list, and
 * locateDate finds that date's index. refreshDayState then clamps the index, greys out the button
 * at either end, updates the label and notifies the listener. Button taps go through offsetDay,
 * which moves the index by one and refreshes only when the new index is inside the list. The start
 * and end cities are used only as extras for the picker.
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
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.ui.ticket.ChoiceDate;
import com.caltevan.ticket.util.Dip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TicketShiftDayView extends RelativeLayout {

    /**
     * Called from refreshDayState each time the label changes, including the first time, when
     * initData runs.
     */
    public interface OnDateChangeListener{
        void onDateChanged(DateModel currentDate);
    }

    private OnDateChangeListener dateChangeListener;

    private Context context;

    private CityModel startCity,endCity;
    private TextView todayText;
    /**
     * Replaced by the list entry at position on every refresh, so after initData it is an element
     * of dateList rather than the object that was passed in.
     */
    private DateModel date;
    private List<DateModel> dateList = new ArrayList<>();

    /**
     * Index into dateList of the date currently shown.
     */
    private int position;
    private TextView formerButton,latterButton;

    public TicketShiftDayView(Context context) {
        super(context);
        initView(context);
    }

    public TicketShiftDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TicketShiftDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DateModel getDate() {
        return date;
    }

    public void setStartCityData(CityModel startCity) {
        this.startCity = startCity;
    }

    public void setEndCityData(CityModel endCity) {
        this.endCity = endCity;
    }

    public void setOnDateChangeListener(OnDateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Only stores the index and does not refresh the buttons or the label; the display changes on
     * the next refresh.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_shift_day,this,true);

        todayText = (TextView) findViewById(R.id.shift_day_today);

        formerButton = (TextView) findViewById(R.id.shift_day_former);
        latterButton = (TextView) findViewById(R.id.shift_day_latter);

        formerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap logs an analytics event before it moves, even when the move is then
                // clamped at the end of the list.
                MobclickAgent.onEvent(context, Count.Count_Train_Pre_Day);
                offsetDay(-1);
            }
        });
        latterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, Count.Count_Train_Latter_Day);
                offsetDay(1);
            }
        });
        todayText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, Count.Count_Train_Checked_Date);
                // The picker receives both cities, the current date and a startType of 1.
                Intent intent = new Intent(TicketShiftDayView.this.context, ChoiceDate.class);
                intent.putExtra("start",startCity);
                intent.putExtra("end",endCity);
                intent.putExtra("time",date);
                intent.putExtra("startType",1);
                ((Activity)TicketShiftDayView.this.context).startActivityForResult(intent, 3);
            }
        });
    }

    /**
     * Example: with 5 dates at position 3, +1 gives 4, which is in range, so the event is logged
     * and the display refreshes. From 4, +1 gives 5, which is clamped back to 4 with no refresh
     * and no listener call. From 0, -1 is clamped back to 0 in the same way.
     */
    private void offsetDay(int index){
        position += index;
        if(position < 0)position = 0;
        else if(position >= dateList.size())position = dateList.size() -1;
        else {
            if(index > 0)MobclickAgent.onEvent(context,Count.Count_Shift_Latter_Day);
            else MobclickAgent.onEvent(context, Count.Count_Shift_Former_Day);
            refreshDayState();
        }
    }

    public void initData(DateModel date, List<DateModel> dateList){
        this.date = date;
        this.dateList = dateList;
        locateDate();
    }

    /**
     * Matches on day of month and month only, using ==. If nothing matches, position keeps its
     * previous value, which is 0 on a new view.
     */
    private void locateDate(){
        int index = 0;
        for (DateModel dateModel : dateList) {
            if (dateModel.getDate() == date.getDate()
                    && dateModel.getMonth() == date.getMonth()) {
                position = index;
                break;
            }
            index++;
        }
        refreshDayState();
    }

    /**
     * The first branch also runs for an empty or one-element list, so only the previous button is
     * disabled in that case. Compound drawables get explicit bounds from createScaledDrawable
     * because setCompoundDrawables draws at the drawable's bounds.
     */
    private void refreshDayState(){
        if(position <= 0){
            position = 0;
            formerButton.setTextColor(ContextCompat.getColor(context,R.color.last_day));
            formerButton.setCompoundDrawables(createScaledDrawable(R.mipmap.former_day_unclic, 7, 12), null, null, null);
            formerButton.setClickable(false);
            formerButton.clearFocus();
            latterButton.setTextColor(ContextCompat.getColor(context,R.color.title));
            latterButton.setCompoundDrawables(null, null, createScaledDrawable(R.mipmap.next_day, 7, 12), null);
            latterButton.setClickable(true);
            latterButton.setFocusable(true);
        } else if(position >= dateList.size() - 1){
            position = dateList.size() - 1;
            latterButton.setTextColor(ContextCompat.getColor(context,R.color.last_day));
            latterButton.setCompoundDrawables(null, null, createScaledDrawable(R.mipmap.latter_day_unclick, 7, 12), null);
            latterButton.setClickable(false);
            latterButton.clearFocus();
            formerButton.setTextColor(ContextCompat.getColor(context,R.color.title));
            formerButton.setCompoundDrawables(createScaledDrawable(R.mipmap.former_day, 7, 12), null, null, null);
            formerButton.setClickable(true);
            formerButton.setFocusable(true);
        } else {
            formerButton.setTextColor(ContextCompat.getColor(context,R.color.title));
            formerButton.setCompoundDrawables(createScaledDrawable(R.mipmap.former_day, 7, 12), null, null, null);
            formerButton.setClickable(true);
            formerButton.setFocusable(true);

            latterButton.setTextColor(ContextCompat.getColor(context,R.color.title));
            latterButton.setCompoundDrawables(null, null, createScaledDrawable(R.mipmap.next_day, 7, 12), null);
            latterButton.setClickable(true);
            latterButton.setFocusable(true);

        }
        // Guards the empty-list case, where position is 0 but there is no element to show. The
        // label and listener are then left unchanged.
        if(position >= 0 && position < dateList.size()){
            date = dateList.get(position);
            todayText.setText(date.getText() + " " + date.getWeek());
            todayText.setCompoundDrawables(createScaledDrawable(R.mipmap.date_icon,16,16),null,null,null);
            if(dateChangeListener != null)dateChangeListener.onDateChanged(date);
        }
    }

    /**
     * Converts the dp size to pixels and sets it as the drawable's bounds. This throws if the
     * resource id resolves to no drawable.
     */
    private Drawable createScaledDrawable(int id, int scaleWidthDpi, int scaleHeightDpi) {
        Drawable drawable = ContextCompat.getDrawable(context,id);
        drawable.setBounds(0, 0, Dip.dip2px(context, scaleWidthDpi),
                Dip.dip2px(context, scaleHeightDpi));
        return drawable;
    }
}
