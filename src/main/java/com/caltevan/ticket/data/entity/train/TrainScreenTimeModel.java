package com.caltevan.ticket.data.entity.train;

/**
 * 火车票筛选：时段
 */
public class TrainScreenTimeModel {
    /** 编码 */
    private String id;
    /** 时段文字 */
    private String time;
    /** 是否选中 */
    private boolean checked;

    public TrainScreenTimeModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
