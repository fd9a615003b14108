/*
 * Order-detail card that summarises the bus order's price. The header shows the formatted total,
 * and tapping it toggles a list of price rows. `setPriceInfo` scans the ticket details once to
 * collect per-category unit prices and counts. It then builds `PriceDetailBean` rows in a fixed
 * order: adult, child, travel cover, service fee, revenue-strategy item, refund service charge,
 * discount, coupon. Rows are appended into the list shared with `BusOrderPriceAdapter`, which is
 * then told to redraw.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.expand.bus.adapter.BusOrderPriceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车订单详情金额汇总
 */
public class BusOrderPriceView extends RelativeLayout {

    public Context context;
    public TextLabel amountLabel;


    public LinearLayout detailLayout;

    public MostRecyclerView priceRecycler;
    public BusOrderPriceAdapter priceAdapter;

    /**
     * Shared with `BusOrderPriceAdapter`, so it is cleared and refilled in place.
     */
    public final ArrayList priceItems = new ArrayList();

    /**
     * Starts false, so the price breakdown is collapsed until the amount label is tapped.
     */
    public boolean detailExpanded = false;

    public BusOrderPriceView(Context context) {
        super(context);
        initView(context);
    }

    public BusOrderPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusOrderPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_bus_detail_price,this,true);
        amountLabel = findViewById(R.id.bus_order_price_amount);
        priceRecycler = findViewById(R.id.bus_order_price_recycle);
        detailLayout = findViewById(R.id.bus_order_price_detail);
        updateDetailVisibility();
        priceRecycler.setLayoutManager(new LinearLayoutManager(context));
        priceAdapter = new BusOrderPriceAdapter(context, priceItems);
        priceRecycler.setAdapter(priceAdapter);
        priceRecycler.setNestedScrollingEnabled(false);
        amountLabel.setOnClickListener(v -> {
            detailExpanded = !detailExpanded;
            updateDetailVisibility();
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPriceInfo(BusOrderDetailInfo orderDetailInfo) {
        priceItems.clear();
        // The header total comes straight from the order's formatted total; the rows below are not
        // summed to produce it.
        amountLabel.setCenterText("¥" + orderDetailInfo.getFormattedTotalPrice());
        List detailInfos = orderDetailInfo.getTicketDetalList();
        // Counts and unit prices per category. The price variables hold the last seen per-ticket
        // value, not a sum, and are shown as unit price times count.
        int adultNum = 0;
        int childNum = 0;
        int insureNum = 0;
        int serNum = 0;
        double payCount = 0;
        double childCount = 0;
        double insureCount = 0;
        double serCount = 0;
        String title = "";
        double revenuStrategyPrice = 0;
        double payServiceCharge = 0;
        for (int i = 0; i < detailInfos.size(); i++) {
            // Adult and carry tickets share the adult row; every other type counts as a child.
            if (((BusDetailInfo)detailInfos.get(i)).getTicketType() == PassengerType.ADULT || ((BusDetailInfo)detailInfos.get(i)).getTicketType() == PassengerType.CARRY){
                // Overwritten per ticket. For example, two adults at 50 leave `payCount` 50 and
                // `adultNum` 2, which renders "成人票 ¥50.0 x 2人" because a double concatenates with
                // ".0".
                payCount = ((BusDetailInfo)detailInfos.get(i)).getTicketPrice();
                adultNum += 1;
            } else {
                childCount = ((BusDetailInfo)detailInfos.get(i)).getTicketPrice();
                childNum += 1;
            }
            insureCount = ((BusDetailInfo)detailInfos.get(i)).getInsurePrice();
            // Travel cover and service fee counts grow for every ticket, whatever its price or
            // type.
            insureNum += 1;
            serCount = ((BusDetailInfo)detailInfos.get(i)).getServerPrice();
            serNum += 1;
            // Unlike the other prices, the refund service charge is summed across all tickets and
            // shown without a count.
            payServiceCharge = payServiceCharge + ((BusDetailInfo) detailInfos.get(i)).getRefundServiceCharge();
            // Keeps the first positive revenue-strategy price; after one is found, later tickets
            // no longer replace it.
            if (revenuStrategyPrice <=0){
                revenuStrategyPrice = ((BusDetailInfo) detailInfos.get(i)).getRevenueStrategyPrice();
            }
            // Takes the first non-empty strategy title, which labels the revenue-strategy row.
            if (TextUtil.isEmptyString(title)){
                title = ((BusDetailInfo) detailInfos.get(i)).getRevenueStrategyTitle();
            }
        }
        // A category is listed only when its unit price is above zero, so free or absent
        // categories produce no row.
        if (payCount > 0){
            priceItems.add(new PriceDetailBean("成人票"," ¥" + payCount," x " + adultNum + "人"));
        }
        if (childCount > 0){
            priceItems.add(new PriceDetailBean("儿童票"," ¥" + childCount," x " + childNum + "人"));
        }
        if (insureCount > 0){
            priceItems.add(new PriceDetailBean("出行保障"," ¥" + insureCount," x " + insureNum + "人"));
        }
        if (serCount > 0){
            priceItems.add(new PriceDetailBean("服务费"," ¥" + serCount," x " + serNum + "人"));
        }
        if (revenuStrategyPrice > 0){
            // Uses `serNum`, the count of all tickets, as its multiplier.
            priceItems.add(new PriceDetailBean(title," ¥" + revenuStrategyPrice, " x " + serNum + "人" ));
        }
        if (payServiceCharge > 0){
            priceItems.add(new PriceDetailBean("跑腿退票服务费"," ¥" + payServiceCharge,""));
        }
        // 优惠信息
        if (orderDetailInfo.getDiscountPriceValue() > 0){
            // The row is shown when the numeric discount is positive, but its text comes from the
            // separate string getter.
            priceItems.add(new PriceDetailBean("优惠金额","-¥" + orderDetailInfo.getDiscountPrice(), ""));
        }
        // The coupon row needs a non-null card with a positive amount; the amount is formatted
        // with `TextUtil.subZeroAndDot`.
        if (orderDetailInfo.getCouponCard() != null && orderDetailInfo.getCouponCard().getAmount() > 0){
            priceItems.add(new PriceDetailBean(orderDetailInfo.getCouponCard().getName(),"¥" + TextUtil.subZeroAndDot(orderDetailInfo.getCouponCard().getAmount()),""));
        }
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Syncs the arrow icon with the detail section's visibility, as in the other order cards.
     */
    public final void updateDetailVisibility() {
        if (detailExpanded){
            amountLabel.setNextIcon(getResources().getString(R.string.icon_up));
            detailLayout.setVisibility(VISIBLE);
        } else {
            amountLabel.setNextIcon(getResources().getString(R.string.icon_down));
            detailLayout.setVisibility(GONE);
        }
    }
}
