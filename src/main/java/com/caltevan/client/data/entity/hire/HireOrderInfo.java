/*
 * Carries one page of intercity charter orders: page and total counts as text and a list of
 * HireOrderItem rows. Each row holds an order's identity, typed state, endpoints, departure text,
 * amount, contact phone, a rating target number and a payable flag, all set and read through plain
 * accessors.
 */
package com.caltevan.client.data.entity.hire;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 城际包车订单分页 */
public class HireOrderInfo implements java.io.Serializable {
    /**
     * Paging numbers are strings, so parse them before comparing with a page index.
     */
    private String pages;
    private String total;
    /**
     * Starts as an empty list, so getList returns null only if setList was given null.
     */
    private List<HireOrderItem> list = new ArrayList<>();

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
     * Returns the held list, not a copy.
     */
    public List<HireOrderItem> getList() {
        return list;
    }

    public void setList(List<HireOrderItem> list) {
        this.list = list;
    }

    /**
     * One row of the list, separate from HireDetailResult; the two share only the
     * route.OrderStatus2 type for status.
     */
    public static class HireOrderItem implements java.io.Serializable {
        private String orderNo;
        private String productNo;
        private String placeTime;
        /**
         * Named state here, while HireDetailResult names the same type orderStatus.
         */
        private route.OrderStatus2 state;
        private String startCity;
        private String endCity;
        private String startName;
        private String endName;
        /**
         * Departure time and a separate time description are both text, and neither is derived
         * from the other.
         */
        private String departTime;
        private String timeDesc;
        /**
         * Amount is a string, like the other money fields in this package.
         */
        private String amount;
        private String phone;
        private String rateTargetNo;
        /**
         * Primitive boolean, so an unset row reads as not payable; its getter uses the isPayable
         * form.
         */
        private boolean payable;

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

        public route.OrderStatus2 getState() {
            return state;
        }

        public void setState(route.OrderStatus2 state) {
            this.state = state;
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

        public String getStartName() {
            return startName;
        }

        public void setStartName(String startName) {
            this.startName = startName;
        }

        public String getEndName() {
            return endName;
        }

        public void setEndName(String endName) {
            this.endName = endName;
        }

        public String getDepartTime() {
            return departTime;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public String getTimeDesc() {
            return timeDesc;
        }

        public void setTimeDesc(String timeDesc) {
            this.timeDesc = timeDesc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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

        public boolean isPayable() {
            return payable;
        }

        public void setPayable(boolean payable) {
            this.payable = payable;
        }
    }
}
