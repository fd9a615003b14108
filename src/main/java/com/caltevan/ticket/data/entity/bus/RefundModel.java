/*
 * Holds one ticket's refund breakdown as doubles that start at 0.0. Nothing here adds the parts up
 * or checks them against totalRefund, so any relation between the fields comes only from the
 * values set. There are no derived getters: each value comes back exactly as set, so display
 * rounding or formatting happens in the callers.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 汽车票退票试算中每张票的退款明细
 */
public class RefundModel {
    /** 应退总额 */
    private double totalRefund;
    /** 实退票款 */
    private double actRefund;
    /** 退保险金额 */
    private double insuranceRefund;
    /** 退服务费 */
    private double serverRefund;
    /** 退燃油费 */
    private double oilRefund;

    public RefundModel() {
    }

    /**
     * Returns the stored double as it is, with no rounding.
     */
    public double getTotalRefund() {
        return totalRefund;
    }

    public void setTotalRefund(double totalRefund) {
        this.totalRefund = totalRefund;
    }

    /**
     * Kept separate from totalRefund, and the class never computes one from the other.
     */
    public double getActRefund() {
        return actRefund;
    }

    public void setActRefund(double actRefund) {
        this.actRefund = actRefund;
    }

    public double getInsuranceRefund() {
        return insuranceRefund;
    }

    public void setInsuranceRefund(double insuranceRefund) {
        this.insuranceRefund = insuranceRefund;
    }

    public double getServerRefund() {
        return serverRefund;
    }

    public void setServerRefund(double serverRefund) {
        this.serverRefund = serverRefund;
    }

    public double getOilRefund() {
        return oilRefund;
    }

    public void setOilRefund(double oilRefund) {
        this.oilRefund = oilRefund;
    }
}
