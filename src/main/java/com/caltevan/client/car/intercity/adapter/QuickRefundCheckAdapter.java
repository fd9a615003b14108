/*
 * Shows a passenger name and a check icon per ticket in a refund selection list. The icon takes
 * one of three images, chosen by whether the ticket is refundable and, if it is, whether it is
 * checked.
 */
package com.caltevan.client.car.intercity.adapter;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuickRefundCheckAdapter extends BaseQuickAdapter<TicketInfo, BaseViewHolder> {
    public QuickRefundCheckAdapter(List<TicketInfo> ticketInfos) {
        super(R.layout.item_car_intercity_refund_check, ticketInfos);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, TicketInfo ticketInfo) {
        int imageId;
        int id;
        // A non-refundable ticket gets the disabled icon whatever its check flag says. Both
        // branches target the same image view.
        if (!ticketInfo.isRefundable()) {
            id = R.id.item_intercity_refund_check;
            imageId = R.mipmap.icon_check_unable;
        } else {
            id = R.id.item_intercity_refund_check;
            imageId = ticketInfo.isCheck() ? R.mipmap.icon_checked : R.mipmap.icon_check_able;
        }
        baseViewHolder.setImageResource(id, imageId);
        baseViewHolder.setText(R.id.item_intercity_refund_name, ticketInfo.getPassengerName());
    }

}
