/*
 * Holds the detail of one invoice application on top of the base train result: amounts before and
 * after tax, the buyer title and taxpayer number, the receiving email, and a list of per-order
 * business lines. This class never assigns its private fields and has no setters, so their values
 * come only from outside its own code. Every amount stays as raw text with no parsing or
 * formatting here, unlike the order list, which formats its amounts.
 */
package com.caltevan.ticket.data.entity.invoice;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

import java.util.List;

public class InvoiceDetailResult extends BaseTrainResult {
    private String tradeNo;//发票申请单号
    private String noTaxAmount;//不含税金额
    private String taxAmount;//税额
    private String amount;//开票金额
    private String itemName;//货物名称
    private String applyTime;//申请日期
    private String buyerName;//购买方抬头
    private String buyerTaxpayerNum;//购买方纳税人识别号
    private String takerEmail;//接收发票邮箱
    /**
     * Stays null until something fills it, so callers get null rather than an empty list when no
     * lines were set.
     */
    private List<BusinessInfo> businessInfos;//业务信息集合

    public String getTradeNo() {
        return tradeNo;
    }

    public String getNoTaxAmount() {
        return noTaxAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getItemName() {
        return itemName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerTaxpayerNum() {
        return buyerTaxpayerNum;
    }

    public String getTakerEmail() {
        return takerEmail;
    }

    public String getAmount() {
        return amount;
    }

    public List<BusinessInfo> getBusinessInfos() {
        return businessInfos;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * InvoiceDetailResult. It holds one order's route, business item, date and amount as plain
     * strings, all read-only.
     */
    public class BusinessInfo {
        private String orderNo;//业务单号
        private String startName;//出发地
        private String stopName;//目的地
        private String businessName;//业务项目（乘车人、保费）
        private String businessTime;//业务日期
        private String businessAmount;//业务项目金额

        public String getOrderNo() {
            return orderNo;
        }

        public String getStartName() {
            return startName;
        }

        public String getStopName() {
            return stopName;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public String getBusinessAmount() {
            return businessAmount;
        }
    }
}
