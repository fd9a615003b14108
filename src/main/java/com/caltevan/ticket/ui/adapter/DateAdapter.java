/*
 * Binds calendar day cells. A cell is highlighted when it equals the date given to the constructor
 * or, when none was given, when it is today. Only cells marked clickable get a click listener, and
 * they carry their DateModel as a tag for the click handler.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DateAdapter extends BaseQuickAdapter<DateModel, BaseViewHolder> {


	private Context context;
	private DateModel selectedDate;

	public DateAdapter(@Nullable List<DateModel> data, Context context, DateModel date) {
		super(R.layout.item_date, data);
		this.context = context;
		this.selectedDate = date;
	}

	@Override
	protected void convert(BaseViewHolder viewHolder, DateModel item) {
		// selectedDate is set only in the constructor and is compared with DateModel.equals. While
		// a selection exists, today gets no highlight unless it is that date.
		if (selectedDate != null) {
			if (selectedDate.equals(item)) {
				viewHolder.setBackgroundRes(R.id.layout_item_date, R.drawable.shape_date_background)
						  .setTextColor(R.id.date_number, ContextCompat.getColor(context, R.color.WHITE))
						  .setTextColor(R.id.date_rest, ContextCompat.getColor(context, R.color.WHITE));
			} else {
				viewHolder.setBackgroundColor(R.id.layout_item_date, ContextCompat.getColor(context, R.color.WHITE))
						  .setTextColor(R.id.date_number, ContextCompat.getColor(context, R.color.BLACK))
						  .setTextColor(R.id.date_rest, ContextCompat.getColor
								  (context, R.color.date_rest_red));
			}

		} else {
			if (item.isToday()) {
				viewHolder.setBackgroundRes(R.id.layout_item_date, R.drawable.shape_date_background)
						  .setTextColor(R.id.date_number, ContextCompat.getColor(context, R.color.WHITE))
						  .setTextColor(R.id.date_rest, ContextCompat.getColor(context, R.color.WHITE));
			} else {

				viewHolder.setBackgroundColor(R.id.layout_item_date, ContextCompat.getColor(context, R.color.WHITE))
						  .setTextColor(R.id.date_number, ContextCompat.getColor(context, R.color.BLACK))
						  .setTextColor(R.id.date_rest, ContextCompat.getColor
								  (context, R.color.date_rest_red));
			}
		}


		// A date of 0 or less leaves the number blank; otherwise today reads "今天" (today) and
		// other days show their day number.
		if (item.getDate() > 0) {
			viewHolder.setText(R.id.date_number, item.isToday() ? "今天" : String.valueOf(item
					.getDate
							()));
		} else {
			viewHolder.setText(R.id.date_number, "");
		}
		// Holidays show getDateFull in the lower line in place of the rest-day text.
		if (item.isHoliday()) {
			viewHolder.setText(R.id.date_rest, item.getDateFull());
		} else {
			viewHolder.setText(R.id.date_rest, item.getRestDay());
		}

		// The gray colour for unclickable days is applied last, so it overrides the white or black
		// set above, even on a highlighted cell.
		if (item.isClick()) {
			viewHolder.setTag(R.id.layout_item_date, item);
			viewHolder.addOnClickListener(R.id.layout_item_date);
		} else {
			viewHolder.setTextColor(R.id.date_number, ContextCompat.getColor(context, R
					.color.text_gray));
		}

	}
}
