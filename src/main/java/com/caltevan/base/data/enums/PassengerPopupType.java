package com.caltevan.base.data.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用乘客页依次弹出的提示
 */
public enum PassengerPopupType {
    UPDATE_SELF,
    CHANGE_PASSENGER;

    /**
     * 按弹出顺序返回全部类型
     */
    public static List<PassengerPopupType> allTypes() {
        List<PassengerPopupType> types = new ArrayList<>();
        types.add(UPDATE_SELF);
        types.add(CHANGE_PASSENGER);
        return types;
    }
}
