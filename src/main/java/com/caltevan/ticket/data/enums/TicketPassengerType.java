/*
 * Passenger fare types keyed by "0", "1" and "2", each with a ticket label, a short alias and a
 * fare alias.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum TicketPassengerType {
	@SerializedName("0")
	ADULT("0","成人票","成人","全票"),

	@SerializedName("1")
	CHILD("1","儿童票","儿童","半票"),

	@SerializedName("2")
	EXTRA_CHILD("2","携童票","携童","全票携童");

	/**
	 * type repeats the JSON code so valuesOf can match it without Gson.
	 */
	private String type;
	private String value;
	private String alias;
	private String ticketAlias;

	public String getAlias() {
		return alias;
	}

	TicketPassengerType(String type, String value, String alias, String ticketAlias) {
		this.type = type;
		this.value = value;
		this.alias = alias;
		this.ticketAlias = ticketAlias;
	}

	public String getTicketAlias() {
		return ticketAlias;
	}

	public String getValue(){
		return value;
	}

	public String getType() {
		return type;
	}
	/**
	 * Looks up by the numeric code, e.g. "1" gives CHILD; unknown codes and null fall back to
	 * ADULT.
	 */
	public static TicketPassengerType valuesOf(String type) {
		for(TicketPassengerType passengerType : values()) {
			if(passengerType.getType().equals(type))
				return passengerType;
		}
		return ADULT;
	}
}
