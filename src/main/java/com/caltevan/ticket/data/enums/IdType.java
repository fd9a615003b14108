/*
 * Identity document kinds, each known by a Chinese label, a JSON name and a numeric code; Gson
 * accepts either the name or the code, and valuesOf resolves the code by hand.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public enum IdType {

	@SerializedName(value = "id_card",alternate = {"id_card","01",""})
	ID_CARD("身份证","id_card","01"),

	@SerializedName(value = "passport",alternate = {"passport","02"})
	PASSPORT("护照","passport","02"),

	@SerializedName(value = "child",alternate = {"child","-1"})
	CHILD("儿童","child","-1"),

	@SerializedName(value = "hkm",alternate = {"hkm","04"})
	HKM("港澳通行证","hkm","04"),

	@SerializedName(value = "mtp",alternate = {"mtp","03"})
	MTP("台胞证","mtp","03"),

	@SerializedName(value = "other",alternate = {"other","99"})
	OTHER("其他","other","99"),

	@SerializedName(value = "student",alternate = {"student","05"})
	STUDENT("学生证","student","05"),

	@SerializedName(value = "military_half_card",alternate = {"military_half_card","07"})
	MILITARY_HALF_CARD("军残证","military_half_card","07");

	/**
	 * Field roles follow the constructor: type holds the display label, alias the JSON name and
	 * trainType the numeric code.
	 */
	private String type;
	private String alias;
	private String trainType;

	/**
	 * Builds a new list on every call with four kinds in a fixed order; the other kinds are left
	 * out, and callers may change the returned list without affecting later calls.
	 */
	public static List<IdType> allOf() {
		List<IdType> types = new ArrayList<>();
		types.add(ID_CARD);
		types.add(PASSPORT);
		types.add(HKM);
		types.add(MTP);
		return types;
	}

	IdType(String type, String alias, String trainType) {
		this.type = type;
		this.alias = alias;
		this.trainType = trainType;
	}

	public String getAlias() {
		return alias;
	}

	public String getType() {
		return type;
	}

	public String getTrainType() {
		return trainType;
	}

	/**
	 * Scans in declaration order for a matching numeric code, e.g. "04" gives HKM while "06" or
	 * null gives OTHER.
	 */
	public static IdType valuesOf(String trainType) {
		for(IdType p : values()) {
			if(p.getTrainType().equals(trainType))
				return p;
		}
		return OTHER;
	}

}
