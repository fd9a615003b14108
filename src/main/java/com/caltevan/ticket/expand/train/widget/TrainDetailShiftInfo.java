/*
 * Shows the departure and arrival city, time and date, and the train number for one trip, fed
 * either from a TrainDetail.ShiftInfo or from a TrainOrder.TrainOrderItem. shiftType records which
 * one was used, 0 or 2, and the station-list button reads it, with date, to pick which extras to
 * send. Times are parsed as "yyyy-MM-dd HH:mm:ss" and shown as hour and minute plus a day label
 * with the weekday.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.expand.train.TrainStationListActivity;

public class TrainDetailShiftInfo extends LinearLayout{

    public Context         context;
    public String          date;
    public TextView        startCityView,startTimeView,startDateView;
    public TextView        shiftView;
    public TextView        endCityView,endTimeView,endDateView;
    public TrainDetail.ShiftInfo shiftModel;
    public TrainOrder.TrainOrderItem  shiftEntity;
    public int shiftType;

    public TrainDetailShiftInfo(Context context) {
        super(context);
        initView(context);
    }

    public TrainDetailShiftInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainDetailShiftInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_train_detail_shift_info,this,true);

        startCityView   = findViewById(R.id.train_detail_shift_info_start_city);
        startTimeView   = findViewById(R.id.train_detail_shift_info_start_time);
        startDateView   = findViewById(R.id.train_detail_shift_info_start_date);

        shiftView       = findViewById(R.id.train_detail_shift_info_shift);
        TextView stationListView   = findViewById(R.id.train_detail_shift_info_station_list);

        endCityView     = findViewById(R.id.train_detail_shift_info_end_city);
        endTimeView     = findViewById(R.id.train_detail_shift_info_end_time);
        endDateView     = findViewById(R.id.train_detail_shift_info_end_date);

        // Opens the station list with the date, the train number and type (and the leg's stations). Any other shiftType,
        // or shiftType 0 with no shift set yet, does nothing.
        stationListView.setOnClickListener(v->{
            Intent intent = new Intent(context, TrainStationListActivity.class) ;
            if(shiftType == 0){
                if(shiftModel == null){
                    return;
                }
                // Only the ShiftInfo case sends the from and to station numbers; the order-item
                // case sends just date, number and type.
                intent.putExtra("date", date);
                intent.putExtra("trainNo",shiftModel.getShiftNo());
                // The type name comes from ShiftInfo's type object, while the order-item case
                // passes its shift type value directly.
                intent.putExtra("trainType",shiftModel.getShiftType().getName());
                intent.putExtra("fromStationNo",shiftModel.getFromStationNo());
                intent.putExtra("toStationNo",shiftModel.getToStationNo());
            }else if(shiftType == 2){
                intent.putExtra("date", date);
                intent.putExtra("trainNo",shiftEntity.getShiftNo());
                intent.putExtra("trainType",shiftEntity.getShiftType());
            }else{
                return;
            }
            context.startActivity(intent);
        });
    }

    /**
     * Changes the date sent to the station list without touching any label.
     */
    public void setDate(String date){
        this.date = date;
    }

    /**
     * Sets shiftType 0 so the station list reads shiftModel. Dates read as month and day in the
     * "MM月dd日 " pattern followed by the weekday, and the train label joins the type name to the
     * train number. The date argument is kept for the station list.
     */
    public void setShiftData(TrainDetail.ShiftInfo shift,String date){
        shiftType = 0;
        shiftModel = shift;
        startCityView.setText(shift.getStartCity());
        startTimeView.setText(DateUtil.getDateTime(shift.getStartTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
        startDateView.setText(DateUtil.getDateTime(shift.getStartTime(),"yyyy-MM-dd HH:mm:ss","MM月dd日 " + DateUtil.getDateWeek(shift.getStartTime())));

        shiftView.setText(shift.getShiftType().getName()+shift.getTrainNo());

        endCityView.setText(shift.getEndCity());
        endTimeView.setText(DateUtil.getDateTime(shift.getEndTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
        endDateView.setText(DateUtil.getDateTime(shift.getEndTime(),"yyyy-MM-dd HH:mm:ss","MM月dd日 " + DateUtil.getDateWeek(shift.getEndTime())));
        this.date = date;
    }




    @SuppressLint("SetTextI18n")
    public void setShiftData(TrainOrder.TrainOrderItem shift){
        shiftType = 2;
        shiftEntity = shift;

        startCityView.setText(shift.getStartCity());
        startTimeView.setText(DateUtil.getDateTime(shift.getStartTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
        startDateView.setText(DateUtil.getDateTime(shift.getStartTime(),"yyyy-MM-dd HH:mm:ss","MM-dd")+"  " +  DateUtil.getDateWeek(shift.getStartTime()));

        shiftView.setText(shift.getTrainNo());

        endCityView.setText(shift.getEndCity());
        endTimeView.setText(DateUtil.getDateTime(shift.getEndTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
        endDateView.setText(DateUtil.getDateTime(shift.getEndTime(),"yyyy-MM-dd HH:mm:ss","MM-dd")+"  " +  DateUtil.getDateWeek(shift.getEndTime()));
        // The full start time string, not a separate date, is what the station list receives for
        // order items.
        date = shift.getStartTime();
    }
}
