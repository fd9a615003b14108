/*
 * Holds one train-type option in the ticket filter: a display name, a string code and a checked
 * flag that the filter reads and toggles. After construction, setChecked is the only writer of the
 * flag, and isChecked and isSelected both read it.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 火车票筛选：车次类型
 */
public class ScreenShift {
    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 是否选中 */
    private boolean checked;

    public ScreenShift() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Leaves checked at its default false, so an option built this way starts unselected.
     */
    public ScreenShift(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * A train type option; state 0 comes checked (the high-speed types of a high-speed-only
     * search).
     */
    public ScreenShift(String name, String code, int state) {
        this(name, code);
        // Any state other than 0, such as 1 or -1, leaves the option unchecked.
        this.checked = state == 0;
    }

    /**
     * Returns the same flag as isChecked, so a setChecked call shows through either getter.
     */
    public boolean isSelected() {
        return checked;
    }
}
