/*
 * Train seat classes whose JSON codes equal the constant names; each carries that code and a
 * Chinese label. There is no lookup method, and Gson decodes an unknown code to null rather than
 * OTHER.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum SeatType {
	@SerializedName("YZ")
	YZ("YZ","硬座"),

	@SerializedName("RZ")
	RZ("RZ","软座"),

	@SerializedName("YDZ")
	YDZ("YDZ","一等座"),

	@SerializedName("EDZ")
	EDZ("EDZ","二等座"),

	@SerializedName("YW")
	YW("YW","硬卧"),

	@SerializedName("RW")
	RW("RW","软卧"),

	@SerializedName("DW")
	DW("DW","动卧"),

	@SerializedName("WZ")
	WZ("WZ","无座"),

	@SerializedName("SWZ")
	SWZ("SWZ","商务座"),

	@SerializedName("TDZ")
	TDZ("TDZ","特等座"),

	@SerializedName("OTHER")
	OTHER("OTHER","其它");

	private String type;
	private String name;
	SeatType(String type, String name) {
		this.type = type;
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}



}
