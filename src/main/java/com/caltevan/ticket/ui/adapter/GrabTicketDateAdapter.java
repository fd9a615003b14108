/*
 * Binds each DateModel to one cell of a date picker. The checked cell gets a drawable background
 * with white text, and the others get a white background with a black day number and a red lower
 * line. The top text shows the day number, a fixed label for today, or nothing. The lower text
 * shows the full date for holidays and the rest-day text otherwise. Clickable cells carry the
 * whole list and the item as view tags and register a child click, so the click handler can read
 * both from the view.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GrabTicketDateAdapter extends BaseQuickAdapter<DateModel, BaseViewHolder> {

    /**
     * The same list given to the base adapter; clickable cells attach it as the tag_first tag.
     */
    private ArrayList<DateModel> dates;

    public GrabTicketDateAdapter(@Nullable ArrayList<DateModel> dates) {
        super(R.layout.item_date, dates);
        this.dates = dates;
    }

    @Override
    protected void convert(BaseViewHolder helper, DateModel item) {
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.layout_item_date, R.drawable.shape_date_background)
                    .setTextColor(R.id.date_number, ContextCompat.getColor(mContext, R.color.WHITE))
                    .setTextColor(R.id.date_rest, ContextCompat.getColor(mContext, R.color.WHITE));
        } else {
            helper.setBackgroundColor(R.id.layout_item_date, ContextCompat.getColor(mContext, R.color.WHITE))
                    .setTextColor(R.id.date_number, ContextCompat.getColor(mContext, R.color.BLACK))
                    .setTextColor(R.id.date_rest, ContextCompat.getColor(mContext, R.color.date_rest_red));
        }
        // A date of zero or less leaves the number blank instead of printing it.
        if (item.getDate() > 0) {
            if (item.isToday())
                helper.setText(R.id.date_number, "今天");
            else
                helper.setText(R.id.date_number, String.valueOf(item.getDate()));
        } else
            helper.setText(R.id.date_number, "");
        if (item.isHoliday()) {
            helper.setText(R.id.date_rest, item.getDateFull());
        }
        else
            helper.setText(R.id.date_rest, item.getRestDay());
        // The gray color below overrides the number color set by the styling above, so it must run
        // after that styling. The non-clickable cells still keep their background and lower-line
        // color.
        if (item.isClick()) {
            helper.getView(R.id.layout_item_date).setTag(R.id.tag_first, dates);
            helper.getView(R.id.layout_item_date).setTag(R.id.tag_second, item);
            helper.addOnClickListener(R.id.layout_item_date);
        } else {
            // Only the day number turns gray here; the lower line keeps the color chosen above.
            helper.setTextColor(R.id.date_number, ContextCompat.getColor(mContext, R.color.text_gray));
        }
    }
}
