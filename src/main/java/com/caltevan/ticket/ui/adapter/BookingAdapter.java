/*
 * Recycler list of booking steps showing a title and, when the step is in progress, a progress
 * view. The progress and hook views are tagged with the row index plus a suffix, e.g. "2progress"
 * and "2hook" for the third row. Each time the last row binds, the listener's onDraw runs.
 */
package com.caltevan.ticket.ui.adapter;

import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.BookingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BookingAdapter extends BaseQuickAdapter<BookingBean, BaseViewHolder> {

    public interface onDrawListener{
        void onDraw();
    }

    private onDrawListener listener;
    private List<BookingBean> bookings;

    public BookingAdapter(List<BookingBean> list, onDrawListener listener) {
        super(R.layout.item_booking, list);
        this.listener = listener;
        this.bookings = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookingBean item) {
        helper.setText(R.id.item_booking_title, item.getTitle())
                .setTag(R.id.item_booking_progress, getData().indexOf(item) + "progress")
                .setTag(R.id.item_booking_hook, getData().indexOf(item)+"hook");
        helper.getView(R.id.item_booking_progress).setVisibility(item.isProgress()? View.VISIBLE : View.GONE);
        // Compares against the list passed to the constructor; with 4 bookings, binding index 3
        // calls onDraw, and so does every rebind of that row.
        if(getData().indexOf(item) == bookings.size() - 1){
            listener.onDraw();
        }
    }
}
