/*
 * Binds a coupon picker in which at most one row, selected through setChoice, shows a check mark;
 * the rest of the row shows the coupon's type, amount, name and end date.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.Coupons;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponChoiceAdapter extends BaseQuickAdapter<Coupons, BaseViewHolder> {

	private Context context;
	/**
	 * Compared against the adapter position minus one, so choice 2 marks the row at adapter
	 * position 3; marks change only when rows are bound again.
	 */
	private int choice = -1;

	public CouponChoiceAdapter(Context context, @Nullable List<Coupons> data) {
		super(R.layout.item_coupon_choice, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder viewHolder, Coupons item) {
		viewHolder.setText(R.id.coupon_choice_type, item.getCpdDescType().getValue())
				  .setText(R.id.coupon_choice_value, item.getCpdDescAmount())
				  .setText(R.id.coupon_choice_info, item.getCpdName())
				  .setText(R.id.coupon_choice_validity,"有效期至" +item.getCpdEndDate())
				.setVisible(R.id.coupon_choice_check, choice == viewHolder.getAdapterPosition() - 1);
	}

	public void setChoice(int choice) {
		this.choice = choice;
	}
}
