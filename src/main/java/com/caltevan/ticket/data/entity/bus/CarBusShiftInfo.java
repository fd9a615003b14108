/*
 * Holds the display rule for revenue service packages: a string flag coded by YesNo, plus the list
 * of package strategies. The flag stays a raw string rather than the enum, and both fields are
 * null until set.
 */
package com.caltevan.ticket.data.entity.bus;

import java.util.List;

/**
 * 营收服务包展示规则（queryRevenuesPackageDisplayRuleConfig）
 */
public class CarBusShiftInfo {
    /** 是否展示服务包，见 YesNo */
    private String showRevenue;
    /** 服务包 */
    private List<RevenueStrategyInfo> revenueStrategys;

    public CarBusShiftInfo() {
    }

    public String getShowRevenue() {
        return showRevenue;
    }

    public void setShowRevenue(String showRevenue) {
        this.showRevenue = showRevenue;
    }

    public List<RevenueStrategyInfo> getRevenueStrategys() {
        return revenueStrategys;
    }

    public void setRevenueStrategys(List<RevenueStrategyInfo> revenueStrategys) {
        this.revenueStrategys = revenueStrategys;
    }
}
