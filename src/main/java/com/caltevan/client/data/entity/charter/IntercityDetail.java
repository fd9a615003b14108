/*
 * Models one charter order's full detail: order identity, a typed status plus a raw status note,
 * product, place and time text, money fields, cancellation terms, contact phones, and a list of
 * Item rows. Each Item holds one vehicle with its driver and load counts. All fields use plain
 * accessors. The only logic is refreshStatus, which turns the code in statusNote into orderStatus,
 * so it must run after statusNote is filled before getOrderStatus reflects it.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 包车订单详情 */
public class IntercityDetail implements java.io.Serializable {
    private String orderNo;
    private String title;
    /**
     * Typed status that can be set directly or rebuilt from statusNote by refreshStatus; whichever
     * of the two ran last decides the value.
     */
    private route.OrderStatus3 orderStatus;
    /**
     * Raw status code text that refreshStatus passes to route.OrderStatus3.fromCode; a null or
     * empty note means no update.
     */
    private String statusNote;
    private route.ProductType productType;
    private String productNo;
    private String cityName;
    private String packageName;
    private String address;
    private String useTime;
    private String createTime;
    private String startTime;
    private String endTime;
    /**
     * Price, paid amount and penalty are strings, so any sum or comparison needs parsing first.
     */
    private String price;
    private String payAmount;
    private String penalty;
    /**
     * Free-cancel time, confirm hours and the cancelable flag are all text. Cancelable in
     * particular is not a boolean, so code must compare its string value.
     */
    private String freeCancelTime;
    private String confirmHours;
    private String cancelable;
    private String passengerName;
    private String passengerPhone;
    private String driverPhone;
    /**
     * Empty ArrayList by default, so getItems yields null only if setItems was given null.
     */
    private List<Item> items = new ArrayList<>();

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public route.OrderStatus3 getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(route.OrderStatus3 orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStatusNote() {
        return statusNote;
    }

    public void setStatusNote(String statusNote) {
        this.statusNote = statusNote;
    }

    public route.ProductType getProductType() {
        return productType;
    }

    public void setProductType(route.ProductType productType) {
        this.productType = productType;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public String getFreeCancelTime() {
        return freeCancelTime;
    }

    public void setFreeCancelTime(String freeCancelTime) {
        this.freeCancelTime = freeCancelTime;
    }

    public String getConfirmHours() {
        return confirmHours;
    }

    public void setConfirmHours(String confirmHours) {
        this.confirmHours = confirmHours;
    }

    public String getCancelable() {
        return cancelable;
    }

    public void setCancelable(String cancelable) {
        this.cancelable = cancelable;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    /**
     * Returns the held list instance, so changes made through it change this detail.
     */
    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /** Applies a status code received by the state query (statusNote) to orderStatus. */
    public void refreshStatus() {
        // Both checks matter: the null test guards the length call, and the length test keeps an
        // empty note from replacing a status that is already set. For example, statusNote ""
        // leaves orderStatus unchanged, while any non-empty code goes to fromCode.
        if (statusNote != null && statusNote.length() > 0) {
            // Overwrites any status set earlier through setOrderStatus; what comes back for an
            // unknown code is up to route.OrderStatus3.fromCode.
            orderStatus = route.OrderStatus3.fromCode(statusNote);
        }
    }

    /**
     * One vehicle on the order: vehicle name and number, driver name and phone, and how many
     * passengers and pieces of luggage it carries.
     */
    public static class Item implements java.io.Serializable {
        private String vehicleName;
        private String vehicleNo;
        private String driverName;
        private String phone;
        /**
         * Counts are ints defaulting to 0, so an item given no counts reads as carrying no
         * passengers and no luggage.
         */
        private int passengerCount;
        private int luggageCount;

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getPassengerCount() {
            return passengerCount;
        }

        public void setPassengerCount(int passengerCount) {
            this.passengerCount = passengerCount;
        }

        public int getLuggageCount() {
            return luggageCount;
        }

        public void setLuggageCount(int luggageCount) {
            this.luggageCount = luggageCount;
        }
    }
}
