/*
 * Gender values with JSON codes "M", "F" and "S" kept in alias and a Chinese label kept in type.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum Sex {

	@SerializedName("M")
	MAN("男","M"),

	@SerializedName("F")
	WOMAN("女","F"),

	@SerializedName("S")
	Null("保密","S");

	private String type;
	private String alias;

	Sex(String type,String alias) {
		this.type = type;
		this.alias = alias;
	}

	public String getAlias() {
		return alias;
	}

	/**
	 * Matches the alias code; anything else, null included, maps to Null, the "S" constant.
	 */
	public static Sex valuesOf(String sex) {
		for(Sex p : values()) {
			if(p.getAlias().equals(sex))
				return p;
		}
		return Null;
	}
	
	public String getType() {
		return type;
	}



}
