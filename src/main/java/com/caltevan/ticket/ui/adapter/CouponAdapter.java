/*
 * Binds one coupon card per CouponInfo: type, amount, spending threshold, channel, description and
 * expiry. Clicks on its action and message views go to the adapter's child-click listener.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.CouponResult;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponResult.CouponInfo, BaseViewHolder> {

	private Context context;

	public CouponAdapter(Context context, @Nullable List<CouponResult.CouponInfo> data) {
		super(R.layout.item_coupon, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder viewHolder, CouponResult.CouponInfo item) {
		viewHolder.addOnClickListener(R.id.coupon_immediately)
				  .addOnClickListener(R.id.coupon_message)
				  .setText(R.id.coupon_type, item.getCpdDescType().getValue())
				  .setText(R.id.coupon_value, item.getCpdDescAmount())
				  .setText(R.id.coupon_rule, TextUtil.isEmptyString(item.getMoney()) || Double
						  .parseDouble(item.getMoney()) == 0 ? context.getResources().getString(R
						  .string.rule) : "满 ¥" + item.getMoney() + "使用")
				  .setText(R.id.coupon_channel, item.getTradeType() != null ? item.getTradeType()
																				  .getValue
																						  () : "")
				  .setText(R.id.coupon_info, item.getChannelDes())
				  .setText(R.id.coupon_validity, context.getResources().getString(R.string.valid_till) + item.getCpdEndDate());
	}

}
