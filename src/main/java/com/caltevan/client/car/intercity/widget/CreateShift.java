/*
 * Shows the shift summary on the quick-order creation page: the departure date and time, a
 * start-to-end line with an arrow image between the stations, the refund rule, an invoice badge,
 * the ticket count and the price. Building the view inflates the layout and looks up its child
 * views. Callers then fill it through one of the setShiftData overloads or reSetData, and update
 * the count later with setPrice, showBlock or setCandidateStock. The invoice mode is kept in
 * electronicInvoice, which setShiftData and reSetInvoice both write. Colors and the arrow span are
 * resolved through the activity field, so these setters need it to be non-null.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.client.data.entity.netcity.CarStockResult;
import com.caltevan.client.util.CarDateUtil;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;

import route.CandidateLevel;
import route.ServiceType;

/**
 * 创建快速订单页面班次信息
 */
public class CreateShift extends LinearLayout {

    public static final int DEFAULT_COUNT = 0;

    /**
     * Host activity used to resolve colors and to build the arrow span. The attribute-set
     * constructor finds it by unwrapping the context.
     */
    public Activity activity;

    public TextView timeText;
    public TextView startToEndText;

    /**
     * 车票数量
     */
    public TextView countText;

    /**
     * 电子发票or线下开票
     */
    public TextView invoiceText;

    /**
     * 余票
     */
    public TextView blockText;

    public TextView refundText;

    /**
     * 包车用
     */
    public TextView hireShiftTimeText;

    /**
     * 原始价格
     */
    public TextView markingPriceText;

    /**
     * 价格
     */
    public TextView amountText;

    /**
     * 车票数据信息
     */
    public LinearLayout shiftCountLayout;

    /**
     * Agreement tap target. Only setViewForCard shows it and wires it, forwarding taps to
     * onProtocol.
     */
    public TextImage agreementImage;

    /**
     * Popup that onDestroy dismisses when one has been assigned.
     */
    public TextPopup popup;

    /**
     * True when the current shift supports electronic invoices. setShiftData sets it for
     * non-candidate shifts, and reSetInvoice sets it or resets it to false when given null.
     */
    public boolean electronicInvoice = false;

    public CreateShift(Activity activity) {
        super(activity);
        // The activity is stored before inflation because it is passed in directly and needs no
        // unwrapping.
        this.activity = activity;

        initView(activity);
    }

    public CreateShift(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context base = context;
        // Walks down the ContextWrapper chain until it reaches an Activity or a context that is
        // not a wrapper. In the second case activity stays null.
        while (!(base instanceof Activity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        this.activity = base instanceof Activity ? (Activity) base : null;

        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.include_car_create_quick_shift, this, true);
        timeText = findViewById(R.id.create_shift_time);
        BaseLibUtil.setCustomBold(timeText);

        countText = findViewById(R.id.create_count);

        amountText = findViewById(R.id.create_amount);
        BaseLibUtil.setCustomBold(amountText);

        startToEndText = findViewById(R.id.create_start_to_end);
        BaseLibUtil.setCustomBold(startToEndText);

        refundText = findViewById(R.id.create_refund_time);
        shiftCountLayout = findViewById(R.id.create_shift_count_layout);

        hireShiftTimeText = findViewById(R.id.create_hire_shift_time);
        markingPriceText = findViewById(R.id.create_marking_price);

        invoiceText = findViewById(R.id.create_invoice);
        blockText = findViewById(R.id.create_block);
        agreementImage = findViewById(R.id.create_agreement);

        RxViewUtils.clicks(invoiceText, v -> {
        });
    }

    // START BLOCK: DESTROY
    public void onDestroy () {
        // Does nothing when no popup exists.
        if (popup != null) {
            popup.dismiss();
        }
    }

    // START PUBLIC: PRICE
    public void setPrice (int count, boolean isUnable, SpannableString price, String marking) {
        // Reveals the ticket-count row. It then either asks the listener to show candidate stock
        // when booking is unable, or writes the remaining count through showBlock.
        shiftCountLayout.setVisibility(VISIBLE);

        if (isUnable) {
            // With no listener set, an unable shift leaves countText unchanged.
            if (quickShiftListener != null) {
                quickShiftListener.onCandidateStock();
            }
        } else {
            showBlock(count);
        }

        amountText.setText(price);

        // The struck-through original price is shown only for a non-empty marking. An empty
        // marking leaves the view's earlier visibility and text as they were.
        if (!TextUtil.isEmptyString(marking)) {
            markingPriceText.setVisibility(VISIBLE);
            markingPriceText.setText(marking);
            // setFlags replaces the paint's whole flag set, so anti-aliasing is OR-ed back in
            // together with the strike-through.
            markingPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    // START PUBLIC: SET BLOCK
    public void showBlock(int count) {
        String noticeTxt = "余票" + count + "张";
        int color = ContextCompat.getColor(activity, R.color.blue_text);

        // Five or fewer tickets switch to the "only N left" wording in orange_3. For example, 3
        // gives the short-stock text, while 6 keeps the blue_text "N left" text. Zero and negative
        // counts also take this branch.
        if (count <= 5) {
            noticeTxt = "仅剩" + count + "张";
            color = ContextCompat.getColor(activity, R.color.orange_3);
        }

        countText.setText(noticeTxt);
        countText.setTextColor(color);
    }

    // START PUBLIC: CREATE DATA
    @SuppressLint("SetTextI18n")
    public void setShiftData(QuickShiftDetailResult shift, String startName) {
        // Fills the date and time, stations, refund rule, invoice badge and stock text from a
        // quick-shift detail. Candidate shifts get a conditional refund note and no invoice
        // update.
        boolean isCandidate = shift.isCandidate();
        // Reformats the yyyy-MM-dd shift date into month/day text with Chinese unit characters.
        String date = DateUtil.getDateTime(shift.getShiftDate(), "yyyy-MM-dd", "MM月dd日");
        // Rolling (FLOW) services show a start-end window marked as rolling departure. Other
        // services show the single shift time.
        String shiftText = ServiceType.FLOW == ServiceType.parse(shift.getServiceType()) ?
                shift.getStartTime() + "-" + shift.getEndTime() + "滚动发车" : shift.getShiftTime();
        // The weekday is computed from the date padded with a midnight time. The final text is the
        // date, the weekday and the shift time, separated by spaces.
        date = date + " " + DateUtil.getDateWeek(shift.getShiftDate() + " 00:00:00") + " " + shiftText;
        timeText.setText(date);

        // A non-empty startName argument overrides the shift's own start station.
        String stationName = TextUtil.isEmptyString(startName) ? shift.getStartName() : startName;
        setStationName(stationName, shift.getEndName());

        // The refund window text comes from CarDateUtil.minuteToHour on the refund minutes plus a
        // negating suffix. Candidate shifts get it prefixed with "if the candidate succeeds".
        String txt = "发车前" + CarDateUtil.minuteToHour(shift.getRefundTime(), "内不") + "可改签、退票";
        if (isCandidate) {
            txt = "若候补成功，" + txt;
        }
        refundText.setText(txt);

        if (!isCandidate) {
            // Only the exact string "1" means electronic invoice. Any other value, null included,
            // gives the offline-invoice badge.
            electronicInvoice = "1".equals(shift.getSupportInvoice());
            invoiceText.setVisibility(View.VISIBLE);
            invoiceText.setText(electronicInvoice ? "支持电子发票" : "线下开票");
            invoiceText.setTextColor(ContextCompat.getColor(
                    activity, electronicInvoice ? R.color.green_3 : R.color.blue_text_5));
            invoiceText.setBackgroundResource(electronicInvoice ?
                    R.drawable.car_shape_blue_green_4 : R.drawable.car_shape_blue_frame_4_1);
        }

        // The stock line goes to blockText, which is separate from the countText that showBlock
        // writes.
        blockText.setText("余票" + shift.getStockCount() + "张");
    }

    public void setShiftData(String date, HireShiftResult.HireShiftInfo hire, boolean isCandidate) {
        // A null date leaves timeText as it was. reSetData relies on this when it has no car info.
        if (date != null) {
            date = date + " " + DateUtil.getDateWeek(date + " 00:00:00");
            timeText.setText(date);
        }

        setStationName(hire.getStartName(), hire.getEndName());
        String txt = "发车前" + CarDateUtil.minuteToHour(hire.getRefundTime()) + "可在线退票";
        refundText.setText(txt);

        hireShiftTimeText.setVisibility(View.VISIBLE);
        // Trip time is in minutes and is converted to seconds for secondToTime. For example, 90
        // minutes becomes 5400 seconds.
        txt = "全程约" + DateUtil.secondToTime(hire.getTripTime() * 60);
        hireShiftTimeText.setText(txt);
    }

    // START PUBLIC: reSetData
    public void reSetData(CarStockResult.CarOrderInfo carInfo, HireShiftResult.HireShiftInfo hire, boolean isCandidate) {
        // Without car info this falls back to the hire overload with no date. That overload reads
        // hire directly, so hire must be non-null here.
        if (null == carInfo) {
            setShiftData(null, hire, isCandidate);
        } else {
            // Each field prefers the carInfo value and falls back to hire only when that value is
            // empty and hire exists.
            String startName = TextUtil.isEmptyString(carInfo.getStartName()) && null != hire ?
                    hire.getStartName() : carInfo.getStartName();
            String endName = TextUtil.isEmptyString(carInfo.getEndName()) && null != hire ?
                    hire.getEndName() : carInfo.getEndName();
            setStationName(startName, endName);
            // The invoice badge is refreshed only when hire data is present. Otherwise the
            // previous badge stays.
            if (null != hire) {
                reSetInvoice("1".equals(hire.getSupportInvoice()));
            }
            String refundT = carInfo.getRefundTime();
            if (TextUtil.isEmptyString(refundT) && null != hire) {
                refundT = hire.getRefundTime();
            }
            refundText.setText("发车前" + CarDateUtil.minuteToHour(refundT) + "可在线退票");
            hireShiftTimeText.setVisibility(View.VISIBLE);
            int time = TextUtil.strToInt(carInfo.getTripTime()) * 60;
            // When the converted carInfo time is 0, hire's trip minutes are used instead. For
            // example, 45 minutes gives 2700 seconds.
            if (time == 0 && null != hire) {
                time = hire.getTripTime() * 60;
            }
            hireShiftTimeText.setText("全程约" + DateUtil.secondToTime(time));
        }
    }

    // START PUBLIC: reSetInvoice
    public void reSetInvoice(Boolean isElectronic) {
        // Takes a boxed Boolean, so null means there is no invoice info: the badge is hidden and
        // electronicInvoice is cleared. True or false picks the green electronic style or the blue
        // offline style.
        if (null != isElectronic) {
            electronicInvoice = isElectronic;
            invoiceText.setVisibility(VISIBLE);
            invoiceText.setText(isElectronic ? "支持电子发票" : "线下开票");
            invoiceText.setTextColor(ContextCompat.getColor(
                    activity, isElectronic ? R.color.green_3 : R.color.blue_text_5));
            invoiceText.setBackgroundResource(isElectronic ?
                    R.drawable.car_shape_blue_green_4 : R.drawable.car_shape_blue_frame_4_1);
        } else {
            electronicInvoice = false;
            invoiceText.setVisibility(GONE);
        }
    }

    // START SET BLOCK: 补成功
    public void setCandidateStock(String count) {
        // Shows the level text that CandidateLevel.of derives from the count string, in place of a
        // numeric count.
        countText.setText(CandidateLevel.of(count).getText());
    }

    // START PUBLIC: BLACK ARROW
    @SuppressLint("ClickableViewAccessibility")
    public void setStationName(String start, String end) {
        // Builds the start name, a placeholder token and then the end name. Empty names are
        // skipped, but the space-padded token is always appended, so the arrow image always
        // appears.
        StringBuilder content = new StringBuilder();

        if (!TextUtil.isEmptyString(start)) {
            content.append(start);
        }
        content.append(" ##black_arrow## ");

        if (!TextUtil.isEmptyString(end)) {
            content.append(end);
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(content.toString());
        int arrowStart = content.indexOf("##black_arrow##");
        // The span covers exactly the 15 characters of "##black_arrow##", leaving the surrounding
        // spaces as gaps. The offset found in the StringBuilder is valid for the spannable because
        // both hold the same text.
        spannable.setSpan(new BlackArrowSpan(activity, R.mipmap.car_black_arrow), arrowStart, arrowStart + 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        startToEndText.setMovementMethod(LinkMovementMethod.getInstance());
        // Returning false lets touch events continue to the TextView's own handling and its
        // movement method.
        startToEndText.setOnTouchListener((v, event) -> false);
        startToEndText.setText(spannable);
    }

    public void setViewForCard () {
        // Card mode shows the stock line and the agreement icon, and sends agreement taps to the
        // listener's onProtocol.
        blockText.setVisibility(VISIBLE);

        agreementImage.setVisibility(VISIBLE);
        agreementImage.setOnClickListener(v -> {
            if (quickShiftListener != null) {
                quickShiftListener.onProtocol();
            }
        });
    }

    /**
     * Optional listener. Both callback sites check it for null, so events are dropped while it is
     * unset.
     */
    public OnQuickShiftListener quickShiftListener = null;

    // START INTERFACE
    public void setOnQuickShiftListener(OnQuickShiftListener listener) {
        this.quickShiftListener = listener;
    }

    /**
     * onCandidateStock is called from setPrice when booking is unable. onProtocol is called when
     * the agreement icon is tapped.
     */
    public interface OnQuickShiftListener {
        void onCandidateStock();
        void onProtocol();
    }

    /**
     * Image-span base for the station arrow. onArrowClick is an empty hook that subclasses
     * override.
     */
    public abstract static class ArrowImageSpan extends ImageSpan {

        public ArrowImageSpan(Context context, int resourceId) {
            super(context, resourceId);
        }

        public void onArrowClick () {
        }
    }
}
