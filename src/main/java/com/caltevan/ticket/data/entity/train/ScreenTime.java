/*
 * Holds one departure or arrival time-slot option for the ticket filter: its label, an integer
 * code and a checked flag. isChecked and isSelected read the same flag, which only setChecked
 * changes after construction.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 火车票筛选：出发/到达时段
 */
public class ScreenTime {
    /** 时段文字 */
    private String timeText;
    /** 时段编码 */
    private int code;
    /** 是否选中 */
    private boolean checked;

    public ScreenTime() {
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The checked flag stays false, so a slot built here starts unselected.
     */
    public ScreenTime(String timeText, int code) {
        this.timeText = timeText;
        this.code = code;
    }

    /**
     * Alias of isChecked over the same field.
     */
    public boolean isSelected() {
        return checked;
    }
}
