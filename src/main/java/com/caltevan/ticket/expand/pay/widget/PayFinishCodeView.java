/*
 * Shows the result screen after a bus ticket payment: a status icon, a list of ticket code rows
 * and tip texts. initView inflates the layout once and hooks click streams on the copy label, the
 * call row and the order detail label. It also hands codeList to a TicketCodeAdapter on a linear
 * recycler. Each setData call clears and refills that same list, sets the tips and then tells the
 * adapter to redraw.
 */
package com.caltevan.ticket.expand.pay.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import b6.OrderStatus;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.bus.TicketCodeInfo;
import com.caltevan.ticket.expand.pay.adapter.TicketCodeAdapter;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;


import listener.AddressItemClickListener;
import listener.ConfirmListener;

import click.CloseClickListener;

public class PayFinishCodeView extends LinearLayout {

    /**
     * The same instance is given to the adapter in initView, and setData refills it in place
     * rather than replacing it.
     */
    public final ArrayList<TicketCodeInfo> codeList = new ArrayList<>();

    public Context context;
    public TextView phoneNumber;
    public TextView stateText;
    public ImageView icon;
    public TicketCodeAdapter ticketCodeAdapter;
    public TextView copyText;
    public TextView tipText;
    public TextView phoneTip;

    /**
     * Null until setPayFinishClick runs; the methods of this class never invoke it themselves.
     */
    public OnPayFinishClick payFinishClick;

    public void setPayFinishClick(OnPayFinishClick payFinishClick){
        this.payFinishClick = payFinishClick;
    }

    public interface OnPayFinishClick{

        void onCopy();

        void onCall();

        void toOrder();

        void toMain();

    }

    public PayFinishCodeView(Context context) {
        super(context);
        initView(context);
    }

    public PayFinishCodeView(Context context, @Nullable AttributeSet attributeSet) {
        super(context,attributeSet);
        initView(context);
    }

    public PayFinishCodeView(Context context, @Nullable AttributeSet attributeSet, int def) {
        super(context,attributeSet,def);
        initView(context);
    }

    /**
     * Every constructor calls this, and the lookups must follow the inflate because the children
     * exist only once the layout is attached to this view.
     */
    public final void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_pay_finish_code,this,true);
        LinearLayout callLayout = findViewById(R.id.ticket_booking_call_layout);
        TextView detailLayout = findViewById(R.id.ticket_booking_order_detail);

        phoneNumber = findViewById(R.id.ticket_booking_phone_num);
        icon = findViewById(R.id.ticket_booking_icon);
        stateText = findViewById(R.id.ticket_booking_state);
        copyText = findViewById(R.id.ticket_booking_copy);
        phoneTip = findViewById(R.id.ticket_booking_phone_tip);
        tipText = findViewById(R.id.ticket_booking_tip);
        MostRecyclerView recyclerView = findViewById(R.id.ticket_booking_recycler);

        // Each listener is given this view, so it can reach the public fields filled in just
        // above.
        RxViewUtils.clicks(copyText, new CloseClickListener(16, this));

        RxViewUtils.clicks(callLayout, new AddressItemClickListener(18, this));

        RxViewUtils.clicks(detailLayout, new ConfirmListener(18, this));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        ticketCodeAdapter = new TicketCodeAdapter(codeList);

        recyclerView.setAdapter(ticketCodeAdapter);
    }

    /**
     * Builds rows from the first order entry only. When that entry is SELL_SUCCEED, one of three
     * layouts is chosen. With pickup texts and no e-ticket, each text becomes a row. With an
     * e-ticket, one row appears plus a tip carrying an icon. With no pickup texts, one notice row
     * appears. These paths show the copy label and return early. A null or empty info list, or any
     * other state, falls through to the pending layout.
     */
    @SuppressLint({"NotifyDataSetChanged", "RtlHardcoded"})
    public void setData(BusOrderDetailResult orderInfo,int orderStatus){
        //始终处理为单订单
        codeList.clear();
        if (orderInfo.getInfoList() != null && orderInfo.getInfoList().size() > 0){
            BusOrderDetailInfo info = orderInfo.getInfoList().get(0);
            if (info.getOrderState() == OrderStatus.SELL_SUCCEED){
                //已出票
                icon.setImageResource(R.mipmap.ticket_booked);
                stateText.setText("");
                ArrayList<String> marks = info.getTicketTakeOutTexts();
                // A non-empty list of pickup texts selects the two pickup branches; an empty list
                // goes to the else branch with its single type 17 row.
                if (marks.size() > 0) {//该车站支持取票验证取票
                    if (!info.isETicketAvailable()) {//无电子客票，取票提示为文本信息
                        String icCode = "";
                        // One type 3 row per pickup text, kept in list order; icCode is only
                        // changed while it is still empty.
                        for (int i = 0; i < marks.size(); i++) {
                            TicketCodeInfo codeInfo = new TicketCodeInfo();
                            codeInfo.setType(3);
                            String codeStr = marks.get(i);
                            codeInfo.setContent(codeStr);
                            if (TextUtil.isEmptyString(icCode)) {
                                if (codeStr.contains("")) {
                                    icCode = "";
                                }
                                if (codeStr.contains("")) {
                                    if (!TextUtil.isEmptyString(icCode)) {
                                        icCode = (icCode + "");
                                    }
                                    icCode = (icCode + "");
                                }
                                if (codeStr.contains("")) {
                                    if (!TextUtil.isEmptyString(icCode)) {
                                        icCode = (icCode + "");
                                    }
                                    icCode = (icCode + "");
                                }
                                if (codeStr.contains("")) {
                                    if (!TextUtil.isEmptyString(icCode)) {
                                        icCode = (icCode + "");
                                    }
                                    icCode = (icCode + "");
                                }
                                if (codeStr.contains("")) {
                                    if (!TextUtil.isEmptyString(icCode)) {
                                        icCode = (icCode + "");
                                    }
                                    icCode = (icCode + "");
                                }
                            }
                            codeList.add(codeInfo);
                        }
                        String tip = "1.您也可以在订单详情页中查看" + icCode + "" + icCode + "前往车站取票";
                        tipText.setText(tip);
                        phoneTip.setText("");
                    } else {
                        //电子客票
                        TicketCodeInfo codeInfo = new TicketCodeInfo();
                        // Type 17 is shared with the no-pickup-text row, while pickup texts and
                        // the pending message use type 3.
                        codeInfo.setType(17);
                        codeInfo.setContent("该车站已开通电子客票\n可直接扫码进站");
                        codeList.add(codeInfo);
                        SpannableStringBuilder builder = new SpannableStringBuilder("电子客票检票码在哪里获取？\n1.点击“查看订单详情”，进入订单详情页；\n2.点击##ticketEt##电子客票按钮，查看电子客票检票码（一人一码）");
                        ImageSpan imgSapn = new TicketEtIconSpan(context, R.mipmap.ticket_et_icon);
                        // Indices 40 to 52 cover exactly the ##ticketEt## marker. The heading, the
                        // newline, step 1, the second newline and "2.点击" take up 40 characters,
                        // and the marker is 12 long, so the icon replaces it on screen. Any edit
                        // to the text before the marker shifts these offsets.
                        builder.setSpan(imgSapn, 40,52,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tipText.setText(builder);
                        phoneTip.setText("");
                    }
                } else {
                    TicketCodeInfo ticketCodeInfo = new TicketCodeInfo();
                    ticketCodeInfo.setType(17);
                    ticketCodeInfo.setContent("该车站不支持取票验证取票，请使用有效身份证件前往车站自助机或窗口取票");
                    codeList.add(ticketCodeInfo);
                    tipText.setText("");
                    phoneTip.setText("");
                }
                // Redraw only after the list is complete; the return keeps the pending layout
                // below from overwriting the sold state.
                ticketCodeAdapter.notifyDataSetChanged();
                copyText.setVisibility(View.VISIBLE);
                return;
            }
        }

        //未出票
        icon.setImageResource(R.mipmap.ticket_booking_1);
        stateText.setText("");
        // Only the sold branch shows the copy label, so repeated setData calls switch it both
        // ways.
        copyText.setVisibility(View.GONE);

        TicketCodeInfo ticketCodeInfo = new TicketCodeInfo();
        // orderStatus is appended right after the message, so status 2 shows the message followed
        // by "2".
        ticketCodeInfo.setContent("我们正在努力为您预订，请稍等……" + orderStatus);
        ticketCodeInfo.setType(3);
        codeList.add(ticketCodeInfo);

        tipText.setText("1.您也可以在订单详情页中查看取票验证码;\n2.上车前请凭取票验证码前往车站取票");
        phoneTip.setText("");

        ticketCodeAdapter.notifyDataSetChanged();
    }

    public void setServicePhone(String servicePhone){
        phoneNumber.setText(servicePhone);
    }

    public abstract static class BaseImageSpan extends ImageSpan {
        public BaseImageSpan(Context context, int resourceId){
            super(context,resourceId);
        }
    }

}
