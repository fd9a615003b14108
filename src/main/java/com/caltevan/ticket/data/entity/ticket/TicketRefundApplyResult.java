/*
 * Holds the server's answer to a refund application: the refund rate, the application id, the
 * total refund and total fee, and one cost entry per ticket. There are no setters, so every field
 * is filled from outside, for example by deserialization. The per-ticket entries give numeric
 * readers only for the ticket price and the insurance price.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class TicketRefundApplyResult extends BaseTrainResult {
    private String refundRate;                       // 退款比率
    private String applyId;                          // 申请编号
    /**
     * Totals are kept as the raw strings received. No numeric accessor exists for them here.
     */
    private String totalprice;                       // 总 退款金额
    private String totalFee;                         // 总 手续费用
    private List<TicketRefundApplyModel> details;    // 车票退款费用详情
    private BooleanType isReally;


    public String getRefundRate() {
        return refundRate;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public List<TicketRefundApplyModel> getDetails() {
        return details;
    }

    public BooleanType getIsReally() {
        return isReally;
    }

    /**
     * This is a non-static inner class, so each entry belongs to an enclosing
     * TicketRefundApplyResult instance.
     */
    public class TicketRefundApplyModel{
        private String ticketNo;    // 票号
        private String ticketPrice; // 出票价格
        private String refundPrice;
        private String refundFee;   // 每张票退票手续费
        private String insPrice;    // 保险费用

        public String getTicketNo() {
            return ticketNo;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        /**
         * An empty or missing price gives 0.0. For example, "45.5" gives 45.5. Text that is not a
         * number makes Double.parseDouble throw NumberFormatException.
         */
        public double getTicketPriceDouble() {
            return TextUtil.isEmptyString(ticketPrice) ?
                    0 : Double.parseDouble(ticketPrice);
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public String getRefundFee() {
            return refundFee;
        }

        public String getInsPrice() {
            return insPrice;
        }

        /**
         * Parses the insurance price the same way as getTicketPriceDouble: empty or missing gives
         * 0.0.
         */
        public double getInsPriceDouble() {
            return TextUtil.isEmptyString(insPrice) ?
                    0 : Double.parseDouble(insPrice);
        }
    }
}
