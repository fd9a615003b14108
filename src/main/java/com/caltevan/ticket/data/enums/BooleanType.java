/*
 * Maps a boolean to and from the "1"/"0" string codes; Gson decodes by the annotations, while
 * getValue(boolean) and valuesOf translate by hand.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum BooleanType {
	@SerializedName("1")
	TRUE(true,"1"),

	@SerializedName(value = "0",alternate = {"0",""})
	FALSE(false,"0");

	private boolean type;
	private String value;

	BooleanType(boolean type,String value) {
		this.type = type;
		this.value = value;
	}

	public static String getValue(boolean one) {
		return one ? TRUE.getValue() : FALSE.getValue();
	}

	/**
	 * Matches the code exactly, so anything but "1", including "true" or null, comes back as
	 * FALSE.
	 */
	public static BooleanType valuesOf(String type) {
		for(BooleanType p : values()) {
			if(p.getValue().equals(type))
				return p;
		}
		return FALSE;
	}

	public boolean isType() {
		return  type;
	}

	public String getValue() {
		return value;
	}
}
