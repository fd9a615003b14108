/*
 * The address block of the order form: start and end rows, history hints for each, a boarding time
 * line, a standby note and a navigation button. Every tap is routed to the OnAddressClick
 * listener. setAddressStart works out the time wording from the route type, the point's take time
 * and the slot times, and stores it; showTimeView then shows it. For that reason initSlotTime
 * should be called before setAddressStart, and setAddressStart before showTimeView.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.PointBean;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;

import route.ServiceType;

public class CreateAddress extends LinearLayout {

    public Context context;

    public TextImage startAddress;
    public TextImage endAddress;
    public TextView candidateText;

    public LinearLayout timeLayout;
    public TextView timeText;
    public TextView timeTipText;

    public AddressTip startTip;
    public AddressTip endTip;

    public CarNaviView naviView;

    public OnAddressClick addressClickListener;

    public String timeDescription;
    public String timeTip;

    public String slotStart;
    public String slotEnd;
    
    public CreateAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CreateAddress(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Both constructors lead here. The lambdas call addressClickListener without a null check, so
     * setOnAddressClick must be called before the user can tap any of these views.
     */
    public final void initViews(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_car_create_quick_address,this,true);
        startAddress = findViewById(R.id.create_address_start);
        endAddress = findViewById(R.id.create_address_end);
        candidateText = findViewById(R.id.create_address_candidate);
        timeLayout = findViewById(R.id.create_address_time_layout);
        timeText = findViewById(R.id.create_address_time_text);
        timeTipText = findViewById(R.id.create_address_time_tip);
        naviView = findViewById(R.id.create_start_navi_view);
        startTip = findViewById(R.id.create_address_start_tip);
        endTip = findViewById(R.id.create_address_end_tip);
        BaseLibUtil.setCustomBold((TextView) findViewById(R.id.create_address_quick_title));
        // The navigation button is wired through RxViewUtils.clicks, while the address rows use
        // plain click listeners.
        RxViewUtils.clicks(naviView, view -> addressClickListener.onStartNavi());
        startAddress.setOnClickListener(view -> addressClickListener.onClickStart());
        endAddress.setOnClickListener(view -> addressClickListener.onClickEnd());
        // Picking a suggested start point passes it on and then hides the hint. Closing the hint
        // only hides it.
        startTip.setOnCLoseListener(new AddressTip.OnAddressTipListener() {
            @Override
            public void onChoice(PointBean point) {
                addressClickListener.onChangeStart(point);
                hideHistoryStart();
            }

            @Override
            public void onClose() {
                hideHistoryStart();
            }
        });
        // Works like the start hint, but reports through onChangeEnd and hides the end hint.
        endTip.setOnCLoseListener(new AddressTip.OnAddressTipListener() {
            @Override
            public void onChoice(PointBean point) {
                addressClickListener.onChangeEnd(point);
                hideHistoryEnd();
            }

            @Override
            public void onClose() {
                hideHistoryEnd();
            }
        });
    }

    public void hideHistoryEnd(){
        endTip.setVisibility(GONE);
    }

    public void hideHistoryStart(){
        startTip.setVisibility(GONE);
    }

    public void hideTimeView(){
        timeLayout.setVisibility(GONE);
    }

    /**
     * The slots are only stored here. They take effect on the next setAddressStart call.
     */
    public void initSlotTime(String start,String end){
        this.slotStart = start;
        this.slotEnd = end;
    }

    public void setAddressEnd(PointBean address) {
        // A null end point shows the grey prompt text instead of a name.
        if (null == address){
            endAddress.setText("请选择下车点",ContextCompat.getColor(context,R.color.grey_text_10));
        }else {
            endAddress.setText(address.getName(),ContextCompat.getColor(context,R.color.black));
        }
    }

    public void setAddressStart(PointBean address,QuickShiftDetailResult routeResult){
        // A null start point only sets the prompt text. The stored time texts and the navigation
        // button stay as they were.
        if (null == address){
            startAddress.setText("请选择上车点",ContextCompat.getColor(context,R.color.grey_text_10));
        }else {
            startAddress.setText(address.getName(),ContextCompat.getColor(context,R.color.black));

            // Whether the route is a FLOW route
            boolean isFlowRoute = false;
            if (routeResult != null) {
                String serviceTypeStr = routeResult.getServiceType();
                // Only a service type that parses to FLOW changes the wording; a null routeResult
                // counts as not FLOW.
                ServiceType serviceType = ServiceType.parse(serviceTypeStr);
                isFlowRoute = (serviceType == ServiceType.FLOW);
            }

            // Time description depends on the route type
            if (isFlowRoute) {
                // The first rule that applies sets the text: a FLOW route's start–end window, then
                // the point's take time, then both slot times as a pickup window, and last a
                // single slot time.
                this.timeDescription = routeResult.getStartTime() + "-" + routeResult.getEndTime() + "滚动发车";
                this.timeTip = "请在最晚发车时间前乘车";
            } else if (!TextUtil.isEmptyString(address.getTakeTime())) {
                this.timeDescription = "约 "+ address.getTakeTime() + " 乘车";
                this.timeTip = "请在该时间到达上车点候车";
            } else if (!TextUtil.isEmptyString(this.slotStart) && !TextUtil.isEmptyString(this.slotEnd)) {
                this.timeDescription = this.slotStart + "-" + this.slotEnd + " 接驾时段";
                this.timeTip = "请确保该时间段，随时可乘车";
            } else {
                // slotEnd is used before slotStart. For example, a start of "08:00" with an empty
                // end gives "约 08:00 乘车", and with both empty the time part is blank.
                String time = !TextUtil.isEmptyString(this.slotEnd) ? this.slotEnd :
                             (!TextUtil.isEmptyString(this.slotStart) ? this.slotStart : "");
                this.timeDescription = "约 " + time + " 乘车";
                this.timeTip = "请在该时间到达上车点候车";
            }

            // The navigation button is shown once there is a start point; nothing in this class
            // hides it again.
            naviView.setVisibility(VISIBLE);
        }

    }

    /**
     * The value is placed into a fixed sentence that says when the standby result is expected.
     */
    public void setCandidateTime(String value){
        String string = "预计" + value + "前出候补结果";
        candidateText.setText(string);
    }

    /**
     * The end hint stays visible until a choice or close on it, or a hideHistoryEnd call.
     */
    public void setHistoryEnd(PointBean point){
        endTip.setPoint(point,"猜你想去:");
        endTip.setVisibility(VISIBLE);
    }

    /**
     * The start hint stays visible until a choice or close on it, or a hideHistoryStart call.
     */
    public void setHistoryStart(PointBean point){
        startTip.setPoint(point,"猜你在:");
        startTip.setVisibility(VISIBLE);
    }


    public void setOnAddressClick(OnAddressClick listener){
        this.addressClickListener = listener;
    }


    /**
     * Shows whatever setAddressStart last stored, and makes timeLayout visible again after
     * hideTimeView. Before any non-null start address, both texts are null.
     */
    public void showTimeView(){
        // Text colour and bold are applied each time, so the stored time always shows in black
        // bold whatever the view held before.
        timeText.setText(timeDescription);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.black));
        BaseLibUtil.setCustomBold(timeText);
        timeTipText.setText(timeTip);
        timeLayout.setVisibility(VISIBLE);
    }

    public interface OnAddressClick {
        void onChangeStart(PointBean point);
        void onChangeEnd(PointBean point);
        void onClickStart();
        void onClickEnd();
        void onStartNavi();
    }

}
