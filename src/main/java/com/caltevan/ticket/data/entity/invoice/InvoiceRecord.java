/*
 * Models one page of past invoice applications, with paging values kept as strings. pageNum and
 * pages are parsed into ints each time they are asked for. Each InvoiceHistory entry carries its
 * amounts as raw text and its status as an InvoiceState.
 */
package com.caltevan.ticket.data.entity.invoice;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.InvoiceState;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class InvoiceRecord extends BaseTrainResult {
    public String total;
    public List<InvoiceHistory> list;
    public String pageNum;//当前页码
    public String pageSize;//当前页面大小
    public String startRow;//起始行
    public String endRow;//结束行
    public String pages;//总页数

    public List<InvoiceHistory> getList() {
        return list;
    }

    /**
     * Empty text gives 0, and "2" gives 2; non-numeric text makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getPageNum() {
        return TextUtil.isEmptyString(pageNum)?0:Integer.parseInt(pageNum);
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getStartRow() {
        return startRow;
    }

    public String getEndRow() {
        return endRow;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Parsed the same way as getPageNum, so empty gives 0 and other non-numeric text throws.
     */
    public int getPages() {
        return TextUtil.isEmptyString(pages)?0:Integer.parseInt(pages);
    }

    /**
     * This is a non-static inner class, so each entry belongs to an enclosing InvoiceRecord; its
     * amounts are returned as stored, without formatting.
     */
    public class InvoiceHistory{
        public String tradeNo;//发票申请单号
        public String noTaxAmount;//不含税金额
        public String taxAmount;//税额
        public String amount;//开票金额
        public String itemName;//货物名称
        public String applyTime;//申请时间
        /**
         * Returned as is by getState, so it stays null whenever nothing sets it.
         */
        public InvoiceState state;

        public String getAmount() {
            return amount;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public InvoiceState getState() {
            return state;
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
    }

}
