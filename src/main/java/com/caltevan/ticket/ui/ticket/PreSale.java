/*
 * Shows a pre-sale screen for one shift. create reads the shift and travel date from the launching
 * intent. registerResultReceiver then asks NetTicket for the pre-sale description and wires the
 * bottom button. On success, showPreSaleInfo fills the route header, the expected on-sale date
 * notice and a price explanation with highlighted amounts, plus a departure-time float notice when
 * one is given. The shift field is read by the request, again by the rendering, and passed on with
 * the date to TicketShiftDetail.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.PreSaleResult;
import com.caltevan.ticket.data.entity.ticket.TicketShiftModel;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.NoticeView;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.GrabTicketOrderInfoView;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @ 类描述：预售
 */

public class PreSale extends BaseActivity{
    @BindView(R.id.pre_sale_title)
    Title title;
    @BindView(R.id.pre_sale_title_detail_info)
    GrabTicketOrderInfoView detailInfo;
    @BindView(R.id.pre_sale_notice)
    NoticeView noticeView;
    @BindView(R.id.pre_sale_price_explain)
    TextView priceExplain;
    @BindView(R.id.pre_sale_time_explain)
    TextView timeExplain;
    @BindView(R.id.pre_sale_click)
    TextView preClick;

    /**
     * Heading for the time-float explanation; it is hidden together with timeExplain when the
     * result has no float range.
     */
    @BindView(R.id.pre_shift_time_dec)
    TextView preTimeDec;

    /**
     * Both stay null when the intent has no "bundle" extra, yet registerResultReceiver reads shift
     * at once, so the launcher must supply it.
     */
    private TicketShiftModel shift;
    private DateModel date;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.old_activity_pre_sale);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null){
            shift = (TicketShiftModel) bundle.getSerializable("shift");
            date = bundle.getParcelable("date");
        }
        // Runs after ButterKnife.bind because it attaches a listener to the bound preClick view.
        registerResultReceiver();
    }

    private void registerResultReceiver(){
        // The request carries the shift's start station number, departure time, sign id and stop
        // name, all as strings.
        Map<String,String> map = new HashMap<>();
        map.put("startStationNo",shift.getStartStationNo());
        map.put("drvTime",shift.getDrvTime());
        map.put("signId",shift.getSignId());
        map.put("stopName",shift.getStopName());

        NetTicket.getPreSaleSchDesc(map, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                handlePreSaleResult((PreSaleResult) object);
            }

            public void handlePreSaleResult(PreSaleResult result){
                // Only a successful result updates the screen; on failure the views keep their
                // layout contents.
                if (result.isSucceed()){
                    showPreSaleInfo(result);
                }
            }
        });

        preClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repacks the same shift and date under the same keys this activity reads, so
                // TicketShiftDetail receives them in the same "bundle" extra form.
                Bundle b = new Bundle();
                b.putSerializable("shift",shift);
                b.putParcelable("date",date);
                Intent i = new Intent(PreSale.this,TicketShiftDetail.class);
                i.putExtra("bundle",b);
                startActivity(i);
            }
        });
    }

    private void showPreSaleInfo(PreSaleResult result) {
        // This local date shadows the field, which stays untouched; getDateTime is given the
        // server pattern and the display pattern.
        String date = "" + DateUtil.getDateTime(result.getDrvTime(),"yyyy-MM-dd HH:mm","MM月dd日 HH:mm");
        // Roll shifts get "前" before the departure word, so the time reads as a leave-before time.
        String orderDate = date + (shift.getSchTypeId() == ShiftType.ROLL?"前":"") +"出发";
        String sid = shift.getStartStationName() + " — ";
        // The destination falls back to the stop name when the shift has no target station name.
        String tid = TextUtil.isEmptyString(shift.getTargetStationName())?shift.getStopName():shift.getTargetStationName();
        sid += tid;
        detailInfo.setText(orderDate,sid);


        String saleTime = "" + DateUtil.getDateTime(result.getPreSaleDate(),"yyyy-MM-dd","MM月dd日");
        noticeView.setNoticeText(("车站预计" + saleTime + "售票，开售后优先抢票"));

        // The leading space and yen sign are part of the token, so the exact token can be found
        // inside explainText below.
        String ticketPrice = " ¥" + result.getTicketPrice();
        if(result.getPremiumRateDouble() > 0) {
            // The server rate is a fraction: "0.1" times 100 gives 10.0, which
            // TextUtil.subZeroAndDot formats before "%" is appended.
            String premiumRate = TextUtil.subZeroAndDot(Double.parseDouble(result.getPremiumRate()) * 100) + "%";
            String maxPrice = " ¥"+ TextUtil.subZeroAndDot(result.getTicketPriceDouble() + result.getPremiumPriceDouble());

            String explainText = "预售票价收取的为该线路最高票价" + ticketPrice + "，"
                    + "车站开售时可能涨价，预收取" + premiumRate + "的溢价，先支付" + maxPrice
                    + "，若产生差价，出票后退还";

            // Equal tokens mean the string occurs twice; for example, price "50" with a premium
            // price of 0 gives " ¥50" for both. indexOf then colors the first occurrence as the
            // ticket price, and lastIndexOf colors the second as the maximum price, so these spans
            // are set by hand.
            if (ticketPrice.equals(maxPrice)){
                SpannableString sp = new SpannableString(explainText);
                ForegroundColorSpan ticketPriceSpan = new ForegroundColorSpan(ContextCompat.getColor(this,R.color.train_list_price));
                sp.setSpan(ticketPriceSpan,explainText.indexOf(ticketPrice),explainText.indexOf(ticketPrice)+ ticketPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                ForegroundColorSpan premiumRateSpan = new ForegroundColorSpan(ContextCompat.getColor(this,R.color.train_list_price));
                sp.setSpan(premiumRateSpan,explainText.indexOf(premiumRate),explainText.indexOf(premiumRate)+premiumRate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan maxPriceSpan = new ForegroundColorSpan(ContextCompat.getColor(this,R.color.train_list_price));
                sp.setSpan(maxPriceSpan,explainText.lastIndexOf(maxPrice),explainText.lastIndexOf(maxPrice)+maxPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                priceExplain.setText(sp);
            } else {
                SpannableStringBuilder text = TextUtil.getSpannableTextListColor(explainText, new String[]{ticketPrice, premiumRate, maxPrice}, ContextCompat.getColor(this, R.color.train_list_price));
                priceExplain.setText(text);
            }
        } else {
            // Without a premium, a shorter sentence highlights only the ticket price.
            SpannableStringBuilder text = TextUtil.getSpannableTextColor("预售票价收取为该线路最高价"+ticketPrice+"，若产生差价，出票后退还",ticketPrice,ContextCompat.getColor(this,R.color.train_list_price));
            priceExplain.setText(text);
        }

        // A positive range such as 30 yields a highlighted "30分钟" in the notice; zero or less
        // hides both the notice and its heading.
        String rangeTime = result.getFloatRangeInt() + "分钟";
        if (result.getFloatRangeInt() > 0) {
            SpannableStringBuilder ssb = TextUtil.getSpannableTextColor("车站具有临时排班的可能性，为保障出票率所购车次具有" + rangeTime + "上下浮动区间", rangeTime, ContextCompat.getColor(this, R.color.train_list_price));
            timeExplain.setText(ssb);
        } else {
            preTimeDec.setVisibility(View.GONE);
            timeExplain.setVisibility(View.GONE);
        }
    }
}
