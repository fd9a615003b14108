/*
 * Order payment summary with its line items. It holds the order's total, discount, expiry and
 * server time, plus a list of PayOrderDetail rows, each with its own product, route ends and
 * price. Money fields are kept as strings. getTotalPence and PayOrderDetail.getPence turn them
 * into display text, while the discount getters return the raw string.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class PayOrderDetailResult extends BaseTrainResult {

    private String orderId;
    private String tradeType;
    private String totalPence;      //总价
    private String discountPence;   //优惠
    private String serverPhone;
    private String expireTime;      //过期时间
    private String nowTime;
    private List<PayOrderDetail> payOrderDetailRqExDtos;

    public String getOrderId() {
        return orderId;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTotalPence() {
        // An empty total shows as "0.0". Otherwise the string is parsed as a double and passed to
        // TextUtil.subZeroAndDot for formatting; a non-numeric value makes Double.parseDouble
        // throw NumberFormatException.
        return TextUtil.isEmptyString(totalPence) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(totalPence));
    }

    public String getDiscountPence() {
        return discountPence;
    }

    public String getServerPhone() {
        return serverPhone;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public List<PayOrderDetail> getPayOrderDetailRqExDtos() {
        return payOrderDetailRqExDtos;
    }

    /**
     * Non-static inner class, so each row is tied to an enclosing PayOrderDetailResult instance.
     */
    public class PayOrderDetail {
        private String productName;     //产品名称
        private String startName;
        private String stopName;
        private String pence;           //价格
        private String discountPence;   //优惠
        private String tradeType;
        public String getProductName() {
            return productName;
        }

        public String getStartName() {
            return startName;
        }

        public String getStopName() {
            return stopName;
        }

        /**
         * Same rule as getTotalPence: "0.0" when empty, otherwise parsed as a double and formatted
         * by TextUtil.subZeroAndDot.
         */
        public String getPence() {
            return TextUtil.isEmptyString(pence) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(pence));
        }

        public String getDiscountPence() {
            return discountPence;
        }

        public String getTradeType() {
            return tradeType;
        }
    }
}
