/*
 * Passenger page prompts ordered by an integer priority through the PopupPriority interface.
 */
package com.caltevan.base.data.enums;

import com.caltevan.base.util.PopupPriority;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 常用乘客页依次弹出的提示
 */
public enum PassengerPopupType implements PopupPriority {
    UPDATE_SELF(1),
    CHANGE_PASSENGER(2);

    private final int priority;

    PassengerPopupType(int priority) {
        this.priority = priority;
    }

    /**
     * 数值小的先弹出
     */
    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * 按弹出顺序返回全部类型
     */
    public static Set<PassengerPopupType> allTypes() {
        // LinkedHashSet keeps insertion order, so iteration yields UPDATE_SELF (1) then
        // CHANGE_PASSENGER (2); each call builds a fresh mutable set.
        Set<PassengerPopupType> types = new LinkedHashSet<>();
        types.add(UPDATE_SELF);
        types.add(CHANGE_PASSENGER);
        return types;
    }
}
