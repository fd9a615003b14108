/*
 * Renders the bottom bar of a train order screen: a price panel with a breakdown list, a pair of
 * continue and back buttons, and a rebook button, picking which to show from the order's status.
 * setDetailData copies the order's tickets into ticketList and stores the order, and every price
 * helper then reads that copy, so it must run before the breakdown or change totals are computed.
 * For a changed order the panel's button, title and amount are chosen from the tickets' change
 * types. Clicks are forwarded to an OnBottomListener, and setTimeOver greys out and disables the
 * pay button when called.
 */
package com.caltevan.ticket.expand.train.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import enums.ChangePriceType;
import enums.GrabOrderStatus;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.MediaTypes;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.data.entity.train.TrainOrder.TrainOrderItem;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

import money.MoneyFormatter;


public class TrainOrderBottom extends LinearLayout {
    /**
     * Kept from init so setTimeOver can resolve its colour resource.
     */
    public Context context;
    public RelativeLayout advanceLayout;
    public TextView continueFillButton, backButton, continueButton;
    public PriceView priceView;
    public OnBottomListener bottomListener;
    /**
     * Working copy of the order's tickets, refilled by each setDetailData call; the totals,
     * change-type checks and grouped before/after rows are all computed from it.
     */
    public final ArrayList<TrainOrderItem> ticketList = new ArrayList<>();
    public TrainOrder orderData;
    /**
     * Whether the order is a ticket change; switches the price panel to change wording and adds
     * before/after and difference rows to the breakdown.
     */
    public boolean isChanged;


    public void setDetailData(Activity activity, TrainOrder orderData, boolean isChanged) {
        // Cleared before refilling so a second call replaces the tickets instead of appending to
        // them.
        ticketList.clear();
        ticketList.addAll(orderData.getTicketList());
        this.isChanged = isChanged;
        this.orderData = orderData;
        GrabOrderStatus state = orderData.getOrderState();
        // All three optional areas start hidden so a repeated call for a new status never leaves
        // an earlier status's controls showing; the branches below turn on only what the status
        // needs.
        advanceLayout.setVisibility(GONE);
        continueFillButton.setVisibility(GONE);
        priceView.setVisibility(GONE);
        // Only BOOK_SUCCEED shows the price panel; TICKET_EXPORTED shows the continue/back pair,
        // and refunded, backed, refund-failed or cancelled orders show the rebook button.
        if (state == GrabOrderStatus.BOOK_SUCCEED) {
            priceView.setVisibility(VISIBLE);
            priceView.setPrice(this.orderData.getPrice());
            // The savings text appears only for a positive coupon amount; otherwise it is blanked
            // so text from an earlier order doesn't linger.
            if (this.orderData.getCouponAmount() > 0) {
                priceView.setCoupon("(已优惠 \u00a5" + this.orderData.getCouponPrice() + ")");
            } else {
                priceView.setCoupon("");
            }
            // For a change, the branches are tried in a fixed priority: any ticket moving to a
            // higher fare wins, then any moving to a lower fare, then any needing no payment; if
            // none match, button and title are left empty.
            if (isChanged) {
                String btn, title;
                boolean check = false;
                if (getIsChangedHigh()) {
                    check = true;
                    btn = "立即支付";
                    title = "合计:";
                    priceView.setPrice(this.orderData.getPrice());
                } else {
                    if (getIsChangedLow()) {
                        check = true;
                        btn = "确认改签";
                        title = "返还金额:";
                        // Amount returned is the summed fare differences minus the summed change
                        // fees, e.g. differences of 30 and 20 with fees of 5 and 5 give 50 - 10 =
                        // 40.
                        priceView.setPrice(TextUtil.subZeroAndDot(getDiffTicket() - getChargeTicket()));
                    } else {
                        if (getIsNoPay()) {
                            check = false;
                            btn = "确认改签";
                            title = "";
                            priceView.setPrice("");
                        } else {
                            check = true;
                            btn = "";
                            title = "";
                            priceView.setPrice("");
                        }
                    }
                }
                // check decides whether the breakdown link and the amount are visible and
                // clickable; only the no-payment branch hides them.
                if (check) {
                    priceView.setCanClickDetail(true);
                    priceView.getDetailView().setVisibility(VISIBLE);
                    priceView.getPriceView().setVisibility(VISIBLE);
                } else {
                    priceView.setCanClickDetail(false);
                    priceView.getDetailView().setVisibility(GONE);
                    priceView.getPriceView().setVisibility(GONE);
                }
                priceView.setPayButton(btn);
                priceView.setPriceTitle(title);
            } else {
                // An unchanged order gets the standard pay-now label and the order price.
                priceView.setPayButton(getResources().getString(R.string.pay_now));
                priceView.setPrice(this.orderData.getPrice());
            }
        } else if (state == GrabOrderStatus.TICKET_EXPORTED) {
            advanceLayout.setVisibility(VISIBLE);
        } else if (state == GrabOrderStatus.REFUND_TICKET || state == GrabOrderStatus.BACKED
                || state == GrabOrderStatus.REFUND_FAIL || state == GrabOrderStatus.CANCELED) {
            continueFillButton.setVisibility(VISIBLE);
        }
        // Runs for every status after the branch-specific setup, so the breakdown list is always
        // rebuilt and detail clicking ends up enabled.
        priceView.setDetailList(activity, getPriceDetail());
        priceView.setCanClickDetail(true);
    }


    /**
     * Builds breakdown rows in a fixed order: ticket count, ticket total, service fee, insurance,
     * then for a change the before rows, after rows, fare difference and change fee, then
     * fast-export service and coupon. Every row after the first two is added only when its amount
     * or count is positive.
     */
    private List<PriceDetailBean> getPriceDetail() {
        List<PriceDetailBean> data = new ArrayList<>();
        data.add(new PriceDetailBean(getResources().getString(R.string.train_ticket_count),
                "", orderData.getTicketList().size() + getResources().getString(R.string.unit_ticket)));
        int count = 0;
        double sum = 0, serviceFee = 0;
        for (int i = 0; i < ticketList.size(); i++) {
            if (ticketList.get(i).getIsInsured() == YesNo.TRUE) {
                count++;
            }
            // Service fee is taken from the first ticket with a positive fee and shown once per
            // passenger, not summed; e.g. fees 0, 8, 8 give "¥8 x 3".
            if (serviceFee <= 0 && ticketList.get(i).getServiceFee() > 0) {
                serviceFee = ticketList.get(i).getServiceFee();
            }
            // Ticket prices are summed, e.g. 100, 100 and 150 give a total row of 350.
            sum = sum + ticketList.get(i).getTicketPrice();
        }
        data.add(new PriceDetailBean("车票总价", (" \u00a5" + sum), ""));
        if (serviceFee > 0) {//有可能为0  不显示
            data.add(new PriceDetailBean("服务费", " \u00a5" + MoneyFormatter.format(String.valueOf(serviceFee)),
                    " x " + ticketList.size() + getResources().getString(R.string.unit_person)));
        }
        // Insurance price is read from the first ticket only and multiplied by the number of
        // insured tickets; count > 0 also guarantees ticketList is non-empty when index 0 is read.
        if (count > 0) {
            data.add(new PriceDetailBean(getResources().getString(R.string.insurance),
                    " \u00a5" + ticketList.get(0).getInsurancePrice(),
                    " x " + count + getResources().getString(R.string.unit_person)));
        }
        if (isChanged) {
            List<MediaTypes> before = getBeforeTicket();
            if (before.size() > 0) {
                for (int i = 0; i < before.size(); i++) {
                    data.add(new PriceDetailBean(before.get(i).getTitle(),
                            " \u00a5" + before.get(i).getPrice(), " x " + before.get(i).getCount() + "张"));
                }
            }
            List<MediaTypes> after = getAfterTicket();
            if (after.size() > 0) {
                for (int i = 0; i < after.size(); i++) {
                    data.add(new PriceDetailBean(after.get(i).getTitle(),
                            " \u00a5" + after.get(i).getPrice(), " x " + after.get(i).getCount() + "张"));
                }
            }
            // Difference and fee rows are added only when positive; the fee is written with a
            // leading minus.
            double diff = getDiffTicket();
            if (diff > 0) {
                data.add(new PriceDetailBean("票面差额：", (" \u00a5" + diff), ""));
            }
            double charge = getChargeTicket();
            if (charge > 0) {
                data.add(new PriceDetailBean("手续费：", ("- \u00a5" + charge), ""));
            }
        }
        // The fast-export row needs both the flag set and a positive price, and is counted per
        // passenger.
        boolean canQuick = orderData.getIsFastExport() == YesNo.TRUE && orderData.getFastExportPrice() > 0;
        if (canQuick) {
            data.add(new PriceDetailBean("快速出票服务",
                    " \u00a5" + TextUtil.subZeroAndDot(orderData.getFastExportPrice()),
                    " x " + ticketList.size() + getResources().getString(R.string.unit_person)));
        }
        if (orderData.getCouponAmount() > 0) {
            String couponPrice = orderData.getCouponPrice();
            data.add(new PriceDetailBean("优惠折扣",
                    ("- \u00a5" + couponPrice), ""));
        }
        return data;
    }

    /**
     * 改签手续费合计
     */
    public double getChargeTicket() {
        // Sums every ticket's change fee; an empty list gives 0.
        double chargeMoney = 0;
        for (int i = 0; i < ticketList.size(); i++) {
            chargeMoney = chargeMoney + ticketList.get(i).getChargePrice();
        }
        return chargeMoney;
    }


    /**
     * Total of every ticket's fare difference; feeds both the difference row and the amount shown
     * for a lower-fare change.
     */
    private double getDiffTicket() {
        double totalPrice = 0;
        for (int i = 0; i < ticketList.size(); i++) {
            totalPrice = totalPrice + ticketList.get(i).getDiffPrice();
        }
        return totalPrice;
    }


    /**
     * True when at least one ticket changes from a lower to a higher fare; stops at the first
     * match and is false for an empty list.
     */
    private boolean getIsChangedHigh() {
        for (int i = 0; i < ticketList.size(); i++) {
            if (ticketList.get(i).getChangeType() == ChangePriceType.LOW_TO_HIGH) {
                return true;
            }
        }
        return false;
    }


    /**
     * Same scan, for a higher-to-lower change.
     */
    private boolean getIsChangedLow() {
        for (int i = 0; i < ticketList.size(); i++) {
            if (ticketList.get(i).getChangeType() == ChangePriceType.HIGH_TO_LOW) {
                return true;
            }
        }
        return false;
    }


    /**
     * Same scan, for a change that needs no payment.
     */
    private boolean getIsNoPay() {
        for (int i = 0; i < ticketList.size(); i++) {
            if (ticketList.get(i).getChangeType() == ChangePriceType.NO_PAY) {
                return true;
            }
        }
        return false;
    }


    /**
     * Groups changed tickets by after-change title and price: a ticket matching an existing row's
     * title and price raises that row's count by one, otherwise it becomes a new row. Unchanged
     * tickets are skipped, so an order with no changed tickets gives an empty list.
     */
    private List<MediaTypes> getAfterTicket() {
        List<MediaTypes> data = new ArrayList<>();
        for (int i = 0; i < ticketList.size(); i++) {
            if (ticketList.get(i).getIsChanged() == YesNo.TRUE) {
                MediaTypes row = new MediaTypes();
                String price = ticketList.get(i).getPrice();
                // The title joins the new trip info with the ticket type name, so passengers on
                // the same new trip but with different ticket types land in separate rows.
                String title = "改签后:" + ticketList.get(i).getAfterInfo() + ("("
                        + ticketList.get(i).getTicketType().getName() + "票)");
                boolean isNew = true;
                row.setPrice(price);
                row.setTitle(title);
                for (int j = 0; j < data.size(); j++) {
                    int num = data.get(j).getCount();
                    if (data.get(j).isSame(title, price)) {
                        isNew = false;
                        data.get(j).setCount(num + 1);
                    }
                }
                if (isNew) {
                    data.add(row);
                }
            }
        }
        return data;
    }


    /**
     * Like getAfterTicket but covers every ticket and groups by the pre-change trip info.
     */
    private List<MediaTypes> getBeforeTicket() {
        List<MediaTypes> data = new ArrayList<>();
        for (int i = 0; i < ticketList.size(); i++) {
            MediaTypes row = new MediaTypes();
            String price;
            String title = "改签前:" + ticketList.get(i).getBeforeInfo() + ("("
                    + ticketList.get(i).getTicketType().getName() + "票)");
            boolean isNew = true;
            // An unchanged ticket shows its current price; any other flag value shows the original
            // price.
            if (ticketList.get(i).getIsChanged() == YesNo.FALSE) {
                price = ticketList.get(i).getPrice();
                row.setPrice(price);
                row.setTitle(title);
            } else {
                price = ticketList.get(i).getOriginalPrice();
                row.setPrice(price);
                row.setTitle(title);
            }
            for (int j = 0; j < data.size(); j++) {
                int num = data.get(j).getCount();
                if (data.get(j).isSame(title, price)) {
                    isNew = false;
                    data.get(j).setCount(num + 1);
                }
            }
            if (isNew) {
                data.add(row);
            }
        }
        return data;
    }

    /**
     * 初始化视图数据
     *
     * @param context context
     */
    public final void init(Context context) {
        // Called from both constructors, so views are bound before any setDetailData or
        // setTimeOver call.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_train_order_bottom, this, true);
        advanceLayout = findViewById(R.id.train_order_advance_layout);
        continueButton = findViewById(R.id.train_order_advance_continue);
        backButton = findViewById(R.id.train_order_advance_back);
        continueFillButton = findViewById(R.id.train_order_advance_continue_fill);
        priceView = findViewById(R.id.layout_train_price_quick);
        // Default title; setDetailData replaces it only for a changed order.
        priceView.setPriceTitle("合计：");
        // Each click handler checks for a listener because clicks can arrive before
        // setOnBottomListener is called; the panel's submit and the continue button both trigger
        // payQuick.
        priceView.setSubmitOnClick(v -> {
            if (bottomListener != null) {
                bottomListener.payQuick();
            }
        });
        RxViewUtils.clicks(continueButton, o -> {
            if (bottomListener != null) {
                bottomListener.payQuick();
            }
        });
        RxViewUtils.clicks(continueFillButton, o -> {
            if (bottomListener != null) {
                bottomListener.bookAgain();
            }
        });
        RxViewUtils.clicks(backButton, o -> {
            if (bottomListener != null) {
                bottomListener.bookBack();
            }
        });
    }

    /**
     * 倒计时结束
     */
    public void setTimeOver() {
        // Turns off the breakdown and the submit button and paints the submit grey.
        priceView.setCanClickDetail(false);
        priceView.getPriceSubmit().setClickable(false);
        priceView.getPriceSubmit().setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
    }

    public void setOnBottomListener(OnBottomListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    /**
     * 底部视图按钮点击监听
     */
    public interface OnBottomListener {
        void payQuick();

        void bookAgain();

        void bookBack();
    }

    /**
     * Both constructors call init, so instances made in code and from XML are set up the same way.
     */
    public TrainOrderBottom(Context context) {
        super(context);
        init(context);
    }

    public TrainOrderBottom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

}
