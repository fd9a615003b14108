/*
 * Create-order address panel: pickup and drop-off rows, a navigation button, a boarding-time row
 * and tip rows for cached addresses. Both constructors inflate the same layout, and all clicks go
 * to an OnAddressClick listener, which must be set before the first click. setAddressStart builds
 * the time text from the point's own time or from the slot times given to initSlotTime, and
 * showTimeView displays it. The working order is therefore initSlotTime, then setAddressStart,
 * then showTimeView.
 */
package com.caltevan.client.car.hire.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.AddressTip;
import com.caltevan.client.car.intercity.widget.CarNaviView;
import com.caltevan.client.data.bean.PointBean;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;

import address.AddressPoint;

public class HireCreateAddress extends LinearLayout {

    public Context context;
    public TextImage endAddressView;
    public TextImage startAddressView;
    public TextView candidateText;
    public LinearLayout timeLayout;
    public AddressTip startTip;
    public AddressTip endTip;
    public CarNaviView naviView;
    public TextView timeText;
    public TextView timeTipView;

    public HireCreateAddress(Context context) {
        super(context);
        initViews(context);
    }

    public HireCreateAddress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Called from both constructors, so it runs before any other method.
     */
    public final void initViews(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_car_create_quick_address, this, true);
        startAddressView = findViewById(R.id.create_address_start);
        endAddressView = findViewById(R.id.create_address_end);
        candidateText = findViewById(R.id.create_address_candidate);
        timeLayout = findViewById(R.id.create_address_time_layout);
        timeText = findViewById(R.id.create_address_time_text);
        timeTipView = findViewById(R.id.create_address_time_tip);
        naviView = findViewById(R.id.create_start_navi_view);
        startTip = findViewById(R.id.create_address_start_tip);
        endTip = findViewById(R.id.create_address_end_tip);
        TextView titleText = findViewById(R.id.create_address_quick_title);
        BaseLibUtil.setCustomBold(titleText);
        // These lambdas read addressListener when the click happens, not when it is registered; a
        // click before setOnAddressClick throws NullPointerException.
        RxViewUtils.clicks(naviView, o -> addressListener.onStartNavi());
        startAddressView.setOnClickListener((view) -> addressListener.onClickStart());
        endAddressView.setOnClickListener((view) -> addressListener.onClickEnd());
        // Choosing a cached start point passes it on and hides the tip; closing the tip only hides
        // it.
        startTip.setOnCLoseListener(new AddressTip.OnAddressTipListener() {
            @Override
            public void onChoice(@Nullable PointBean start) {
                //选中了缓存地址
                addressListener.onChangeStart(start);
                hideHistoryStart();
            }

            @Override
            public void onClose() {
                hideHistoryStart();
            }
        });
        endTip.setOnCLoseListener(new AddressTip.OnAddressTipListener() {
            @Override
            public void onChoice(@Nullable PointBean start) {
                //选中了缓存地址
                addressListener.onChangeEnd(start);
                hideHistoryEnd();
            }

            @Override
            public void onClose() {
                hideHistoryEnd();
            }
        });
    }

    /**
     * 设置上下车点的候补时间
     * @param timeStr 候补到达的时间
     * */
    public void setCandidateTime(String timeStr){
        String candidateTip = "预计" + timeStr + "前出候补结果";
        candidateText.setText(candidateTip);
    }

    public void setAddressStart(AddressPoint start){
        // A null point shows the grey placeholder and leaves displayTime, timeTipText and the
        // navigation button unchanged.
        if(start == null){
            startAddressView.setText("请选择上车点", ContextCompat.getColor(context,
                    R.color.grey_text_10));
        }else{
            startAddressView.setText(start.getName(), ContextCompat.getColor(context,
                    R.color.black));
            // The point's own time wins over the slot times, e.g. "约 08:30 乘车".
            if(!TextUtil.isEmptyString(start.getTime())){
                displayTime = "约 " + start.getTime() + " 乘车";
                timeTipText = "请在该时间到达上车点候车";

            }else{
                String time = "";
                // Both slots give a range such as "08:00-09:00 接驾时段". Otherwise slotEnd is
                // preferred over slotStart. If neither is set, the text is "约  乘车" with an empty
                // middle.
                if(!TextUtil.isEmptyString(slotStart) && !TextUtil.isEmptyString(slotEnd)){
                    //都不为空
                    time = slotStart + "-" + slotEnd + " 接驾时段";
                    timeTipText = "请确保该时间段，随时可乘车";
                }else{
                    if(!TextUtil.isEmptyString(slotEnd)){
                        time = slotEnd;
                    }else if(!TextUtil.isEmptyString(slotStart)){
                        time = slotStart;
                    }
                    time = "约 " + time + " 乘车";
                    timeTipText = "请在该时间到达上车点候车";
                }
                displayTime = time;
            }
            // The navigation button is shown whenever a start point is given.
            naviView.setVisibility(VISIBLE);
        }
    }

    public void setAddressEnd(AddressPoint end){
        if(end == null){
            endAddressView.setText("请选择下车点", ContextCompat.getColor(context,
                    R.color.grey_text_10));
        }else{
            endAddressView.setText(end.getName(),
                    ContextCompat.getColor(context, R.color.black));
        }
    }

    public void hideTimeView(){
        timeLayout.setVisibility(GONE);
    }

    public void showTimeView(){
        // Shows what the last setAddressStart call with a non-null point prepared; before such a
        // call both strings are null.
        timeText.setText(displayTime);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.black));
        BaseLibUtil.setCustomBold(timeText);
        timeTipView.setText(timeTipText);
        timeLayout.setVisibility(VISIBLE);
    }

    /**
     * 缓存信息的显示隐藏
     * */
    public void setHistoryStart(PointBean start){
        // The tip is shown with a label before the cached point; choosing or closing it hides it
        // again.
        startTip.setPoint(start, "猜你在:");
        startTip.setVisibility(VISIBLE);
    }

    public void setHistoryEnd(PointBean end){
        endTip.setPoint(end, "猜你想去:");
        endTip.setVisibility(VISIBLE);
    }

    public void hideHistoryStart(){
        startTip.setVisibility(GONE);

    }

    public void hideHistoryEnd(){
        endTip.setVisibility(GONE);
    }
    /**
     * 时间相关变量
     * */
    public String slotStart;
    /**
     * Set by initSlotTime and read only in setAddressStart, so the slot text follows only if
     * initSlotTime runs first.
     */
    public String slotEnd;
    /**
     * Written by setAddressStart and read by showTimeView, together with timeTipText.
     */
    public String displayTime;
    public String timeTipText;

    public void initSlotTime(String startTime, String endTime) {
        this.slotStart = startTime;
        this.slotEnd = endTime;
    }


    public OnAddressClick addressListener;
    public void setOnAddressClick(OnAddressClick addressListener){
        this.addressListener = addressListener;
    }

    public interface OnAddressClick {
        /**
         * 点击了起点地址
         * */
        void onClickStart();

        void onClickEnd();
        /**
         * 开始了导航
         * */
        void onStartNavi();
        /**
         * 改变了起终点位置
         * */
        void onChangeStart(PointBean addressStart);

        void onChangeEnd(PointBean addressEnd);
    }
}
