/*
 * Binds each seat class of a train to one text cell showing its name and remaining count, greys
 * the text when none are left, and aligns the cell left, centre or right by its place in the list.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.ShiftSeatModel;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.util.Dip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *
 * 列车座席适配器
 */
public class TrainListSitAdapter extends BaseQuickAdapter<ShiftSeatModel, BaseViewHolder> {
    /**
     * Used only to convert the 7 dp padding to pixels; the text colours are resolved through the
     * application context instead.
     */
    private Context context;

    public TrainListSitAdapter(Context context, @Nullable List<ShiftSeatModel> data) {
        super(R.layout.item_train_histor_line, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShiftSeatModel item) {
        TextView trainHistoryName = helper.getView(R.id.train_history_name);
        trainHistoryName.setText(item.getSeatName() + " " +
                item.getSeats() + "张");
        // Black only when getIntSeat() is above zero; a count of zero or less uses the grey
        // colour.
        trainHistoryName.setTextColor(item.getIntSeat() > 0 ?
                ContextCompat.getColor(MyApplication.getInstance().getContext(), R.color.BLACK) :
                ContextCompat.getColor(MyApplication.getInstance().getContext(), R.color.text_gray));

        // The index comes from indexOf, so an item equal to an earlier one takes that earlier
        // index. Items at index 4 or later match no branch and keep whatever gravity and padding
        // their recycled view already had.
        int index = getData().indexOf(item);
        if (index == 0) {
            trainHistoryName.setGravity(Gravity.LEFT);
            trainHistoryName.setPadding(0, 0, 0, 0);
        } else if (index == 1) {
            trainHistoryName.setGravity(Gravity.CENTER_HORIZONTAL);
            trainHistoryName.setPadding(0, 0, 0, 0);
        } else if (index == 2) {
            trainHistoryName.setGravity(Gravity.RIGHT);
            // Only the third cell gets a 7 dp right inset, which Dip.dip2px turns into pixels for
            // the device density.
            trainHistoryName.setPadding(0, 0, Dip.dip2px(context, 7.0F), 0);
        } else if (index == 3) {
            trainHistoryName.setGravity(Gravity.RIGHT);
            trainHistoryName.setPadding(0, 0, 0, 0);
        }

    }
}
