/*
 * Result of a bus refund calculation. It holds ids, refund name, amount, fee, errand service fee
 * and rate as Strings, with per-ticket rows in refundList and per-ticket fees in feeList. A second
 * group of fields (the errandRefund flag, refundPrice, couponAmount, serviceFee and refundTickets)
 * has getters but no setters, so code can read them but not assign them through this class.
 */
package com.caltevan.ticket.data.entity.bus;

import java.util.List;

/**
 * 汽车票退票试算（backApply）结果
 */
public class BusRefundInfo {
    /** 退票申请号 */
    private String applyId;
    /** 退票单号 */
    private String refundNo;
    /** 退款项名称 */
    private String refundName;
    /** 退款金额 */
    private String refundAmount;
    /** 退票手续费 */
    private String refundFee;
    /** 跑腿服务费 */
    private String errandServiceFee;
    /** 手续费比例（小数，如 0.05） */
    private String serviceRate;
    /** 每张票的退款明细 */
    private List<RefundModel> refundList;
    /** 每张票的费用（跑腿退票） */
    private List<BusFeeItem> feeList;

    public BusRefundInfo() {
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getRefundName() {
        return refundName;
    }

    public void setRefundName(String refundName) {
        this.refundName = refundName;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public String getErrandServiceFee() {
        return errandServiceFee;
    }

    public void setErrandServiceFee(String errandServiceFee) {
        this.errandServiceFee = errandServiceFee;
    }

    /**
     * A fraction as text, so callers must parse it to compute a fee from it.
     */
    public String getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public List<RefundModel> getRefundList() {
        return refundList;
    }

    public void setRefundList(List<RefundModel> refundList) {
        this.refundList = refundList;
    }

    /**
     * May be null when no per-ticket fees were set.
     */
    public List<BusFeeItem> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<BusFeeItem> feeList) {
        this.feeList = feeList;
    }

    /**
     * 是否有退款项名称
     */
    public boolean hasRefundName() {
        // Null and empty count as absent, while a whitespace-only name counts as present.
        return refundName != null && !refundName.isEmpty();
    }

    private boolean errandRefund;
    private String refundPrice;
    private String couponAmount;
    private String serviceFee;
    private List<RefundTicket> refundTickets;

    /**
     * Defaults to false when the field is never filled.
     */
    public boolean isErrandRefund() {
        return errandRefund;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public List<RefundTicket> getRefundTickets() {
        // Returns a new empty list when the field is null, so callers can iterate without a null
        // check. Items added to that returned list are not kept.
        return refundTickets == null ? new java.util.ArrayList<>() : refundTickets;
    }

    /**
     * Per-ticket refund data with a number, ticket price and insurance price, readable through
     * getters only. The doubles default to 0.
     */
    public static class RefundTicket {
        private String ticketNo;
        private double ticketPrice;
        private double insurancePrice;

        public String getTicketNo() {
            return ticketNo;
        }

        public double getTicketPrice() {
            return ticketPrice;
        }

        public double getInsurancePrice() {
            return insurancePrice;
        }
    }
}
