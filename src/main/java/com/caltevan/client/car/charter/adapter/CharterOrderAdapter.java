/*
 * Binds charter order rows. It builds the route text, the date span and the amount, and colours
 * the status label from an OrderStatus3 looked up by status code. That status also decides which
 * action button appears: delete for finished orders, pay for placed ones, and none otherwise.
 * Button clicks are registered as child clicks, to be handled by the adapter's child-click
 * listener.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterOrder;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import route.OrderStatus3;
import route.ProductType;

import java.util.List;

public class CharterOrderAdapter extends BaseQuickAdapter<CharterOrder.CharterOrderItem,BaseViewHolder> {

    public final Context context;

    public CharterOrderAdapter(Context context, List<CharterOrder.CharterOrderItem> data) {
        super(R.layout.item_car_charter_order, data);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, CharterOrder.CharterOrderItem item) {
        String startCity;
        // Only LINE products append the end city after the start city. Other product types show
        // just the start city followed by "出发".
        if (item.getProductType() == ProductType.LINE) {
            startCity = item.getStartCity() + "出发" + item.getEndCity();
        } else {
            startCity = item.getStartCity() + "出发";
        }
        // The status code is resolved once and used for both the label colour and the button
        // choice below.
        OrderStatus3 orderStatus = OrderStatus3.fromCode(item.getStatus());
        // Start and end times arrive as "yyyy-MM-dd HH:mm:ss" and are reduced to month and day for
        // display.
        String startTime = DateUtil.getDateTime(item.getStartTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
        String endTime = DateUtil.getDateTime(item.getEndTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
        // The status label text comes from the item, while its colour comes from the resolved
        // OrderStatus3.
        helper.setImageResource(R.id.item_charter_order_icon, R.mipmap.car_online_car_blue)
                .setText(R.id.item_charter_order_type, item.getProductType().getName())
                .setText(R.id.item_charter_order_state, item.getStatusName())
                .setText(R.id.item_charter_start, startCity)
                .setText(R.id.item_charter_amount, "¥" + TextUtil.subZeroAndDot(item.getAmount()))
                .setText(R.id.item_charter_time, startTime + " 至 " + endTime + "  " + TextUtil.subZeroAndDot(item.getDays()) + "天      " + item.getPersonNum())
                .setTextColor(R.id.item_charter_order_state, ContextCompat.getColor(context, orderStatus.getColorRes()));
        // Completed, refunded and revoked orders show only the delete button. Its click is
        // registered so the child-click listener receives it.
        if (orderStatus == OrderStatus3.COMPLETE || orderStatus == OrderStatus3.REFUNDED
                || orderStatus == OrderStatus3.REVOKED) {
            //删除
            helper.addOnClickListener(R.id.item_charter_delete)
                    .setGone(R.id.item_charter_delete, true)
                    .setGone(R.id.item_charter_pay, false)
                    .setGone(R.id.item_charter_btn_layout, true);

        } else if (orderStatus == OrderStatus3.PLACED) {
            //支付
            helper.addOnClickListener(R.id.item_charter_pay)
                    .setGone(R.id.item_charter_delete, false)
                    .setGone(R.id.item_charter_pay, true)
                    .setGone(R.id.item_charter_btn_layout, true);
        } else {
            // For any other status the whole button row is hidden. Because holders are recycled,
            // each branch sets the visibility of every button.
            helper.setGone(R.id.item_charter_btn_layout, false);
        }
    }

}
