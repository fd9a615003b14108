/*
 * Shuttle order states decoded from JSON names, each holding only an icon resource. The field is
 * named value but is read through getResourceId, its only accessor.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.gz.ticket.R;
import com.google.gson.annotations.SerializedName;

public enum ShuttleOrderState {

	@SerializedName("pay")
	PAY(R.mipmap.shuttle_state_paid),

	@SerializedName("assigned")
	ASSIGNED(R.mipmap.shuttle_state_sent),

	@SerializedName("completed")
	COMPLETED(R.mipmap.order_state_finish),

	@SerializedName("closed")
	CLOSED(R.mipmap.shuttle_state_closed);

	private int value;
	ShuttleOrderState(int value) {
		this.value = value;
	}

	public int getResourceId() {
		return value;
	}
}
