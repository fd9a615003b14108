/*
 * Mutable row for a filter list that is either a header or a selectable entry. A time-slot entry
 * is built from start and end times, while other entries rely on typeCode set afterwards. getCode
 * returns the joined range whenever a start time exists and typeCode otherwise. getTimeType maps
 * typeCode to ShiftTimeType, with SELECT_TIME as the fallback.
 */
package e5;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 城际班次筛选弹框里的一项：分类表头（itemType 1）或可选的时段 / 文字（itemType 0）。
 * 时段项的 code 为 "开始-结束"（例如 "06:00-11:59"）。
 */
public class IntercitySelectItem implements MultiItemEntity {
    private String name;
    private String text;
    private String startTime;
    private String endTime;
    private String typeCode;
    private int index;
    private boolean selected;
    private int itemType;

    public IntercitySelectItem() {
    }

    public IntercitySelectItem(String name, String startTime, String endTime) {
        this.name = name;
        this.text = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void markAsHeader() {
        // There is no way back: itemType stays 0 until this is called and is 1 afterwards.
        itemType = 1;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getCode() {
        // Example: startTime "06:00" and endTime "11:59" give "06:00-11:59"; without a startTime,
        // typeCode is returned even when it is null.
        return startTime == null ? typeCode : startTime + "-" + endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // text follows only the first name given; once text is set, later names leave it alone,
        // and setText(null) makes getText fall back to name.
        if (text == null) {
            text = name;
        }
    }

    public String getText() {
        return text == null ? name : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public ShiftTimeType getTimeType() {
        return ShiftTimeType.fromCode(typeCode);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
