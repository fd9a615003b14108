/*
 * Binds seat price items to booking rows with a title and a progress view. It tags each row's
 * progress and hook views with index-based strings, and calls the listener whenever the last row
 * of the list is bound.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.view.View;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.SeatPriceItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainBookingAdapter extends BaseQuickAdapter<SeatPriceItem,BaseViewHolder> {

    public final OnDrawListener listener;
    /**
     * The same list given to super, used only to find the last index.
     */
    public final List<SeatPriceItem> bookings;

    public TrainBookingAdapter(List<SeatPriceItem> data, OnDrawListener listener) {
        super(R.layout.item_booking, data);
        this.listener = listener;
        this.bookings = data;
    }

    @Override
    public final void convert(BaseViewHolder helper, SeatPriceItem item) {
        helper.setText(R.id.item_booking_title, item.getTitle())
                .setTag(R.id.item_booking_progress, getData().indexOf(item) + "progress")
                .setTag(R.id.item_booking_hook,getData().indexOf(item) + "hook");
        helper.getView(R.id.item_booking_progress).setVisibility(item.isShowProgress() ? View.VISIBLE : View.GONE);
        // Fires on every bind of the last row, including rebinding after scrolling or a refresh,
        // not just once.
        if(getData().indexOf(item) == bookings.size() - 1) {
            listener.onDraw();
        }
    }

    public interface OnDrawListener{
        void onDraw();
    }
}
