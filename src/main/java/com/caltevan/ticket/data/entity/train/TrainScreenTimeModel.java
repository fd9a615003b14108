/*
 * Holds one time-slot option of the train filter: its label, its numeric code and whether it is
 * selected. clone returns a new object with all three fields copied, so calling setChecked on the
 * copy leaves the original unchanged.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 火车票筛选：时段
 */
public class TrainScreenTimeModel {
    /** 时段文字 */
    private String time;
    /** 时段编码 */
    private int id;
    /** 是否选中 */
    private boolean checked;

    public TrainScreenTimeModel() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public TrainScreenTimeModel(String time, int id) {
        this.time = time;
        this.id = id;
    }

    @Override
    public TrainScreenTimeModel clone() {
        // The two-argument constructor leaves checked false, so the flag is copied on the next
        // line.
        TrainScreenTimeModel model = new TrainScreenTimeModel(time, id);
        model.checked = checked;
        return model;
    }
}
