/*
 * Preview of a refund for an order: the order total, the expected refund and service fee, and the
 * deducted coupon part, each stored as text and formatted when read.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.util.TextUtil;

/**
 * 车票-退票费用
 */
public class TrainRefundPrice extends BaseTrainResult {

    String orderNo;

    TrainTicketState state;

    String ticketTradePrice; //车票订单金额(合计)

    String preRefundPrice; //预计退款金额(合计),不包括优惠券部分

    String preRefundServicePrice; //预计退款服务费(合计)

    String deductDiscountPrice;//扣除的优惠券部分

    public String getOrderNo() {
        return orderNo;
    }

    public TrainTicketState getState() {
        return state;
    }

    public String getTicketTradePrice() {
        // Empty becomes "0.0"; non-numeric text throws NumberFormatException from
        // Double.parseDouble.
        return TextUtil.isEmptyString(ticketTradePrice) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(ticketTradePrice));
    }

    public String getPreRefundPrice() {
        return TextUtil.isEmptyString(preRefundPrice) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(preRefundPrice));
    }

    public String getPreRefundServicePrice() {
        return TextUtil.isEmptyString(preRefundServicePrice) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(preRefundServicePrice));
    }

    public String deductDiscountPrice() {
        // Unlike the other getters, this returns "" rather than "0.0" when empty.
        // deductDiscountPriceDouble gives the unformatted numeric value, 0.0 when empty.
        return TextUtil.isEmptyString(deductDiscountPrice) ? "" : TextUtil.subZeroAndDot(Double.parseDouble(deductDiscountPrice));
    }

    public double deductDiscountPriceDouble() {
        return TextUtil.isEmptyString(deductDiscountPrice) ? 0.0 : Double.parseDouble(deductDiscountPrice);
    }
}
