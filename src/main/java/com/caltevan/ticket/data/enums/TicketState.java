/*
 * Ticket states decoded from JSON names, each pairing an icon resource with a label. getState,
 * getName and getText all return that same label.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.gz.ticket.R;
import com.google.gson.annotations.SerializedName;

public enum TicketState {
	@SerializedName("locked")
	LOCKED(R.mipmap.order_state_unpay, "待支付"),

	/**
	 * CANCELED passes 0 instead of a resource, so getResourceId returns 0 for it.
	 */
	@SerializedName("cancelled")
	CANCELED(0, "已退"),

	@SerializedName("sold")
	SOLD(R.mipmap.order_state_paid, "待取票"),

	@SerializedName("backed")
	BACKED(R.mipmap.shuttle_state_back, "已退票"),
	@SerializedName("backing")
	BACKING(R.mipmap.shuttle_state_back, "退票中"),

	@SerializedName("printed")
	PRINTED(R.mipmap.order_state_token, "已取票");

	private int resourceId;
	private String state;

	TicketState(int resourceId, String state) {
		this.resourceId = resourceId;
		this.state = state;
	}

	public int getResourceId() {
		return resourceId;
	}

	public String getState() {
		return state;
	}

	public String getName() {
		return state;
	}

	public String getText() {
		return state;
	}
}
