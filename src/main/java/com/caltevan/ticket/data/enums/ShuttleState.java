/*
 * Shuttle states with a JSON name and an icon resource each; getType repeats the JSON name.
 * FINISHED is keyed "completed" and BACK "backed", so constant names differ from their keys. PAY
 * reuses the PRE_ASSIGN icon, and FINISHED reuses the order finish icon.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.gz.ticket.R;
import com.google.gson.annotations.SerializedName;

public enum ShuttleState {
	@SerializedName("pending")
	PENDING("pending", R.mipmap.shuttle_state_pending),

	@SerializedName("pre_assign")
	PRE_ASSIGN("pre_assign", R.mipmap.shuttle_state_pre_assign),

	@SerializedName("assigned")
	ASSIGNED("assigned", R.mipmap.shuttle_state_sent),

	@SerializedName("refuse")
	REFUSE("refuse", R.mipmap.shuttle_state_refuse),

	@SerializedName("revoke")
	REVOKE("revoke", R.mipmap.shuttle_state_revoke),

	@SerializedName("taked")
	TOKE("taked", R.mipmap.shuttle_state_take),

	@SerializedName("completed")
	FINISHED("completed", R.mipmap.order_state_finish),

	@SerializedName("backed")
	BACK("backed", R.mipmap.shuttle_state_back),

	@SerializedName("pay")
	PAY("pay", R.mipmap.shuttle_state_pre_assign),

	@SerializedName("taked")
	TOKEN("taked", R.mipmap.shuttle_state_got);

	private String type;

	private int resourceId;

	ShuttleState(String type, int resourceId) {
		this.type = type;
		this.resourceId = resourceId;
	}

	public int getResourceId() {
		return resourceId;
	}

	public String getType() {
		return type;
	}
}
