/*
 * Binds rows of the ticket passenger picker onto the same item layout as the train passenger list,
 * with the edit button always visible. The type slot, the card slots and the own-account marker
 * are chosen from the rider type, the contact card fields and getSelf().isType(). Clicks on the
 * edit button, the row and the check icon go to the adapter's child-click listener.
 */
package com.caltevan.ticket.ui.adapter;

import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerModel;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoiceTicketPassengerAdapter extends BaseQuickAdapter<TicketPassengerModel,
		BaseViewHolder> {

	public ChoiceTicketPassengerAdapter(List<TicketPassengerModel> data) {
		super(R.layout.item_choice_passenger_list, data);
	}

	@Override
	protected void convert(BaseViewHolder viewHolder, TicketPassengerModel item) {
		viewHolder.setVisible(R.id.choice_passenger_check_edit, true);
		viewHolder.setText(R.id.choice_passenger_name, item.getShowUserName());
		// Children show "儿童" (child); other riders show their phone, or the null_string resource
		// when the phone is empty.
		if (item.getRiderType() == TicketPassengerType.CHILD) {
			viewHolder.setText(R.id.choice_passenger_type, "儿童");
		} else {
			if (TextUtil.isEmptyString(item.getPhone())){
				viewHolder.setText(R.id.choice_passenger_type, R.string.null_string);
			}else {
				viewHolder.setText(R.id.choice_passenger_type, item.getPhone());
			}
		}
		// 证件信息的显示
		String cardNo = item.getShowContactCardNo();
		String cardType = item.getShowContactCardType();
		// The fallback runs only when both card number and card type are empty; with only one
		// present, the card branch still runs and leaves the other slot blank. The fallback passes
		// getSelf().isType() into getDefaultCardNo, so the default text depends on whether this is
		// the user's own entry.
		if (TextUtil.isEmptyString(cardNo) && TextUtil.isEmptyString(cardType)) {
			if(item.getSelf().isType()) {
				// 自己
				viewHolder.getView(R.id.choice_passenger_card).setVisibility(View.GONE);
				viewHolder.setText(R.id.choice_passenger_card_num, item.getDefaultCardNo(true));
			} else {
				viewHolder.getView(R.id.choice_passenger_card).setVisibility(View.GONE);
				viewHolder.setText(R.id.choice_passenger_card_num,item.getDefaultCardNo(false));

			}

		} else {
			viewHolder.getView(R.id.choice_passenger_card).setVisibility(View.VISIBLE);
			viewHolder.setText(R.id.choice_passenger_card, cardType)
					  .setText(R.id.choice_passenger_card_num, cardNo);
		}

		// Visibility is set both ways because the view may be recycled from another row.
		if (item.getSelf().isType()) {
			// 自己
			viewHolder.setVisible(R.id.choice_passenger_own, true);
		} else {
			viewHolder.setVisible(R.id.choice_passenger_own, false);
		}
		viewHolder.addOnClickListener(R.id.choice_passenger_check_edit)
				  .addOnClickListener(R.id.layout_choice_passenger)
				  .addOnClickListener(R.id.choice_passenger_check_state)
				  .setImageResource(R.id.choice_passenger_check_state, item.isChecked() ? R.mipmap
						  .button_check : R.mipmap.button_uncheck);
	}

}
