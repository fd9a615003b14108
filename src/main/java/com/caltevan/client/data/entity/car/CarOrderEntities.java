/*
 * Holds one page of ride-hailing orders as the server returns it: the page count and total as
 * strings, plus the orders on this page. Each CarOrderInfo carries one order's identity, state
 * enums, addresses, passenger count and prices, and an optional Company with a name and phone. All
 * three classes are Serializable beans with plain getters and setters and no logic, so they can be
 * placed whole into an Intent or Bundle.
 */
package com.caltevan.client.data.entity.car;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 网约车订单分页 */
public class CarOrderEntities implements java.io.Serializable {
    /**
     * The page count is kept as the server's string. Callers must parse it before comparing it
     * with a page index, and it is null until set.
     */
    private String pages;
    /**
     * The total number of orders across all pages. It is also a string and is null until set.
     */
    private String total;
    /**
     * Starts as an empty list, so getList never returns null on a fresh object. setList can still
     * replace it with null.
     */
    private List<CarOrderInfo> list = new ArrayList<>();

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
     * Returns the stored list itself, not a copy. Adding to the result changes this page.
     */
    public List<CarOrderInfo> getList() {
        return list;
    }

    /**
     * Stores the given list itself, so later changes made by the caller show up here.
     */
    public void setList(List<CarOrderInfo> list) {
        this.list = list;
    }

    /**
     * One order in the list. Fields are null, false or 0 until set, and no getter substitutes a
     * default. Several states are enums from the route package, while others are kept as raw
     * strings.
     */
    public static class CarOrderInfo implements java.io.Serializable {
        /**
         * The order number. It is separate from the id field below.
         */
        private String orderNo;
        /**
         * The business code as a string, kept alongside the typed category.
         */
        private String bizCode;
        private route.BusinessType category;
        /**
         * The operating company of the order. It stays null when the reply carries none.
         */
        private Company company;
        private String typeName;
        /**
         * Status, state and dispatch state are three separate enum fields, each with its own type.
         */
        private route.OrderStatus orderStatus;
        private route.OrderState orderState;
        private route.DispatchState dispatchState;
        /**
         * The redispatch state is kept as a raw string, unlike the typed dispatchState beside it.
         */
        private String redispatchState;
        /**
         * Whether the order is a reservation. It is a YesNo enum rather than a boolean, so it can
         * also be null.
         */
        private com.caltevan.base.data.enums.YesNo reserve;
        /**
         * The reservation time as a string. No format is enforced here.
         */
        private String reserveTime;
        /**
         * The creation time as an unparsed string.
         */
        private String createTime;
        private String startAddress;
        /**
         * The start point type as a raw string. endType below follows the same rule.
         */
        private String startType;
        private String endAddress;
        private String endType;
        /**
         * A primitive boolean, so a missing value reads as false.
         */
        private boolean isCarpool;
        /**
         * A primitive int, 0 when not set.
         */
        private int passengerCount;
        /**
         * Total and order price are strings, while payPrice is a double. The three amounts
         * therefore need different handling when they are compared or summed.
         */
        private String totalPrice;
        private String orderPrice;
        /**
         * Payment number, payment type and trade type are all plain strings.
         */
        private String payNo;
        private String payType;
        private String tradeType;
        /**
         * runningType uses OrderType2, while runningMode reuses OrderState, the same enum as
         * orderState.
         */
        private route.OrderType2 runningType;
        private route.OrderState runningMode;
        /**
         * A string id, separate from orderNo.
         */
        private String id;
        /**
         * The paid amount as a primitive double, 0.0 when not set.
         */
        private double payPrice;
        /**
         * Cancellation info is a string here, whereas the heartbeat CarOrderInfo in the same
         * package keeps a boolean with this name.
         */
        private String cancelInfo;
        /**
         * Another state field kept as a raw string, next to the typed orderState and orderStatus.
         */
        private String state;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public route.BusinessType getCategory() {
            return category;
        }

        public void setCategory(route.BusinessType category) {
            this.category = category;
        }

        public Company getCompany() {
            return company;
        }

        public void setCompany(Company company) {
            this.company = company;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public route.OrderStatus getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(route.OrderStatus orderStatus) {
            this.orderStatus = orderStatus;
        }

        public route.OrderState getOrderState() {
            return orderState;
        }

        public void setOrderState(route.OrderState orderState) {
            this.orderState = orderState;
        }

        public route.DispatchState getDispatchState() {
            return dispatchState;
        }

        public void setDispatchState(route.DispatchState dispatchState) {
            this.dispatchState = dispatchState;
        }

        public String getRedispatchState() {
            return redispatchState;
        }

        public void setRedispatchState(String redispatchState) {
            this.redispatchState = redispatchState;
        }

        public com.caltevan.base.data.enums.YesNo getReserve() {
            return reserve;
        }

        public void setReserve(com.caltevan.base.data.enums.YesNo reserve) {
            this.reserve = reserve;
        }

        public String getReserveTime() {
            return reserveTime;
        }

        public void setReserveTime(String reserveTime) {
            this.reserveTime = reserveTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getStartType() {
            return startType;
        }

        public void setStartType(String startType) {
            this.startType = startType;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getEndType() {
            return endType;
        }

        public void setEndType(String endType) {
            this.endType = endType;
        }

        /**
         * The getter follows the JavaBean boolean form, so the property is read as carpool.
         */
        public boolean isCarpool() {
            return isCarpool;
        }

        /**
         * The setter is named setCarpool to pair with isCarpool, although the field keeps its is
         * prefix.
         */
        public void setCarpool(boolean isCarpool) {
            this.isCarpool = isCarpool;
        }

        public int getPassengerCount() {
            return passengerCount;
        }

        public void setPassengerCount(int passengerCount) {
            this.passengerCount = passengerCount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public route.OrderType2 getRunningType() {
            return runningType;
        }

        public void setRunningType(route.OrderType2 runningType) {
            this.runningType = runningType;
        }

        public route.OrderState getRunningMode() {
            return runningMode;
        }

        public void setRunningMode(route.OrderState runningMode) {
            this.runningMode = runningMode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public String getCancelInfo() {
            return cancelInfo;
        }

        public void setCancelInfo(String cancelInfo) {
            this.cancelInfo = cancelInfo;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * The operating company of an order: a display name and a phone number as strings, both
         * null until set.
         */
        public static class Company implements java.io.Serializable {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
