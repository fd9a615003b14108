/*
 * Binds one row per month group: the row shows the group's month text and hosts a nested
 * seven-column grid of that month's days. Each bind reuses the row's grid view, sets up its
 * layout, spacing and touch handling only the first time, then gives it a new
 * GrabTicketDateAdapter over that group's dates. Touches in any grid go to a DateItemTouchListener
 * built with this outer adapter.
 */
package com.caltevan.ticket.expand.grab.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDateGroup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import decoration.GridSpacingItemDecoration;
import listener.DateItemTouchListener;

public class ChoiceGrabTicketDateAdapter extends BaseQuickAdapter <TrainDateGroup, BaseViewHolder> {

    public final Context context;
    public final int dateOffset;

    public ChoiceGrabTicketDateAdapter(Context context, @Nullable List<TrainDateGroup> list, int offset) {
        super(R.layout.item_choide_date, list);
        this.context=context;
        this.dateOffset=offset;
    }
    /**
     * Overwritten on every bind, so it points at the grid of whichever row was bound last, not at
     * any particular month.
     */
    public RecyclerView dateList;
    @Override
    public final void convert(BaseViewHolder helper, TrainDateGroup item) {
        TextView text=helper.getView(R.id.date_mouth);
        text.setText(item.getMonthText());
        dateList=helper.getView(R.id.choice_date_list);
        // A recycled row's grid keeps its layout manager, decoration and touch listener, so they
        // are set up once per grid; only the dates are bound each time.
        if (dateList.getTag(R.id.choice_date_list) == null) {
            dateList.setLayoutManager(new GridLayoutManager(context,7));
            dateList.addItemDecoration(new GridSpacingItemDecoration(7,0));
            dateList.addOnItemTouchListener(new DateItemTouchListener(this));
            dateList.setTag(R.id.choice_date_list, Boolean.TRUE);
        }
        // A fresh inner adapter per bind makes the grid show exactly this group's dates and
        // replaces the one left from the row's previous group.
        GrabTicketDateAdapter dateAdapter = new GrabTicketDateAdapter(item.getDates());
        dateList.setAdapter(dateAdapter);
    }
}
