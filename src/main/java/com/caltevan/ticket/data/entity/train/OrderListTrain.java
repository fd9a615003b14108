/*
 * Holds one response of the train order list: a page count and a list of orders. Each OrderItem
 * carries its order number, plus its kind, change type and state as enum values. It also carries
 * the train number, stations, times, grab deadline and price as strings. Enum fields are null when
 * the response leaves them out, and no field is parsed or checked here.
 */
package com.caltevan.ticket.data.entity.train;

import enums.GrabOrderStatus;
import enums.OrderChangeType;
import enums.OrderKind;
import java.util.List;

/**
 * 火车票订单列表（queryOrderListTrain）
 */
public class OrderListTrain {
    /** 总页数 */
    private int totalPage;
    /** 订单 */
    private List<OrderItem> items;

    public OrderListTrain() {
    }

    /**
     * The page count is kept apart from items. As an int it reads 0 when not set, so a missing
     * value and a zero count look the same.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Null when absent, so check before iterating.
     */
    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    /**
     * 订单列表中的一个订单
     */
    public static class OrderItem {
        /** 订单号 */
        private String orderNo;
        /** 订单种类 */
        private OrderKind orderKind;
        /** 改签种类 */
        private OrderChangeType changeType;
        /** 订单状态 */
        private GrabOrderStatus orderState;
        /** 车次 */
        private String trainNo;
        /** 出发站 */
        private String startStation;
        /** 到达站 */
        private String endStation;
        /** 出发时间 */
        private String startTime;
        /** 到达时间 */
        private String arriveTime;
        /** 抢票截止时间 */
        private String grabEndTime;
        /** 订单金额 */
        private String price;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Kind, change type and state are independent enums, and nothing here ties a change type
         * to a particular kind.
         */
        public OrderKind getOrderKind() {
            return orderKind;
        }

        public void setOrderKind(OrderKind orderKind) {
            this.orderKind = orderKind;
        }

        public OrderChangeType getChangeType() {
            return changeType;
        }

        public void setChangeType(OrderChangeType changeType) {
            this.changeType = changeType;
        }

        public GrabOrderStatus getOrderState() {
            return orderState;
        }

        public void setOrderState(GrabOrderStatus orderState) {
            this.orderState = orderState;
        }

        public String getTrainNo() {
            return trainNo;
        }

        public void setTrainNo(String trainNo) {
            this.trainNo = trainNo;
        }

        public String getStartStation() {
            return startStation;
        }

        public void setStartStation(String startStation) {
            this.startStation = startStation;
        }

        public String getEndStation() {
            return endStation;
        }

        public void setEndStation(String endStation) {
            this.endStation = endStation;
        }

        /**
         * Start, arrival and grab end times are kept as received and not parsed, so any comparison
         * or countdown has to parse them first.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public String getGrabEndTime() {
            return grabEndTime;
        }

        public void setGrabEndTime(String grabEndTime) {
            this.grabEndTime = grabEndTime;
        }

        /**
         * The price is text, so convert it before doing any arithmetic.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
