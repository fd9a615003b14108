/*
 * Holds a train-type filter option keyed by a string id, with a checked flag. clone duplicates it,
 * so a selection can be edited on a copy while the original keeps its checked state.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 火车票筛选：车次类型
 */
public class ScreenTrainShiftType {
    /** 名称 */
    private String name;
    /** 编码 */
    private String id;
    /** 是否选中 */
    private boolean checked;

    public ScreenTrainShiftType() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * checked stays false here; use the three-argument form to set it at construction.
     */
    public ScreenTrainShiftType(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public ScreenTrainShiftType(String name, String id, boolean checked) {
        this(name, id);
        this.checked = checked;
    }

    /**
     * Builds the copy through the three-argument constructor instead of Object.clone, so no
     * Cloneable is needed; name and id are shared String references, which cannot change because
     * strings are immutable, and a later setChecked on either object leaves the other as it was.
     */
    @Override
    public ScreenTrainShiftType clone() {
        return new ScreenTrainShiftType(name, id, checked);
    }
}
