/*
 * Shows the details of one bus shift that is on pre-sale. On create it reads the shift and date
 * from the launching intent and stores the shift on the presenter. When a shift is present, it
 * asks the model for pre-sale details, with a callback built on the presenter. notifyPreSaleData
 * then fills the title, the sale notice, the price explanation and the time-float explanation from
 * the presenter's shiftInfo and preSaleInfo, so both must be set before it runs. A throttled click
 * on the pre-sale area opens the shift detail screen with the same shift and date.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import enums.SchTypeCode;

import viewclick.ClickObservables;


import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityPreSaleBinding;
import com.caltevan.ticket.expand.bus.presenter.BusPreSalePresenter;
import com.caltevan.ticket.expand.bus.presenter.PreSaleSchDescCallBack;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import money.MoneyFormatter;



public class BusPreSaleActivity extends BaseTicketActivity implements BusPreSalePresenter.BusPreView {

    /**
     * Copied from the "date" extra and passed unchanged to the detail screen; it stays null when
     * the intent carries no extras.
     */
    public String date;

    @Override
    public final BaseTicketPresenter initPresenter() {
        // Every later use of mPresenter in this class casts it to BusPreSalePresenter, which works
        // because this is the presenter created here.
        return new BusPreSalePresenter(this, this, new BusModel());
    }

    @Override
    public final void initCreate() {

        // The binding has to exist before the click subscription below, because that subscription
        // reads preSaleClick from it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_pre_sale);

        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens the detail screen once.
        ClickObservables.clicks(((ActivityPreSaleBinding) mDataBinding).preSaleClick)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> openShiftDetail(this));

        Bundle bundle = getIntent().getExtras();
        // With no extras, neither the shift nor the date is set here, and the detail request below
        // is skipped if shiftInfo is still null.
        if (bundle != null) {
            ((BusPreSalePresenter) mPresenter).shiftInfo = bundle.getParcelable("shift");
            date = bundle.getString("date");
        }

        if (((BusPreSalePresenter) mPresenter).shiftInfo != null) {
            // The four request values are read from the shift, and the map is sized for those four
            // entries.
            HashMap<String, String> map = new HashMap<>(4);
            map.put("startStationNo", ((BusPreSalePresenter) mPresenter).shiftInfo.getStartStationNo());
            map.put("", ((BusPreSalePresenter) mPresenter).shiftInfo.getDrvTime());
            map.put("signId", ((BusPreSalePresenter) mPresenter).shiftInfo.getSignId());
            map.put("stopName", ((BusPreSalePresenter) mPresenter).shiftInfo.getStopName());
            ((BusPreSalePresenter) mPresenter).mModel.getPreSaleSchDesc(map, new PreSaleSchDescCallBack((BusPreSalePresenter) mPresenter));
        }
    }

    @Override
    public final void notifyPreSaleData() {

        String dateTime = "" + DateUtil.getDateTime(((BusPreSalePresenter) mPresenter).preSaleInfo.getDepartTime(), "yyyy-MM-dd HH:mm", "");
        String schTime = new StringBuilder(dateTime)
                .append(((BusPreSalePresenter) mPresenter).shiftInfo.getSchType() == SchTypeCode.ROLL ? "" : "").toString();
        String start = (schTime + "");

        // Falls back to the stop name when the target station name is empty, so the title still
        // gets an end station.
        String endSaleStattionName = TextUtil.isEmptyString(((BusPreSalePresenter) mPresenter).shiftInfo.getTargetStationName()) ? ((BusPreSalePresenter) mPresenter).shiftInfo.getStopName() : ((BusPreSalePresenter) mPresenter).shiftInfo.getTargetStationName();
        String scheduleStationName = new StringBuilder(((BusPreSalePresenter) mPresenter).shiftInfo.getStartStationName() + "")
                .append(endSaleStattionName).toString();
        ((ActivityPreSaleBinding) mDataBinding).preSaleTitleDetailInfo.setText(start, scheduleStationName);

        // The sale time is formatted as a date only, with no hour, and put in front of the fixed
        // notice text.
        String saleDate = "" + DateUtil.getDateTime(((BusPreSalePresenter) mPresenter).preSaleInfo.getSaleTime(), "yyyy-MM-dd", "");
        ((ActivityPreSaleBinding) mDataBinding).preSaleNotice.setNoticeText("" + saleDate
                + "\u552e\u7968\uff0c\u5f00\u552e\u540e\u4f18\u5148\u62a2\u7968");

        String ticketPrice = "" + ((BusPreSalePresenter) mPresenter).preSaleInfo.getTicketPrice();
        // The long floating-price explanation is built only when floatAmount is above zero;
        // otherwise a shorter text marks only the ticket price.
        if (((BusPreSalePresenter) mPresenter).preSaleInfo.getFloatAmount() > 0.0) {
            // floatRate arrives as text and is scaled to a percentage: "0.1" becomes 10.0 before
            // subZeroAndDot formats it and "%" is appended. Double.parseDouble throws
            // NumberFormatException on a non-numeric rate.
            String floatPrice = TextUtil.subZeroAndDot(Double.parseDouble(((BusPreSalePresenter) mPresenter).preSaleInfo.getFloatRate()) * 100.0) + "%";
            double overPrice = ((BusPreSalePresenter) mPresenter).preSaleInfo.getOverPrice();
            // The upfront amount is the maximum price plus the surcharge, e.g. 50 + 5 = 55.
            String maxTotal = "" + TextUtil.subZeroAndDot(((BusPreSalePresenter) mPresenter).preSaleInfo.getMaxPrice() + overPrice);

            String realText = (("\u9884\u552e\u7968\u4ef7\u6536\u53d6\u7684\u4e3a\u8be5\u7ebf\u8def\u6700\u9ad8\u7968\u4ef7" + ticketPrice + "\uff0c\u8f66\u7ad9\u5f00\u552e\u65f6\u53ef\u80fd\u6da8\u4ef7\uff0c\u9884\u6536\u53d6" + floatPrice + "\u7684\u6ea2\u4ef7\uff0c\u5148\u652f\u4ed8") + maxTotal + "\uff0c\u82e5\u4ea7\u751f\u5dee\u4ef7\uff0c\u51fa\u7968\u540e\u9000\u8fd8");

            // When the ticket price text equals maxTotal, the same digits appear twice in
            // realText, so the third span below uses lastIndexOf to colour the later copy and not
            // the first one again.
            if (ticketPrice.equals(maxTotal)) {
                SpannableString ss = new SpannableString(realText);
                ForegroundColorSpan ticketPriceSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.ticket_shift_price));
                ss.setSpan(ticketPriceSpan, realText.indexOf(ticketPrice), realText.indexOf(ticketPrice) + ticketPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan floatPriceSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.ticket_shift_price));
                ss.setSpan(floatPriceSpan, realText.indexOf(floatPrice), realText.indexOf(floatPrice) + floatPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan maxTotalSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.ticket_shift_price));
                ss.setSpan(maxTotalSpan, realText.lastIndexOf(maxTotal), realText.lastIndexOf(maxTotal) + maxTotal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ((ActivityPreSaleBinding) mDataBinding).preSalePriceExplain.setText(ss);
            } else {
                // Each of the three values is coloured at its first occurrence, and a value that
                // is not found is skipped. SPAN_EXCLUSIVE_INCLUSIVE also colours any text inserted
                // right after a span.
                String[] strArray = new String[]{ticketPrice, floatPrice, maxTotal};
                int color = ContextCompat.getColor(this, R.color.ticket_shift_price);
                SpannableStringBuilder ssb = new SpannableStringBuilder(realText);
                for (String str : strArray) {
                    if (realText.contains(str)) {
                        int startIndex = realText.indexOf(str);
                        int endIndex = realText.indexOf(str) + str.length();
                        ssb.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
                ((ActivityPreSaleBinding) mDataBinding).preSalePriceExplain.setText(ssb);
            }
        } else {
            String marketPriceDec = "";
            String priceExplain = (marketPriceDec + ticketPrice + "\uff0c\u82e5\u4ea7\u751f\u5dee\u4ef7\uff0c\u51fa\u7968\u540e\u9000\u8fd8");
            // MoneyFormatter is given the colour, the whole sentence and the price string that
            // should be marked inside it.
            SpannableStringBuilder ssb = MoneyFormatter.format(ContextCompat.getColor(this, R.color.ticket_shift_price),
                    priceExplain, ticketPrice);
            ((ActivityPreSaleBinding) mDataBinding).preSalePriceExplain.setText(ssb);
        }

        String timeDec = ((BusPreSalePresenter) mPresenter).preSaleInfo.getTimeFloat() + "";
        // A positive time float shows the explanation with the float value marked. Zero or less
        // hides both the heading view and the explanation view.
        if (((BusPreSalePresenter) mPresenter).preSaleInfo.getTimeFloat() > 0) {
            String timeExplainText = ("\u8f66\u7ad9\u5177\u6709\u4e34\u65f6\u6392\u73ed\u7684\u53ef\u80fd\u6027\uff0c\u4e3a\u4fdd\u969c\u51fa\u7968\u7387\u6240\u8d2d\u8f66\u6b21\u5177\u6709" + timeDec + "\u4e0a\u4e0b\u6d6e\u52a8\u533a\u95f4");
            SpannableStringBuilder ssb = MoneyFormatter.format(ContextCompat.getColor(this, R.color.ticket_shift_price),
                    timeExplainText, timeDec);
            ((ActivityPreSaleBinding) mDataBinding).preSaleTimeExplain.setText(ssb);
        } else {
            ((ActivityPreSaleBinding) mDataBinding).preShiftTimeDec.setVisibility(View.GONE);
            ((ActivityPreSaleBinding) mDataBinding).preSaleTimeExplain.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the same "shift" and "date" keys that this screen reads on create, so the detail screen
     * receives the same pair.
     */
    public static void openShiftDetail(BusPreSaleActivity activity) {

        Intent intent = new Intent(activity, BusShiftDetailActivity.class);
        intent.putExtra("shift", ((BusPreSalePresenter) activity.mPresenter).shiftInfo);
        intent.putExtra("date", activity.date);
        activity.startActivity(intent);
    }

}
