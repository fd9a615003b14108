/*
 * Invoice progress states decoded from JSON names such as "invoice_succeed", each carrying a
 * display label returned by getValue.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum InvoiceState {
	@SerializedName("invoiceing")
	INVOICEING("开票中"),

	@SerializedName("invoice_succeed")
	SUCCEED("已开票"),

	@SerializedName("invoice_failed")
	FAILED("开票失败");

	private String value;
	InvoiceState(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
