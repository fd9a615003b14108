/*
 * Per-ticket fee line in an errand refund calculation: the ticket number, ticket price, coupon
 * discount and refund fee. The amounts are doubles that default to 0 when not set.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 跑腿退票试算中每张票的费用
 */
public class BusFeeItem {
    /** 票号 */
    private String ticketNo;
    /** 票价 */
    private double ticketPrice;
    /** 优惠券抵扣 */
    private double couponDiscount;
    /** 退票手续费 */
    private double refundFee;

    public BusFeeItem() {
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public double getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    /**
     * The coupon deduction is stored separately from the ticket price, and nothing here subtracts
     * one from the other.
     */
    public double getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    /**
     * The refund fee for this ticket alone; summing across tickets is left to callers.
     */
    public double getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(double refundFee) {
        this.refundFee = refundFee;
    }
}
