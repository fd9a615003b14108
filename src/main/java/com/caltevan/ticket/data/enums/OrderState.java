/*
 * Order states decoded from JSON, each bundling an icon resource, a status label, a text color
 * resource and a second label from getPreName. Both labels agree except for ALREADY_PAY and
 * CLOSED, so which getter is used matters only for those two states.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.gz.ticket.R;
import com.google.gson.annotations.SerializedName;

public enum OrderState {
	@SerializedName("pending")
	UNPAY(R.mipmap.order_state_unpay,"待支付", R.color.text_red_train,"待支付"),

	@SerializedName("selling")
	ALREADY_PAY(R.mipmap.shuttle_state_paid,"已支付",R.color.BLACK,"抢票中"),

	@SerializedName("failed")
	CLOSED(R.mipmap.order_state_failed, "订票失败",R.color.text_gray,"抢票失败"),

	@SerializedName("sell_succeed")
	SELL_SUCCEED(R.mipmap.order_state_paid, "订票成功",R.color.BLACK,"订票成功"),

	@SerializedName("completed")
	COMPLETED(R.mipmap.order_state_finish, "已完成",R.color.text_gray,"已完成"),

	/**
	 * BACK and REVOKE come from different JSON names but carry the same icon, labels and color.
	 */
	@SerializedName("give_back_ticket")
	BACK(R.mipmap.order_state_back, "已退票",R.color.text_gray,"已退票"),

	@SerializedName("revoked")
	REVOKE(R.mipmap.order_state_back, "已退票",R.color.text_gray,"已退票"),

	@SerializedName("grab_cancelled")
	CANCEL_PRE_SALE(R.mipmap.order_state_finish, "抢票取消",R.color.text_gray,"抢票取消");

	/**
	 * Arguments run icon, label, color, second label; the fields are declared below the
	 * constructor, which Java allows.
	 */
	OrderState(int resourceId, String name, int color,String preName) {
		this.resourceId = resourceId;
		this.name = name;
		this.color = color;
		this.preName = preName;
	}

	private int resourceId;
	private String name;
	private int color;
	private String preName;



	public String getPreName() {
		return preName;
	}

	public int getResourceId() {
		return resourceId;
	}

	public String getName() {
		return name;
	}

	public int getColor() {
		return color;
	}
}
