/*
 * Carries one page of charter orders: the paging counts as text plus a list of CharterOrderItem
 * rows. Each row is a flat serializable bean holding an order number, product type, cities, times,
 * head count, money and status fields. Nothing here validates or links the fields, so the page and
 * its rows are filled through setters and read back through getters.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 包车订单分页 */
public class CharterOrder implements java.io.Serializable {
    /**
     * Page count and total record count are both strings, so comparing them with a page index
     * needs parsing first, and either may be null if never set.
     */
    private String pages;
    private String total;
    /**
     * Starts as an empty ArrayList, so a fresh page returns an empty list rather than null from
     * getList.
     */
    private List<CharterOrderItem> list = new ArrayList<>();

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

    /**
     * Returns the held list itself, so adding to or removing from it changes this page.
     */
    public List<CharterOrderItem> getList() {
        return list;
    }

    /**
     * Stores the reference as given; passing null makes later getList calls return null, which
     * undoes the empty default.
     */
    public void setList(List<CharterOrderItem> list) {
        this.list = list;
    }

    /** 订单列表的一行 */
    public static class CharterOrderItem implements java.io.Serializable {
        private String orderNo;
        /**
         * No default value is set, so the product type is null until assigned.
         */
        private route.ProductType productType;
        private String startCity;
        private String endCity;
        private String startTime;
        private String endTime;
        /**
         * Day count and passenger count are text, like the money fields below, so they must be
         * parsed before use as numbers.
         */
        private String days;
        private String personNum;
        private String amount;
        private String price;
        /**
         * Three status-like fields sit side by side: status, its display name, and state. None is
         * derived from another here, so each must be set on its own.
         */
        private String status;
        private String statusName;
        private String state;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public route.ProductType getProductType() {
            return productType;
        }

        public void setProductType(route.ProductType productType) {
            this.productType = productType;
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

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getPersonNum() {
            return personNum;
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
