/*
 * Binds each row of the passenger selection list, switching between two looks of the same item
 * layout according to viewMode. viewMode is 0 until setType changes it. In mode 0 the row offers
 * an edit button; in any other mode it shows a verification result instead. Child passengers and
 * other passengers fill the type and card slots from different fields. Clicks on the row, its
 * check icon and its edit button go to the adapter's child-click listener.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description: 乘车人选择
 */

public class ChoicePassengerListAdapter extends BaseQuickAdapter<PassengerModel, BaseViewHolder> {

	private Context context;
	/**
	 * 0 selects the edit look and every other value selects the verification look; rows already on
	 * screen keep their old look until they are bound again.
	 */
	private int viewMode;

	public void setType(int type) {
		this.viewMode = type;
	}

	public ChoicePassengerListAdapter(Context context, List<PassengerModel> data) {
		super(R.layout.item_choice_passenger_list, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, PassengerModel item) {
		// Both branches set the visibility of both views, because a recycled row may still carry
		// the other mode's state.
		if (viewMode == 0) {
			helper.getView(R.id.choice_passenger_check_buy_state).setVisibility(View.GONE);
			helper.getView(R.id.choice_passenger_check_edit).setVisibility(View.VISIBLE);
		} else {
			helper.getView(R.id.choice_passenger_check_buy_state).setVisibility(View.VISIBLE);
			helper.getView(R.id.choice_passenger_check_edit).setVisibility(View.GONE);
			// A passed check is drawn in the title colour with "通过校验" (passed verification), a
			// failed one in train_list_sit_no with "未通过校验".
			if (item.isCheckStatus()) {
				helper.setTextColor(R.id.choice_passenger_check_buy_state, ContextCompat.getColor
						(context, R.color.title));
				helper.setText(R.id.choice_passenger_check_buy_state, "通过校验");
			} else {
				helper.setTextColor(R.id.choice_passenger_check_buy_state,
						ContextCompat.getColor(context, R.color.train_list_sit_no));
				helper.setText(R.id.choice_passenger_check_buy_state, "未通过校验");
			}
		}

		// For a child in mode 0 the card-type slot is hidden and the number slot shows "出生日期"
		// (birth date) plus the birthday; in other modes the child shows card type and number.
		if (item.getPassengerType() == TrainPassengerType.CHILD) {
			helper.setText(R.id.choice_passenger_type, item.getPassengerType().getName());
			if (viewMode == 0) {
				helper.getView(R.id.choice_passenger_card).setVisibility(View.GONE);
				helper.setText(R.id.choice_passenger_card_num, "出生日期 " + item
						.getBirthdayStr());
			} else {
				helper.setText(R.id.choice_passenger_card, item.getCardType().getType());
				helper.setText(R.id.choice_passenger_card_num, item.getCardNo());
				helper.getView(R.id.choice_passenger_card).setVisibility(View.VISIBLE);
			}
		} else {
			// If either the card number or the name is empty, the number slot prompts for the real
			// name and ID number instead; for these riders the type slot shows the phone, not a
			// type name.
			if (TextUtil.isEmptyString(item.getCardNo()) || TextUtil.isEmptyString(item.getName
					())) {
				helper.getView(R.id.choice_passenger_card).setVisibility(View.GONE);
				helper.setText(R.id.choice_passenger_card_num, "请完善真实姓名和证件号码");
			} else {
				helper.setText(R.id.choice_passenger_card, item.getCardType().getType());
				helper.setText(R.id.choice_passenger_card_num, item.getCardNo());
				helper.getView(R.id.choice_passenger_card).setVisibility(View.VISIBLE);
			}
			helper.setText(R.id.choice_passenger_type, item.getPhone());
		}

		helper.setText(R.id.choice_passenger_name, item.getShowName());
		helper.setImageResource(R.id.choice_passenger_check_state, item.isChecked() ? R.mipmap
				.button_check : R.mipmap
				.button_uncheck);
		helper.addOnClickListener(R.id.layout_choice_passenger).addOnClickListener(R.id
				.choice_passenger_check_state).addOnClickListener(R.id.choice_passenger_check_edit);
	}
}
