/*
 * Binds shuttle booking orders into item_shuttle_order rows: a reformatted time whose suffix
 * depends on the shift type, state and type icons, both addresses, and a click target on the
 * detail layout.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.shuttle.BookingOrderList;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.util.List;

/**
 * Description : 车单列表适配
 */
public class ShuttleOrderListAdapter extends BaseQuickAdapter<BookingOrderList.ShuttleOrder, BaseViewHolder> {

    public ShuttleOrderListAdapter(@Nullable List<BookingOrderList.ShuttleOrder> data) {
        super(R.layout.item_shuttle_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookingOrderList.ShuttleOrder item) {
        try {
            // Parses with pattern yyyy-MM-dd HH:mm:ss and outputs month, day, hour and minute;
            // input not matching that pattern throws ParseException.
            String time = TextUtil.changeTimeText(item.getTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm");
            // ROLL orders read as a deadline with "前有效" appended, and SET and FIXED show the bare
            // time. Any other type leaves the time view untouched.
            if (item.getSchType() == ShiftType.ROLL) {
                helper.setText(R.id.item_shuttle_order_detail_time, time + "前有效");
            } else if (item.getSchType() == ShiftType.SET || item.getSchType() == ShiftType.FIXED) {
                helper.setText(R.id.item_shuttle_order_detail_time, time);
            }
        } catch (ParseException e) {
            // A parse failure only prints the stack trace, so the icons, addresses and click
            // binding below still run.
            e.printStackTrace();
        }
        // Taps on layout_shuttle_order_detail go to the adapter's item-child click listener.
        helper.setImageResource(R.id.item_shuttle_order_detail_state, item.getState().getResourceId())
                .setImageResource(R.id.shuttle_order_detail_type, item.getTypeIcon())
                .setText(R.id.item_shuttle_order_detail_end_address, item.getEndAddr())
                .setText(R.id.item_shuttle_order_detail_start_address, item.getStartAddr())
                .addOnClickListener(R.id.layout_shuttle_order_detail);
    }
}
