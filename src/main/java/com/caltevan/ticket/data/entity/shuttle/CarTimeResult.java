/*
 * Carries the bookable pickup times as a list of strings, on top of the common fields inherited
 * from BaseResult.
 */
package com.caltevan.ticket.data.entity.shuttle;

import com.caltevan.ticket.data.entity.BaseResult;
import java.util.List;

/**
 * 接送可约时间（getCarTime）
 */
public class CarTimeResult extends BaseResult {
    /** 可约时间 */
    private List<String> data;

    public CarTimeResult() {
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
