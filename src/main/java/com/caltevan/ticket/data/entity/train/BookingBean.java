/*
 * Mutable item for a booking-progress list, with in-progress and check-mark flags, a title, and a
 * double named time that its field note calls a percentage. It has no logic beyond getters and
 * setters.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 类描述：预订进度项实体
 */
public class BookingBean {

	/** 是否正在进行 **/
	private boolean isProgress;
	/** 是否需要画勾 **/
	private boolean isHook;
	/** 内容 **/
	private String title;
	/** 百分比 **/
	private double time;

	public boolean isProgress() {
		return isProgress;
	}

	public void setProgress(boolean isProgress) {
		this.isProgress = isProgress;
	}

	public boolean isHook() {
		return isHook;
	}

	public void setHook(boolean isHook) {
		this.isHook = isHook;
	}

	public String getTitle() {
		return title;
	}

	public double getTime() {
		return time;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public void setTime(double time) {
		this.time = time;
	}
}
