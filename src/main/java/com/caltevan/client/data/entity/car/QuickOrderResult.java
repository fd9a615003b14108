/*
 * Holds one page of order results: page and total counts as strings plus a list of order entries.
 * The nested OrderItem carries every order field and its accessors; QuickOrderItem extends it
 * without adding anything and is the element type of the list. All members are plain field
 * accessors with no checks, so ints and booleans default to 0 and false until set.
 */
package com.caltevan.client.data.entity.car;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 城际订单分页 */
public class QuickOrderResult implements java.io.Serializable {
    /**
     * pages and total are strings, so paging logic must parse them; nothing here checks them
     * against list.size().
     */
    private String pages;
    private String total;
    /**
     * Starts as an empty ArrayList, so an unset page iterates as no orders; setList can replace it
     * with any list, null included.
     */
    private List<QuickOrderItem> list = new ArrayList<>();

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<QuickOrderItem> getList() {
        return list;
    }

    public void setList(List<QuickOrderItem> list) {
        this.list = list;
    }

    /**
     * Static nested base type for an order entry; it is Serializable so a page can be serialized
     * with its entries.
     */
    public static class OrderItem implements java.io.Serializable {
        private String orderNo;
        private String productNo;
        private String placeTime;
        private String bizTabCode;
        private String startCity;
        private String endCity;
        private String startStation;
        private String endStation;
        private String departTime;
        private String totalAmount;
        /**
         * ticketCount is an int that starts at 0, independent of totalAmount, which stays a
         * string.
         */
        private int ticketCount;
        /**
         * Null until set, so any code that switches on or reads this state must handle the unset
         * case.
         */
        private route.OrderStatus2 orderState;
        /**
         * These four flags are stored independently; this class does not make any of them depend
         * on another or on orderState.
         */
        private boolean changedTicket;
        private boolean waitlist;
        private boolean multiTrip;
        private boolean payable;
        private String phone;
        private String rateTargetNo;
        /**
         * Defaults to false when never set.
         */
        private boolean showCommentedPopup;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getPlaceTime() {
            return placeTime;
        }

        public void setPlaceTime(String placeTime) {
            this.placeTime = placeTime;
        }

        public String getBizTabCode() {
            return bizTabCode;
        }

        public void setBizTabCode(String bizTabCode) {
            this.bizTabCode = bizTabCode;
        }

        public String getStartCity() {
            return startCity;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public String getEndCity() {
            return endCity;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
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

        public String getDepartTime() {
            return departTime;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getTicketCount() {
            return ticketCount;
        }

        public void setTicketCount(int ticketCount) {
            this.ticketCount = ticketCount;
        }

        public route.OrderStatus2 getOrderState() {
            return orderState;
        }

        public void setOrderState(route.OrderStatus2 orderState) {
            this.orderState = orderState;
        }

        public boolean isChangedTicket() {
            return changedTicket;
        }

        public void setChangedTicket(boolean changedTicket) {
            this.changedTicket = changedTicket;
        }

        public boolean isWaitlist() {
            return waitlist;
        }

        public void setWaitlist(boolean waitlist) {
            this.waitlist = waitlist;
        }

        public boolean isMultiTrip() {
            return multiTrip;
        }

        public void setMultiTrip(boolean multiTrip) {
            this.multiTrip = multiTrip;
        }

        public boolean isPayable() {
            return payable;
        }

        public void setPayable(boolean payable) {
            this.payable = payable;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRateTargetNo() {
            return rateTargetNo;
        }

        public void setRateTargetNo(String rateTargetNo) {
            this.rateTargetNo = rateTargetNo;
        }

        public boolean isShowCommentedPopup() {
            return showCommentedPopup;
        }

        public void setShowCommentedPopup(boolean showCommentedPopup) {
            this.showCommentedPopup = showCommentedPopup;
        }

        /**
         * Returns the same field as isChangedTicket(), so the two accessors always agree.
         */
        public boolean hasChangedTicket() {
            return changedTicket;
        }
    }

    /**
     * Inherits every field and accessor from OrderItem; its instances are what getList() holds.
     */
    public static class QuickOrderItem extends OrderItem implements java.io.Serializable {
    }
}
