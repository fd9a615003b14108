/*
 * Renders an order's fee breakdown as label and value rows in a list, plus the contact phone.
 * setQuickAmountData and setHireAmountData each clear the shared amountItems list, append rows in
 * a fixed order that ends with the paid-amount row, and notify the one adapter created at
 * construction. They differ in how fares are built. The quick path sums all ticket amounts into
 * one row. The hire path groups tickets by vehicle and price and prints a count for each group.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.AmountAdapter;
import com.caltevan.client.data.entity.car.QuickOrderDetailResult;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.entity.hire.HireDetailResult;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.Arith;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAmount extends LinearLayout {
    public OrderAmount(Context context) {
        super(context);
        initView(context);
    }

    public OrderAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Context context;
    public MostRecyclerView amountList;
    /**
     * Backs the adapter. Each setter rewrites it in place, so the adapter shows the new rows once
     * notifyDataSetChanged is called.
     */
    public final ArrayList<TabBean> amountItems = new ArrayList<>();
    public TextView phoneText;
    public AmountAdapter adapter;

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_amount, this, true);
        amountList = (MostRecyclerView) findViewById(R.id.intercity_amount_list);
        amountList.setNestedScrollingEnabled(false);
        phoneText = (TextView) findViewById(R.id.intercity_detail_phone);
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        amountList.setLayoutManager(manager);
        adapter = new AmountAdapter(this.context, amountItems);
        amountList.setAdapter(adapter);
        BaseLibUtil.setCustomBold((TextView) findViewById(R.id.intercity_detail_phone_title));
        BaseLibUtil.setCustomBold((TextView) findViewById(R.id.intercity_amount_title));
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    public void setQuickAmountData(QuickOrderDetailResult detailResult) {
        // When present, rows are added in this order: fare total, platform fee, service package,
        // member card, discount, then the paid amount. The paid amount is always added and is the
        // only row built with true.
        List<TicketInfo> ticketList = detailResult.getTickets();
        String reduce = detailResult.getDisAmount();
        String reality = detailResult.getRealAmount();
        amountItems.clear();
        if (ticketList != null && ticketList.size() > 0) {
            //计算票价合计
            double totalAmount = 0.0;
            // Prices are summed as decimals and shown raw, without subZeroAndDot. For example, two
            // tickets at 25.0 show "¥50.0".
            for (int i = 0; i < ticketList.size(); i++) {
                totalAmount = Arith.add(totalAmount, TextUtil.strToDouble(ticketList.get(i).getAmount()));
            }
            amountItems.add(new TabBean("票价", "¥" + totalAmount, false));
        }
        double serviceAmount = detailResult.getServiceChargePriceValue();
        // The fee is shown as a per-person price times the ticket count, so three tickets read "¥"
        // plus the fee plus " * 3人". The row is skipped when the ticket list is null.
        if (serviceAmount > 0 && ticketList != null) {
            amountItems.add(new TabBean("平台服务费", "¥" + TextUtil.subZeroAndDot(serviceAmount) + " * " + ticketList.size() + "人", false));
        }
        // The package and member-card rows appear only when their amount strings are non-empty;
        // the member-card row also needs a non-empty name.
        if (!TextUtil.isEmptyString(detailResult.getServicePackageAmount())) {
            amountItems.add(new TabBean(detailResult.getCustomServicePackageName(), "¥" + TextUtil.subZeroAndDot(detailResult.getServicePackageAmount()), false));
        }
        if (!TextUtil.isEmptyString(detailResult.getMemberCardName())
                && !TextUtil.isEmptyString(detailResult.getMemberCardPrice())) {
            amountItems.add(new TabBean(detailResult.getMemberCardName(), "¥" + TextUtil.subZeroAndDot(detailResult.getMemberCardPrice()), false));
        }
        // The discount row carries a minus sign and appears only for a positive amount.
        if (!TextUtil.isEmptyString(reduce) && Double.parseDouble(reduce) > 0) {
            amountItems.add(new TabBean(detailResult.getDisDes(), "-¥" + TextUtil.subZeroAndDot(reduce), false));
        }
        amountItems.add(new TabBean("实付金额", "¥" + TextUtil.subZeroAndDot(reality), true));
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setHireAmountData(HireDetailResult result) {
        amountItems.clear();
        // Tickets are grouped by vehicle type plus level and by fare, joined with "##" so that the
        // fare can be split back out. For example, three tickets with type A, level B and amount
        // 30 build the key "AB##30" and end as one row labelled "AB" with value "¥30*3".
        HashMap<String, Integer> hashMap = new HashMap<>(result.getTicketList().size());
        for (TicketInfo ticketInfo : result.getTicketList()) {
            String key = ticketInfo.getVehicleType() + ticketInfo.getVehicleLevel() + "##" + ticketInfo.getAmount();
            if (hashMap.containsKey(key) && hashMap.get(key) != null) {
                Integer count = hashMap.get(key);
                if (count == null) {
                    continue;
                }
                hashMap.put(key, count + 1);
            } else {
                hashMap.put(key, 1);
            }
        }

        // Group rows follow HashMap iteration order, which need not match ticket order. A key with
        // nothing after "##" splits into a single part and yields no row.
        for (Map.Entry<String, Integer> entryItem : hashMap.entrySet()) {
            String[] keys = entryItem.getKey().split("##");
            if (keys.length > 1) {
                int value = entryItem.getValue();
                // The fare is printed exactly as stored in the key, without subZeroAndDot.
                amountItems.add(new TabBean(keys[0], "¥" + keys[1] + "*" + value, false));
            }
        }
        // The row is gated on the discount field being positive, but it prints the separate
        // discount amount field.
        if (TextUtil.strToDouble(result.getDiscount()) > 0) {
            amountItems.add(new TabBean("活动优惠", "-¥" + TextUtil.subZeroAndDot(result.getDiscountAmount()), false));
        }
        amountItems.add(new TabBean("实付金额", "¥" + TextUtil.subZeroAndDot(result.getRealityAmount()), true));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setPhone(String phone) {
        // The number is displayed through TextUtil.getSecretPhone rather than as given.
        phoneText.setText(TextUtil.getSecretPhone(phone));
    }
}
