/*
 * Shows the departure and arrival block of a shift detail page: cities, stations, day, time, price
 * and a link to the ticket agreement. setData fills these fields from a ShiftDetailResult and
 * keeps it so that a station tap can look up map data by station number and open a map screen when
 * coordinates are present. The agreement link opens bookUrl in a web page; when no URL is set, it
 * first fetches the refund protocol URL. When the end city is shown without a station, a pre-draw
 * listener measures its line count and posts a code to a Handler, which then picks the max lines
 * and text size.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.MapStationModel;
import com.caltevan.ticket.data.entity.ticket.MapStationResult;
import com.caltevan.ticket.data.entity.ticket.ProtocolResult;
import com.caltevan.ticket.data.entity.ticket.ShiftDetailResult;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.ticket.MapStation;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.TextUtil;

public class TicketShiftDetailInfoView extends LinearLayout{

    private Context context;

    private TextView startCityText,startStationText,endCityText,endStationText,dayText,timeText,priceText;
    private TextView agreementText;
    /**
     * Null until setData runs; until then, taps on the start or end city do nothing.
     */
    private ShiftDetailResult detail;

    private MapStationModel startStationModel,endStationModel;
    /**
     * Empty means the first agreement tap fetches the protocol URL, which requestRefundProtocol
     * then stores here for later taps.
     */
    private String bookUrl = "";
    /**
     * Message codes: 1 gives one line at 23dp, 2 gives two lines at 20dp, 3 gives three lines at
     * 13dp, all ellipsized at the end. The no-argument Handler binds to the looper of the thread
     * that constructs the view.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    endCityText.setMaxLines(1);
                    endCityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,23);
                    endCityText.setEllipsize(TextUtils.TruncateAt.END);
                    break;

                case 2:
                    endCityText.setMaxLines(2);
                    endCityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
                    endCityText.setEllipsize(TextUtils.TruncateAt.END);
                    break;

                case 3:
                    endCityText.setMaxLines(3);
                    endCityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                    endCityText.setEllipsize(TextUtils.TruncateAt.END);
                    break;

                default:
                    break;
            }
        }
    };

    public TicketShiftDetailInfoView(Context context) {
        super(context);
        initView(context);
    }

    public TicketShiftDetailInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TicketShiftDetailInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Adds a 12dp location icon at the right end of the start station text. Bounds are set first
     * because setCompoundDrawables uses them.
     */
    public void setStartStation() {
        Drawable drawable=ContextCompat.getDrawable(context,R.mipmap.station_location);
        drawable.setBounds(0, 0, Dip.dip2px(context, 12),
                Dip.dip2px(context, 12));
        startStationText.setCompoundDrawables(null,null,drawable,null);
    }
    /**
     * Same as setStartStation, but for the end station text.
     */
    public void setEndStation(){
        Drawable drawable=ContextCompat.getDrawable(context,R.mipmap.station_location);
        drawable.setBounds(0, 0, Dip.dip2px(context, 12),
                Dip.dip2px(context, 12));
        endStationText.setCompoundDrawables(null,null,drawable,null);
    }

    public void setBookUrl(String bookUrl){
        this.bookUrl = bookUrl;

    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_ticket_shift_detail_info,this,true);

        startCityText = (TextView) findViewById(R.id.shift_detail_start_city);
        startStationText = (TextView) findViewById(R.id.shift_detail_start_station);
        endCityText = (TextView) findViewById(R.id.shift_detail_end_city);
        endStationText = (TextView) findViewById(R.id.shift_detail_end_station);
        dayText = (TextView) findViewById(R.id.shift_detail_day);
        timeText = (TextView) findViewById(R.id.shift_detail_time);
        priceText = (TextView) findViewById(R.id.shift_detail_price);
        agreementText = (TextView) findViewById(R.id.click_shift_detail_agreement);

        findViewById(R.id.layout_click_start_city).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getStartStationData();
            }
        });

        findViewById(R.id.layout_click_end_city).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getEndStationData();
            }
        });

        agreementText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A preset or previously fetched URL is opened directly; otherwise the URL is
                // requested first.
                if(!TextUtil.isEmptyString(bookUrl))
                IntentUtil.startWeb(TicketShiftDetailInfoView.this.context,getResources().getString(R.string.agreement_buy_ticket),bookUrl);
                else requestRefundProtocol();
            }
        });
    }

    private void getStartStationData(){

        // Needs setData to have run and a start station number; otherwise the tap is ignored.
        if(detail != null && !TextUtil.isEmptyString(detail.getStartStationNo())){
            NetTicket.getStations(detail.getStartStationNo(), new SingleCallBack() {
                @Override
                public void onResult(Object result) {
                    // The callback result is cast to MapStationResult, and only the first station
                    // in the returned list is used.
                    handleStationResult((MapStationResult) result);
                }

                public void handleStationResult(MapStationResult result){
                    if(result.isSucceedWithOutMsg() && result.getData() != null
                            && result.getData().size() > 0){
                        startStationModel = result.getData().get(0);
                        // Both coordinates must be non-empty, or the tap ends silently. The model
                        // goes into a Bundle under "data", and that Bundle is put into the intent
                        // under "data".
                        if(!TextUtil.isEmptyString(startStationModel.getLatitudeString()) && !TextUtil.isEmptyString(startStationModel.getLongitudeString())){
                            Intent intent = new Intent(context, MapStation.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data",startStationModel);
                            intent.putExtra("data",bundle);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    private void getEndStationData(){
        // Same flow as getStartStationData, using the target station number and storing the result
        // in endStationModel.
        if(detail != null && !TextUtil.isEmptyString(detail.getTargetStationNo())){
            NetTicket.getStations(detail.getTargetStationNo(), new SingleCallBack() {
                @Override
                public void onResult(Object result) {
                    handleStationResult((MapStationResult) result);
                }

                public void handleStationResult(MapStationResult result){
                    if(result.isSucceedWithOutMsg() && result.getData() != null
                            && result.getData().size() > 0){
                        endStationModel = result.getData().get(0);
                        if( !TextUtil.isEmptyString(endStationModel.getLongitudeString())
                                && !TextUtil.isEmptyString(endStationModel.getLatitudeString())){
                            Intent intent = new Intent(context, MapStation.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data",endStationModel);
                            intent.putExtra("data",bundle);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    private void requestRefundProtocol(){
        // Requests the protocol keyed "refund_protocol". On a failed result nothing opens and
        // bookUrl stays empty, so the next tap requests it again.
        NetTicket.getProtocol("refund_protocol", new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleProtocolResult((ProtocolResult) result);
            }

            public void handleProtocolResult(ProtocolResult result){
                if(result.isSucceed()){
                    // Storing the URL lets later taps open the page without another request.
                    bookUrl = result.getHtmlUrl();
                    IntentUtil.startWeb(context,getResources().getString(R.string.agreement_buy_ticket),bookUrl);
                }
            }
        });
    }

    /**
     * The line count is only known after layout, so it is read in the next pre-draw pass. The
     * listener removes itself so that it runs once per call.
     */
    public void setEndCityText(String text){
        endCityText.setText(text);
        endCityText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                endCityText.getViewTreeObserver().removeOnPreDrawListener(this);
                // Example: text that wraps to 2 lines sends code 2, giving max 2 lines at 20dp. A
                // count of 0 or 1 sends code 1, and 3 or more sends code 3.
                int lineCount = endCityText.getLineCount();
                if(lineCount < 2){
                    handler.sendEmptyMessage(1);
                }else if(lineCount == 2){
                    handler.sendEmptyMessage(2);
                }else if(lineCount > 2){
                    handler.sendEmptyMessage(3);
                }
                // Returning false cancels this drawing pass; the Handler restyles the text
                // afterwards, outside the pre-draw callback.
                return false;
            }
        });
    }

    /**
     * Expects non-null detail and date. The price is shown with a " ¥" prefix.
     */
    public void setData(ShiftDetailResult detail,DateModel date){
        this.detail = detail;
        priceText.setText(" ¥"+detail.getFullPrice());
        String show = DateUtil.getWeekFromDate(detail.getDrvTime());
        // Uses the week string derived from the drive time, falling back to the passed date's text
        // and week when that string is empty.
        if(TextUtil.isEmptyString(show)){
            dayText.setText(date.getText()+" "+date.getWeek());
        }else dayText.setText(show);

        // Fixed and set shifts show the display time, and roll shifts show the drive date followed
        // by "前". Any other type leaves timeText unchanged from before.
        if(detail.getSchTypeId() == ShiftType.FIXED || detail.getSchTypeId() == ShiftType.SET){
            timeText.setText(detail.getDrvTimeShow());
        }else if(detail.getSchTypeId() == ShiftType.ROLL){
            timeText.setText(detail.getDrvDate()+"前");
        }

        startCityText.setText(detail.getStartCityName());

        // With no start station name, the station line is hidden and the city may use two lines
        // instead.
        if(TextUtil.isEmptyString(detail.getStartStationName())){
            startStationText.setVisibility(GONE);
            startCityText.setMaxLines(2);
        }
        else {
            startStationText.setVisibility(VISIBLE);
            startStationText.setText(detail.getStartStationName());
        }

        // Three cases for the end: a target station shows city plus station; with no station and
        // no city, the stop name goes alone into the city slot and is auto-sized; otherwise the
        // city is shown with the stop name in the station slot.
        if(!TextUtil.isEmptyString(detail.getTargetStationName())){
            endCityText.setText(detail.getTargetCityName());
            endCityText.setMaxLines(1);
            endStationText.setText(detail.getTargetStationName());
            endStationText.setVisibility(VISIBLE);
        }else if(TextUtil.isEmptyString(detail.getTargetCityName())){
            setEndCityText(detail.getStopName());
            endStationText.setVisibility(GONE);
        }else {
            endCityText.setText(detail.getTargetCityName());
            endCityText.setMaxLines(1);
            endStationText.setText(detail.getStopName());
            endStationText.setVisibility(VISIBLE);
        }
    }

}
