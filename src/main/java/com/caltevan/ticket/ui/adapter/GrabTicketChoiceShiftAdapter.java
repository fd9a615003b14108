/*
 * Binds train shift rows for the grab-ticket picker: shortened station names, departure and
 * arrival times, train number, running time and lowest price. A state icon is chosen from the
 * train's checkType. Clicks on the row root go to the adapter's child-click listener.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainModel;
import com.caltevan.ticket.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GrabTicketChoiceShiftAdapter extends BaseQuickAdapter<TrainModel,
		BaseViewHolder> {

	private Context context;

	public GrabTicketChoiceShiftAdapter(@Nullable List<TrainModel> data, Context context) {
		super(R.layout.item_grab_train_list, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder viewHolder, TrainModel item) {
		viewHolder.setVisible(R.id.grab_train_list_state, true);
		// Station names longer than 5 characters keep their first 5 followed by "...", so a
		// 7-character name shows 5 characters plus the dots. Start and end times are parsed as
		// "yyyy-MM-dd HH:mm:ss" and shown as "HH:mm".
		viewHolder.setText(R.id.grab_train_list_start_city,
						   item.getFromStation().length() > 5 ? item.getFromStation().substring(0,
																								5) + "..." : item.getFromStation())
				  .setText(R.id.grab_train_list_start_time, DateUtil.getDateTime(item.getStartTime(),
																					 "yyyy-MM-dd HH:mm:ss", "HH:mm"))
				  .setText(R.id.grab_train_list_shift, item.getTrainNo())
				  .setText(R.id.grab_train_list_section_time, DateUtil.getTime(item
																				   .getRunTimeSpan()))
				  .setText(R.id.grab_train_list_end_city, item.getToStation().length() > 5 ? item
						  .getToStation().substring(0, 5) + "..." : item.getToStation())
				  .setText(R.id.grab_train_list_end_time, DateUtil.getDateTime(item
																					   .getEndTime(),
																			   "yyyy-MM-dd HH:mm:ss", "HH:mm"))
				  .setText(R.id.grab_train_list_price, item.getMinPrice());
		viewHolder.addOnClickListener(R.id.layout_grab_train_list_root);
		// 0 shows the unchecked icon, 1 the checked icon and 2 the grab_train_you image; any other
		// value sets no image, so the view keeps what it last showed.
		if (item.getCheckType() == 0) {
			viewHolder.setImageResource(R.id.grab_train_list_state, R.mipmap.button_uncheck);
		} else if (item.getCheckType() == 1) {
			viewHolder.setImageResource(R.id.grab_train_list_state, R.mipmap.button_check);
		} else if (item.getCheckType() == 2) {
			viewHolder.setImageResource(R.id.grab_train_list_state, R.mipmap.grab_train_you);
		}

	}
}
