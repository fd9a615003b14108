/*
 * Binds the rows of passengers already picked for an order, each with a name, card summary, ticket
 * type label and an optional carry-a-child toggle. Two flags set by the caller steer binding:
 * childTicketSell decides whether the label may differ from adult, and carryChild decides whether
 * non-child rows show the toggle. Clicks on delete and on the toggle go to the adapter's
 * child-click listener.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerModel;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactCheckedAdapter extends BaseQuickAdapter<TicketPassengerModel,
		BaseViewHolder> {

	private boolean insurance;
	private boolean carryChild;
	private boolean childTicketSell;

	public void setChildTicketSell(boolean childTicketSell) {
		this.childTicketSell = childTicketSell;
	}

	public boolean isCarryChild() {
		return carryChild;
	}

	public void setCarryChild(boolean carryChild) {
		this.carryChild = carryChild;
	}

	public boolean isInsurance() {
		return insurance;
	}

	public void setInsurance(boolean insurance) {
		this.insurance = insurance;
	}


	public ContactCheckedAdapter(@Nullable List<TicketPassengerModel> data) {
		super(R.layout.item_contact_checked, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, TicketPassengerModel item) {
		// An empty user name shows "--" instead.
		helper.setText(R.id.contact_checked_name,
					   TextUtil.isEmptyString(item.getUserName()) ? "--" : item.getUserName())
			  .setText(R.id.contact_checked_id, item.getShowCardInfo());
		// While child tickets are not on sale, every row gets ADULT's label whatever its rider
		// type; otherwise a null rider type falls back to "成人票" (adult ticket).
		if (!childTicketSell) {
			helper.setText(R.id.contact_checked_type, TicketPassengerType.ADULT.getValue());
		} else {
			helper.setText(R.id.contact_checked_type, item.getRiderType() == null ? "成人票" : item.getRiderType().getValue());
		}

		// A child rider never gets the toggle; other riders see it only while carryChild is true.
		// Both outcomes set visibility so recycled rows do not keep the other state.
		if (item.getRiderType() == TicketPassengerType.CHILD) {
			helper.getView(R.id.layout_contact_checked_child).setVisibility(View.GONE);
		} else {
			if (carryChild) {
				helper.setVisible(R.id.layout_contact_checked_child, true);
			} else {
				helper.getView(R.id.layout_contact_checked_child).setVisibility(View.GONE);
			}
		}

		// The checked flag drives both the icon and the label colour, black when checked and gray
		// otherwise; colours are looked up through the application context.
		if (item.isChildChecked()) {
			helper.setImageResource(R.id.contact_checked_icon_child, R.mipmap.button_check);
			helper.setTextColor(R.id.contact_checked_text_child, ContextCompat.getColor(MyApplication
																								.getInstance()
																								.getContext(), R
																								.color.BLACK));
		} else {
			helper.setImageResource(R.id.contact_checked_icon_child, R.mipmap.button_uncheck);
			helper.setTextColor(R.id.contact_checked_text_child, ContextCompat.getColor(MyApplication
																								.getInstance()
																								.getContext()
					, R.color.text_gray));
		}

		helper.addOnClickListener(R.id.contact_checked_delete)
			  .addOnClickListener(R.id.layout_contact_checked_child);
	}
}
