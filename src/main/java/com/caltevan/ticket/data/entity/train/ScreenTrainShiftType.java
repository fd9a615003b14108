package com.caltevan.ticket.data.entity.train;

/**
 * 火车票筛选：车次类型
 */
public class ScreenTrainShiftType {
    /** 编码 */
    private String id;
    /** 名称 */
    private String name;
    /** 是否选中 */
    private boolean checked;

    public ScreenTrainShiftType() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
