/*
 * Payment channels; Gson accepts the short name or the prefixed form, and each constant carries
 * both strings, a display label and an icon resource.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.gz.ticket.R;
import com.google.gson.annotations.SerializedName;

public enum PayType {
	@SerializedName(value = "weixin",alternate = {"weixin","appWeixin"})
	WEIXIN("appWeixin","weixin", "微信支付",R.mipmap.weixin),

	@SerializedName(value = "alipay",alternate = {"alipay","wsAlipay"})
	ALIPAY("wsAlipay","alipay", "支付宝支付",R.mipmap.alipay),

	@SerializedName(value = "unionpay",alternate = {"unionpay","wsUnionpay"})
	UNION("wsUnionpay","unionpay", "银联支付",R.mipmap.union);

	private String type;
	private String value;
	private String trainType;
	private int resourceId;

	/**
	 * Parameter order differs from field order: the first argument is the prefixed form kept in
	 * type, the second the short name kept in trainType.
	 */
	PayType(String type,String trainType, String value,int resourceId) {
		this.type = type;
		this.value = value;
		this.trainType = trainType;
		this.resourceId = resourceId;
	}

	public int getResourceId() {
		return resourceId;
	}

	/**
	 * Enum constants are single shared instances, so this changes getType for every user of the
	 * constant for the rest of the process.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public String getTrainType() {
		return trainType;
	}
}
