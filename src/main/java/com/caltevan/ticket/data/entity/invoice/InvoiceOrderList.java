/*
 * Models one page of orders that can be invoiced, with paging values kept as strings. Two of those
 * values, pageNum and pages, are parsed into ints on each call. Each InvoiceOrder carries a
 * selection flag that setCheck changes. It also has an amount getter that reformats the raw text.
 */
package com.caltevan.ticket.data.entity.invoice;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class InvoiceOrderList extends BaseTrainResult {
    public String total;
    public List<InvoiceOrder> list;
    public String pageNum;//当前页码
    public String pageSize;//当前页面大小
    public String startRow;//起始行
    public String endRow;//结束行
    public String pages;//总页数

    public List<InvoiceOrder> getList() {
        return list;
    }

    /**
     * Empty text gives 0, and "3" gives 3; text that is not an integer makes Integer.parseInt
     * throw NumberFormatException.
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
     * Parsed the same way as getPageNum, so empty gives 0 and "12" gives 12, while non-numeric
     * text throws NumberFormatException.
     */
    public int getPages() {
        return TextUtil.isEmptyString(pages)?0:Integer.parseInt(pages);
    }

    /**
     * This is a non-static inner class, so each order is tied to an enclosing InvoiceOrderList.
     */
    public class InvoiceOrder{
        public String orderNo;//订单号
        public String startName;//出发地
        public String stopName;//目的地
        public String time;//行程起始时间
        public String amount;//订单金额
        /**
         * Defaults to false unless something sets it; setCheck is the only method here that
         * changes it.
         */
        public boolean isCheck;//是否被选择
        public String itemName;//货物名称

        public String getOrderNo() {
            return orderNo;
        }

        public String getAmount() {
            // Empty text gives "0"; otherwise the text is parsed as a double and passed to
            // TextUtil.subZeroAndDot, so a non-numeric amount throws NumberFormatException.
            return TextUtil.isEmptyString(amount)?"0": TextUtil.subZeroAndDot(Double.parseDouble(amount));
        }

        public String getStartName() {
            return startName;
        }

        public String getStopName() {
            return stopName;
        }

        public String getTime() {
            return time;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getItemName() {
            return itemName;
        }
    }

}
