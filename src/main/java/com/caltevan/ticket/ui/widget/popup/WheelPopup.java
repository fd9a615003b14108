/*
 * Date and time picker popup with three wheels for date, hour and minute. The caller fills the
 * wheels with setDate, setHour and setMinute, and each wheel change is forwarded to the
 * onChangeListener given to the constructor. getData combines the three current selections into
 * one DateBean.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.shuttle.DateBean;
import com.caltevan.ticket.ui.widget.wheel.ArrayWheelAdapter;
import com.caltevan.ticket.ui.widget.wheel.OnWheelChangedListener;
import com.caltevan.ticket.ui.widget.wheel.WheelView;

import java.util.List;

public class WheelPopup extends PopupPaul implements OnWheelChangedListener {

    private WheelView dateWheel, hourWheel, minuteWheel;
    private onClickListener clickListener;
    private onChangeListener changeListener;

    /**
     * Each list backs one wheel: the wheel shows the names, and getData reads names and values at
     * the wheels' current positions, so each list must stay index-aligned with the adapter built
     * from it.
     */
    private List<DateBean> dateList, hourList, minuteList;
    private Context context;

    public WheelPopup(Context context, View contentView, int width, int height, onChangeListener changeListener) {
        super(contentView, width, height, 0, true);
        this.context = context;
        setChangeListener(changeListener);
        setOutSideCancelable();
        TextView ensureView = (TextView) popupPanel.findViewById(R.id.popup_wheel_ensure);
        TextView cancelView = (TextView) popupPanel.findViewById(R.id.popup_wheel_cancel);
        dateWheel = (WheelView) popupPanel.findViewById(R.id.popup_wheel_date_number);
        hourWheel = (WheelView) popupPanel.findViewById(R.id.popup_wheel_hour_number);
        minuteWheel = (WheelView) popupPanel.findViewById(R.id.popup_wheel_minute_number);

        // All three wheels share this popup as their change listener; the tags let a change
        // listener tell which wheel it was handed.
        dateWheel.addChangingListener(this);
        dateWheel.setTag("date");
        hourWheel.addChangingListener(this);
        hourWheel.setTag("hour");
        minuteWheel.addChangingListener(this);
        minuteWheel.setTag("minute");

        // Both buttons act only when a click listener is set; without one, neither the callback
        // nor the dismiss happens.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickCancel(v);
                    dismiss();
                }
            }
        });

        ensureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickEnsure(v);
                    dismiss();
                }
            }
        });
    }

    public interface onClickListener {
        void onClickCancel(View v);

        void onClickEnsure(View v);
    }

    public void setClickListener(onClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Requires setDate, setHour and setMinute to have run, since the lists are read directly. The
     * name joins the date name and hour name with a space and appends the minute name with no
     * separator. The value is date value, space, hour value, colon, minute value, so hour value 08
     * and minute value 30 give a value ending in 08:30.
     */
    public DateBean getData() {
        DateBean dateBean = new DateBean();
        String name = dateList.get(dateWheel.getCurrentItem()).getName() + " "
                + hourList.get(hourWheel.getCurrentItem()).getName()
                + minuteList.get(minuteWheel.getCurrentItem()).getName();
        String date = dateList.get(dateWheel.getCurrentItem()).getValue() + " "
                + hourList.get(hourWheel.getCurrentItem()).getValue()
                + ":"
                + minuteList.get(minuteWheel.getCurrentItem()).getValue();
        dateBean.setName(name);
        dateBean.setValue(date);
        return dateBean;
    }

    /**
     * Returns the value, not the display name, of the selected hour.
     */
    public String getHourData() {
        return hourList.get(hourWheel.getCurrentItem()).getValue();
    }

    private void setChangeListener(onChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Called by each wheel on a change; oldValue and newValue are passed through unchanged.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (changeListener != null) {
            changeListener.onChangeClick(wheel, oldValue, newValue);
        }
    }

    public interface onChangeListener {
        void onChangeClick(WheelView wheelView, int oldValue, int newValue);
    }

    /**
     * Builds the display array from each bean's name; unlike setHour and setMinute, it does not
     * set the current item afterward.
     */
    public void setDate(List<DateBean> dateList) {
        this.dateList = dateList;
        String[] date = new String[dateList.size()];

        for (int i = 0; i < dateList.size(); i++) {
            date[i] = dateList.get(i).getName();
        }

        dateWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, date));
    }

    public void setHour(List<DateBean> hourList) {
        this.hourList = hourList;
        String[] hours = new String[hourList.size()];
        for (int i = 0; i < hourList.size(); i++) {
            hours[i] = hourList.get(i).getName();
        }
        hourWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, hours));
        // The hour wheel is moved to its first entry each time its list is replaced; setMinute
        // does the same for minutes.
        hourWheel.setCurrentItem(0, false);
    }

    public void setMinute(List<DateBean> minuteList) {
        this.minuteList = minuteList;
        String[] minutes = new String[minuteList.size()];
        for (int i = 0; i < minuteList.size(); i++) {
            minutes[i] = minuteList.get(i).getName();
        }
        minuteWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, minutes));
        minuteWheel.setCurrentItem(0, false);
    }

    /**
     * Exposes the wheels so callers can, for example, compare them with the wheel passed to
     * onChangeClick or read their positions.
     */
    public WheelView getDate() {
        return dateWheel;
    }

    public WheelView getHour() {
        return hourWheel;
    }

    public WheelView getMinute() {
        return minuteWheel;
    }
}
