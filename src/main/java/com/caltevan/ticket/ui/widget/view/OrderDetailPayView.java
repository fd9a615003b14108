/*
 * Bottom pay bar of an order detail screen: shows the total price, a pay button and a toggle for a
 * price breakdown popup. The host context must be the OrderDetail activity, since the pay click
 * and the popup parent cast it to that type. setData must run before the breakdown is opened: it
 * stores the order and its tickets, from which getPriceDetail builds the rows once and caches them
 * in priceDetails. togglePriceDetail creates the popup lazily, gives it those rows and flips the
 * arrow icon between up and down on each show or hide.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.PriceDetailModel;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.ui.ticket.OrderDetail;
import com.caltevan.ticket.ui.widget.popup.PriceDetailPopup;
import com.caltevan.ticket.util.TextUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支付栏
 */
public class OrderDetailPayView extends LinearLayout {

    /**
     * 总价
     */
    private TextView totalPriceView;

    /**
     * 价格查看按钮
     */
    private TextView detailButton;
    /**
     * 支付按钮
     */
    private TextView payButton;

    /**
     * 价格详情
     */
    private PriceDetailPopup priceDetailPopup;

    private Context context;

    private TicketOrderDetailResult.TicketOrderDetailModel orderDetail;

    private String start="";

    private String orderId="";

    public OrderDetailPayView(Context context) {
        super(context);
        init(context);
    }

    public OrderDetailPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderDetailPayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Cached breakdown rows, filled by the first getPriceDetail call that sees tickets and
     * returned unchanged after that.
     */
    private List<PriceDetailModel> priceDetails = new ArrayList<>();

    private List<TicketOrderDetailResult.TicketDetailModel> ticketDetails;

    public void setStart(String start) {
        this.start = start;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public PriceDetailPopup getPriceDetailPopup() {
        return priceDetailPopup;
    }

    /**
     * 初始控件
     * @param context
     */
    private void init(Context context) {
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.include_shift_detail_price,this,true);
        totalPriceView= (TextView) findViewById(R.id.shift_detail_total_price);
        detailButton= (TextView) findViewById(R.id.click_shift_detail_view);
        payButton= (TextView) findViewById(R.id.click_shift_detail_pay);
        payButton.setText(R.string.pay_now);
        payButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an analytics event, then hands payment to the host activity.
                MobclickAgent.onEvent(OrderDetailPayView.this.context, Count.Count_Ticket_Details_Continue_Pay);
                ((OrderDetail)OrderDetailPayView.this.context).continuePay();
            }
        });
        detailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePriceDetail();
            }
        });
    }

    public void setData(TicketOrderDetailResult.TicketOrderDetailModel data){
        orderDetail=data;
        ticketDetails=data.getTicketDetails();
        // data must be non-null; the total is shown as given, after a yen sign.
        totalPriceView.setText(" ¥"+data.getTotalPrice());
    }

    /**
     * 显示价格详情
     */
    private void togglePriceDetail(){
        List<PriceDetailModel> prices=getPriceDetail();
        // With no ticket rows the button does nothing.
        if (prices==null || prices.size()<=0){
            return;
        }
        if (priceDetailPopup == null){
            View layout = LayoutInflater.from(context).inflate(R.layout.popup_price_detail, null);
            priceDetailPopup = new PriceDetailPopup(context,
                    layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // However the popup closes, the arrow goes back to up and the field is cleared, so the
            // next toggle builds a fresh popup.
            priceDetailPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (detailButton !=null) {
                        detailButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.up,0);
                        if (priceDetailPopup !=null){
                            priceDetailPopup = null;
                        }
                    }
                }
            });
        }
        // Rows are set on every toggle, including the one that closes the popup.
        priceDetailPopup.setList(prices);
        if (priceDetailPopup.isShowing()) {
            priceDetailPopup.dismiss();
            // Cleared here too, so the next toggle creates a new popup.
            priceDetailPopup = null;
            detailButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.up,0);
        }else {
            // Shown at the top-start corner with no offset; the activity's payView supplies the
            // parent window.
            priceDetailPopup.showAtLocation(((OrderDetail)context).payView,
                    Gravity.TOP | Gravity.START, 0, 0);
            detailButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.down,0);
        }
    }

    /**
     * 设置支付过期
     */
    public void setTimeOut(){
        // Greys the pay button and makes it unclickable once payment time is over; the rest of the
        // bar stays as is.
        payButton.setBackgroundColor(ContextCompat.getColor(context,R.color.light_gray));
        payButton.setClickable(false);
        payButton.clearFocus();
    }

    /**
     * 获取价格明细。
     */
    public List<PriceDetailModel> getPriceDetail() {
        // Built only once: when priceDetails already has rows it is returned as is, even after
        // setData brings new tickets; without tickets an empty list is returned.
        if (priceDetails.size()<=0 && ticketDetails!=null && ticketDetails.size()>0) {
            TicketOrderDetailResult.TicketDetailModel detail;
            PriceDetailModel priceDetail;
            int childNum = 0, adultNum = 0, insureNum = 0, serviceNum = 0, extraNum = 0;
            double childPrice = 0, adultPrice = 0, insurePrice = 0, servicePrice = 0, price;
            for (int i = 0; i < ticketDetails.size(); i++) {
                detail = ticketDetails.get(i);
                // Per-type prices keep the last ticket's value rather than a sum, while the counts
                // add one per ticket.
                if (detail.getTicketType() == TicketPassengerType.CHILD) {
                    childPrice = detail.getTicketPriceInt();
                    childNum++;
                } else if (detail.getTicketType() == TicketPassengerType.EXTRA_CHILD) {
                    adultPrice = detail.getTicketPriceInt();
                    extraNum++;
                    adultNum++;
                } else if (detail.getTicketType() == TicketPassengerType.ADULT) {
                    adultPrice = detail.getTicketPriceInt();
                    adultNum++;
                }

                // Insurance and service fees count only tickets with a positive amount, and the
                // row price is the last such amount.
                price = detail.getInsurePriceInt();
                if (price > 0) {
                    insureNum++;
                    insurePrice = price;
                }
                price = detail.getServerPriceInt();
                if (price > 0) {
                    serviceNum++;
                    servicePrice = price;
                }
            }
            priceDetail = new PriceDetailModel();
            priceDetail.setName(getResources().getString(R.string.bus_passenger));
            int size;
            // Example: one adult and one free child give adultNum 2, extraNum 1 and childNum 0, so
            // the row shows 3人 with (免票儿童1人).
            if (extraNum > 0) {
                size = (adultNum + extraNum + childNum);
                priceDetail.setPrice(size + "人");
                priceDetail.setNumber(" (免票儿童" + extraNum + "人)");
            } else {
                // No free-child tickets reach this branch, so countPassengers gives the plain
                // ticket count.
                size=countPassengers(ticketDetails);
                priceDetail.setPrice(size + "人");
                priceDetail.setNumber("");
            }
            // Rows are added in a fixed order: passengers, insurance, service charge, adult
            // tickets, child tickets, then the premium.
            priceDetails.add(priceDetail);
            if (insureNum > 0) {
                priceDetail = new PriceDetailModel();
                priceDetail.setName(getResources().getString(R.string.insurance));
                priceDetail.setPrice(" ¥" + TextUtil.subZeroAndDot(insurePrice));
                priceDetail.setNumber(" x " + insureNum + "份");
                priceDetail.setInsurance(true);
                priceDetails.add(priceDetail);
            }
            if (serviceNum > 0) {
                priceDetail = new PriceDetailModel();
                priceDetail.setName(getResources().getString(R.string.service_charge));
                priceDetail.setPrice(" ¥" + TextUtil.subZeroAndDot(servicePrice));
                priceDetail.setNumber(" x " + serviceNum + "份");
                priceDetails.add(priceDetail);
            }
            if (adultNum > 0) {
                priceDetail = new PriceDetailModel();
                priceDetail.setName(getResources().getString(R.string.person_ticket));
                priceDetail.setPrice(" ¥" + TextUtil.subZeroAndDot(adultPrice));
                priceDetail.setNumber(" x " + adultNum + "人");
                priceDetails.add(priceDetail);
            }
            if (childNum > 0) {
                priceDetail = new PriceDetailModel();
                priceDetail.setName(getResources().getString(R.string.child_ticket));
                priceDetail.setPrice(" ¥" + TextUtil.subZeroAndDot(childPrice));
                priceDetail.setNumber(" x " + childNum + "人");
                priceDetails.add(priceDetail);
            }
            // Only SHIFT_BST schedules get a premium row, showing the order's premium price as
            // given; this reads orderDetail, so setData must have run.
            if (orderDetail.getScheduleType() == ScheduleType.SHIFT_BST){
                priceDetail = new PriceDetailModel();
                priceDetail.setName(getResources().getString(R.string.premium_price));
                priceDetail.setPrice(" ¥" +orderDetail.getPremiumPrice());
                priceDetails.add(priceDetail);
            }
        }
        return priceDetails;
    }

    /**
     * 计算乘车人数。
     * @param list 乘车人列表
     * @return 乘车人数，免票儿童计两人
     */
    private int countPassengers(List<TicketOrderDetailResult.TicketDetailModel> list){
        int number=0;
        for (TicketOrderDetailResult.TicketDetailModel model:list){
            // Each ticket adds one and a free-child ticket one more; two adults and one free child
            // give 4.
            number++;
            if (model.getTicketType()==TicketPassengerType.EXTRA_CHILD){
               number++;
            }
        }
        return number;
    }

}
