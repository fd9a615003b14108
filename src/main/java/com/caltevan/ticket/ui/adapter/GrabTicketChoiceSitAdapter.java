/*
 * Binds seat-class rows with the seat name, a ¥-prefixed price and a check icon taken from
 * isCheck.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.ShiftSeatModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GrabTicketChoiceSitAdapter extends BaseQuickAdapter<ShiftSeatModel,
		BaseViewHolder> {

	public GrabTicketChoiceSitAdapter(@Nullable List<ShiftSeatModel> data) {
		super(R.layout.item_grab_ticket_sit, data);
	}

	@Override
	protected void convert(BaseViewHolder viewHolder, ShiftSeatModel item) {
		// The separator line is hidden on the item that indexOf places at 0; indexOf matches by
		// equals and scans the data on every bind.
		viewHolder.getView(R.id.grab_train_ticket_sit_line).setVisibility(getData().indexOf(item) == 0 ? View.GONE : View.VISIBLE);
		viewHolder.setText(R.id.grab_train_ticket_sit_name, item.getSeatName())
				  .setText(R.id.grab_train_ticket_sit_price, "\u00A5" + item.getPrice())
				  .setImageResource(R.id.grab_train_ticket_sit_state, item.isCheck() ? R
						  .mipmap.button_check : R.mipmap.button_uncheck);
	}
}
