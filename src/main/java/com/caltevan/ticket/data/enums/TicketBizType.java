/*
 * Business kind decoded from "0", "1" or "2" in JSON; the constants carry no data.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum TicketBizType {
	@SerializedName("0")
	NULL,

	@SerializedName("1")
	TICKET,

	@SerializedName("2")
	TRAIN
}
