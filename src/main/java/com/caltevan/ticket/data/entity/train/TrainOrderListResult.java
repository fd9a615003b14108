/*
 * Carries one page of a paged order list: paging counters kept as strings, plus a list of
 * OrderInfo summaries. Only getPages converts its counter, to an int that is 0 when empty.
 * OrderInfo mirrors the order fields of TrainOrderDetail, but its time getters return display text
 * in the shorter MM-dd HH:mm form rather than raw values. Its trainClass is a TrainClassType enum
 * rather than a string.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.TrainBuyModel;
import com.caltevan.ticket.data.enums.TrainClassType;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.caltevan.ticket.data.enums.TrainPassModel;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

/**
 * 车票-订单列表
 */
public class TrainOrderListResult extends BaseTrainResult {
    private String total;

    private String pages;

    private String startRow;

    private String endRow;

    private String pageSize;

    private String pageNum;

    List<OrderInfo> list;

    public String getTotal() {
        return total;
    }

    public int getPages() {
        // Empty or null yields 0 pages; non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        return TextUtil.isEmptyString(pages) ? 0 : Integer.parseInt(pages);
    }

    public String getStartRow() {
        return startRow;
    }

    public String getEndRow() {
        return endRow;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }

    public List<OrderInfo> getList() {
        return list;
    }

    /**
     * Summary of one order in the list; with no setters, values are read only through the getters
     * below.
     */
    public class OrderInfo {
        private String orderNo;

        private TrainOrderState state;

        private TrainOrderType orderType;

        private TrainBuyModel ticketModel;

        private String trainNo;

        private String fromStation;

        private String fromStationNo;

        private TrainPassModel fromPassType;

        private String toStation;

        private String toStationNo;

        private TrainPassModel toPassType;

        private String drvTime;

        private String arriveTime;

        private String runTimeSpan;

        private String contactPhone;

        private String tradePrice;

        private String outTicketNo;

        private String expireTime;

        private BooleanType isCanDelete;

        private TrainTicketState stateEx;

        private TrainClassType trainClass;

        private String trainClassName;

        private String grabCloseTime;

        public TrainTicketState getStateEx() {
            return stateEx;
        }

        public TrainClassType getTrainClass() {
            return trainClass;
        }

        public String getTrainClassName() {
            return trainClassName;
        }

        public String getGrabCloseTime() {
            // Converts yyyy-MM-dd HH:mm:ss to MM-dd HH:mm, or gives "" when empty; the detail view
            // uses MM月dd日 HH:mm for the same field.
            return !TextUtil.isEmptyString(grabCloseTime) ? DateUtil.getDateTime(grabCloseTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm") : "";
        }

        public String getOrderNo() {
            return orderNo;
        }

        public TrainOrderState getState() {
            return state;
        }

        public TrainOrderType getOrderType() {
            return orderType;
        }

        public TrainBuyModel getTicketModel() {
            return ticketModel;
        }

        public String getTrainNo() {
            return trainNo;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getFromStationNo() {
            return fromStationNo;
        }

        public TrainPassModel getFromPassType() {
            return fromPassType;
        }

        public String getToStation() {
            return toStation;
        }

        public String getToStationNo() {
            return toStationNo;
        }

        public TrainPassModel getToPassType() {
            return toPassType;
        }

        public String getDrvTime() {
            // Unlike TrainOrderDetail.getDrvTime, this returns MM-dd HH:mm text via
            // DateUtil.formatDateSecond, or "" when empty, so the raw value is not reachable from
            // this class.
            return !TextUtil.isEmptyString(drvTime) ? DateUtil.formatDateSecond(drvTime, "MM-dd HH:mm") : "";
        }

        public String getArriveTime() {
            // Applies the same formatting and empty rule as getDrvTime to arriveTime.
            return !TextUtil.isEmptyString(arriveTime) ? DateUtil.formatDateSecond(arriveTime, "MM-dd HH:mm") : "";
        }

        public String getRunTimeSpan() {
            return runTimeSpan;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getTradePrice() {
            // Empty or null becomes "0.0"; other values must parse as a double before
            // TextUtil.subZeroAndDot formats them.
            return TextUtil.isEmptyString(tradePrice) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(tradePrice));
        }

        public String getOutTicketNo() {
            return outTicketNo;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public BooleanType getIsCanDelete() {
            return isCanDelete;
        }
    }
}
