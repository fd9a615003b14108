/*
 * Fills the ticket summary card of an order detail screen from a TicketOrderDetailModel. It shows
 * the departure time, the route's start and end city and station, the bus type, the shift-type
 * label and the shift number. initView only inflates widget_order_detail_ticket_info and looks up
 * the TextViews. setTicketInfo does all the formatting and can be called repeatedly with new data.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;

public class OrderDetailTicketInfoView extends LinearLayout {

    private TextView timeView;
    private TextView startStationView;
    private TextView endStationView;
    private TextView startCityView;
    private TextView endCityView;

    private TextView typeView;
    private TextView nameView;
    private TextView shiftView;

    public OrderDetailTicketInfoView(Context context) {
        super(context);
        initView(context);
    }
    public OrderDetailTicketInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public OrderDetailTicketInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_order_detail_ticket_info,this,true);
        timeView = (TextView) findViewById(R.id.order_detail_ticket_info_time);
        endStationView =(TextView) findViewById(R.id.order_detail_ticket_info_end_station);
        endCityView =(TextView) findViewById(R.id.order_detail_ticket_info_end_city);
        startStationView =(TextView) findViewById(R.id.order_detail_ticket_info_start_station);
        startCityView =(TextView) findViewById(R.id.order_detail_ticket_info_start_city);

        nameView = (TextView) findViewById(R.id.order_detail_ticket_info_name);
        typeView = (TextView) findViewById(R.id.order_detail_ticket_info_type);
        shiftView = (TextView) findViewById(R.id.order_detail_ticket_info_shift);

    }

    public void setTicketInfo(TicketOrderDetailResult.TicketOrderDetailModel data){
        // The time line starts with the text DateUtil.getWeekFromDate builds from drvTime. A FIXED
        // shift appends the departure time as HH:mm, and a ROLL shift appends HH:mm plus a
        // validity suffix. Any other shift type shows only the first part.
        String date = DateUtil.getWeekFromDate(data.getDrvTime());
        if(data.getSchTypeId() ==  ShiftType.FIXED){
            date+="  "+ DateUtil.getDateTime(data.getDrvTime(),"yyyy-MM-dd HH:mm","HH:mm");
        }else if(data.getSchTypeId() ==  ShiftType.ROLL){
            date+="  "+ DateUtil.getDateTime(data.getDrvTime(),"yyyy-MM-dd HH:mm","HH:mm")+"前有效";
        }

        timeView.setText(date);
        String shift = "";
        // Pre-sale schedules show the fixed pre-sale label unless the order is sold, completed or
        // refunded. Every other case shows the label of its schTypeId.
        if(data.getScheduleType() == ScheduleType.SHIFT_BST
                && (data.getScheduleType() != ScheduleType.SHIFT_BST
                    || (data.getOrderState() != OrderState.SELL_SUCCEED
                        && data.getOrderState() != OrderState.COMPLETED
                        &&data.getOrderState() != OrderState.BACK))){
            shift = "预售班";
        }else{
            shift = data.getSchTypeId().getType();
        }
        typeView.setText(shift);
        nameView.setText(data.getBusTypeName());
        // Both branches set the start city. The start station is written only when startCityNo is
        // non-empty; otherwise the station view keeps its previous or layout text.
        if(TextUtil.isEmptyString(data.getStartCityNo())){
            startCityView.setText(data.getStartCityName());
        }else{
            startCityView.setText(data.getStartCityName());
            startStationView.setText(data.getStartStationName());
        }
        // A target station name shows the city with the station.
        if(!TextUtil.isEmptyString(data.getTargetStationName())){
            endCityView.setText(data.getTargetCityName());
            endStationView.setText(data.getTargetStationName());
            endStationView.setVisibility(VISIBLE);

        }else if(TextUtil.isEmptyString(data.getTargetCityName())){
            // Without a target station or city, the stop name goes into the city slot and the
            // station line is hidden.
            endCityView.setText(data.getStopName());
            endStationView.setVisibility(GONE);

        }else{
            // A target city without a station shows the stop name on the station line under the
            // city.
            endCityView.setText(data.getTargetCityName());
            endStationView.setText(data.getStopName());
            endStationView.setVisibility(VISIBLE);
        }

        // The shift number line appears only for SELL_SUCCEED orders.
        if(data.getOrderState() == OrderState.SELL_SUCCEED){
            shiftView.setVisibility(VISIBLE);
            shiftView.setText("班次："+data.getSchId());
        }else{
            shiftView.setVisibility(GONE);
        }

    }
}
