/*
 * Two coupon kinds keyed by the JSON codes "00" and "01", each also carrying a short unit label.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum CouponType {
	@SerializedName("00")
	MONEY("00","元"),

	@SerializedName("01")
	DISCOUNT("01","折");

	private String type;
	private String value;

	CouponType(String type,String value) {
		this.type = type;
		this.value = value;
	}

	/**
	 * Returns the constant whose getValue label equals the argument; any other input, null
	 * included, yields MONEY.
	 */
	public static CouponType valuesOf(String type) {
		for(CouponType p : values()) {
			if(p.getValue().equals(type))
				return p;
		}
		return MONEY;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
