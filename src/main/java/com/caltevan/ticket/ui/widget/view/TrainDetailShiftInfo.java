/*
 * Shows a trip's departure and arrival cities, times, weekday dates and train number. The data
 * comes from one of two setShiftData overloads, a live train result (dataType 0) or an order
 * detail (dataType 1). Tapping the station list logs an analytics event and opens TrainStationList
 * with the station numbers, train number, train type and date from whichever source was last set.
 * The order overload sets the date itself; the train-info path uses the value from setDate.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.ui.train.TrainStationList;
import com.caltevan.ticket.util.CalendarUtil;
import com.caltevan.ticket.util.DateUtil;
import com.umeng.analytics.MobclickAgent;

public class TrainDetailShiftInfo extends LinearLayout{
    private Context context;
    /**
     * Sent to the station list; set by setDate or, in the order overload, from the departure time.
     */
    private DateModel date;

    private TextView startCityText;
    private TextView startTimeText;
    private TextView startDateText;
    private TextView shiftText;
    private TextView stationListText;
    private TextView endCityText;
    private TextView endTimeText;
    private TextView endDateText;
    private TrainDetailResult.TrainInfo trainInfo;
    private TrainOrderDetail orderDetail;
    /**
     * 0 by default; each setShiftData overload sets it so the click handler reads the matching
     * source.
     */
    private int dataType;

    public void setDate(DateModel date) {
        this.date = date;
    }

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


    private void initView(Context ctx) {
        this.context = ctx;
        LayoutInflater.from(ctx).inflate(R.layout.widget_train_detail_shift_info, this, true);
        this.startCityText = (TextView) findViewById(R.id.train_detail_shift_info_start_city);
        this.startTimeText = (TextView) findViewById(R.id.train_detail_shift_info_start_time);
        this.startDateText = (TextView) findViewById(R.id.train_detail_shift_info_start_date);
        this.shiftText = (TextView) findViewById(R.id.train_detail_shift_info_shift);
        this.stationListText = (TextView) findViewById(R.id.train_detail_shift_info_station_list);
        this.endCityText = (TextView) findViewById(R.id.train_detail_shift_info_end_city);
        this.endTimeText = (TextView) findViewById(R.id.train_detail_shift_info_end_time);
        this.endDateText = (TextView) findViewById(R.id.train_detail_shift_info_end_date);
        //停靠站信息
        this.stationListText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does nothing until one of the setShiftData overloads has run.
                if(trainInfo!=null || orderDetail!=null) {
                    MobclickAgent.onEvent(context, Count.Count_Train_Detail_Station_list);
                    Intent intent = new Intent(context, TrainStationList.class);
                    // Both branches fill the same extra keys; the train type comes from
                    // TrainClass's name for train info and from a plain class name string for
                    // orders.
                    if(dataType==0) {
                        intent.putExtra("fromStationNo", trainInfo.getFromStationNo());
                        intent.putExtra("toStationNo", trainInfo.getToStationNo());
                        intent.putExtra("trainNo", trainInfo.getTrainNo());
                        intent.putExtra("trainType", trainInfo.getTrainClass().getName());
                    }else if(dataType==1){
                        intent.putExtra("fromStationNo", orderDetail.getFromStationNo());
                        intent.putExtra("toStationNo", orderDetail.getToStationNo());
                        intent.putExtra("trainNo", orderDetail.getTrainNo());
                        intent.putExtra("trainType", orderDetail.getTrainClassName());
                    }
                    intent.putExtra("date", date);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 设置车次数据
     */
    public void setShiftData(TrainDetailResult.TrainInfo trainInfo) {
        // Times arrive as "yyyy-MM-dd HH:mm:ss" and only the clock part is shown, e.g. 08:30:00
        // becomes 08:30; the date line shows the weekday form.
        dataType = 0;
        this.trainInfo = trainInfo;
        this.startCityText.setText(trainInfo.getFromStation());
        this.startTimeText.setText(DateUtil.getDateTime(trainInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        this.startDateText.setText(DateUtil.getDateWeek(trainInfo.getStartTime()));
        // The class name and train number are joined with no separator.
        this.shiftText.setText(trainInfo.getTrainClass().getName() + trainInfo.getTrainNo());
        this.endCityText.setText(trainInfo.getToStation());
        this.endTimeText.setText(DateUtil.getDateTime(trainInfo.getEndTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        this.endDateText.setText(DateUtil.getDateWeek(trainInfo.getEndTime()));
    }

    /**
     * 设置车次数据
     */
    public void setShiftData(TrainOrderDetail trainInfo) {
        // Unlike the train-info overload, this one shows only the train number and sets the date
        // itself from the departure time.
        dataType = 1;
        this.orderDetail = trainInfo;
        this.startCityText.setText(trainInfo.getFromStation());
        this.startTimeText.setText(DateUtil.getDateTime(trainInfo.getDrvTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        this.startDateText.setText(DateUtil.getDateWeek(trainInfo.getDrvTime()));
        this.shiftText.setText(trainInfo.getTrainNo());
        this.endCityText.setText(trainInfo.getToStation());
        this.endTimeText.setText(DateUtil.getDateTime(trainInfo.getArriveTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        this.endDateText.setText(DateUtil.getDateWeek(trainInfo.getArriveTime()));
        this.date = CalendarUtil.getDate(trainInfo.getDrvTime());
    }
}
