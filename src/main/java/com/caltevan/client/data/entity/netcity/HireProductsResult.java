/*
 * Carries the products offered for chartered intercity hire plus a remark, and exposes the same
 * products as shift rows. Product adds nothing to HireShiftItem, so each product already has every
 * shift-row field, and getShiftItems only re-types the list so callers can treat it as
 * List<HireShiftItem>. The products list is the shared state: getProducts hands out the live list,
 * while getShiftItems returns a fresh copy of it.
 */
package com.caltevan.client.data.entity.netcity;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 城际包车可选产品 */
public class HireProductsResult implements java.io.Serializable {
    private String remark;
    /**
     * Empty by default and non-null unless setProducts is given null, which getShiftItems relies
     * on.
     */
    private List<Product> products = new ArrayList<>();

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the live list, so adding or removing items here changes what later calls to
     * getShiftItems see.
     */
    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /** The products as shift rows of the hire view. */
    public List<HireShiftItem> getShiftItems() {
        // Copies the element references into a new ArrayList, needed because a List<Product> is
        // not a List<HireShiftItem> in Java generics even though every Product is one. Reordering
        // or removing rows in the copy leaves products untouched, but the items are the same
        // objects, so editing a row edits the product. A null products list makes the ArrayList
        // constructor throw NullPointerException.
        return new ArrayList<HireShiftItem>(products);
    }

    /**
     * Plain shift row with no logic; nothing here keeps the hour and minute ints in step with the
     * startTime and endTime strings, so each must be set on its own.
     */
    public static class HireShiftItem implements java.io.Serializable {
        private String productNo;
        private String lineNo;
        private String carId;
        private String carNo;
        private String carTypeName;
        private String startCity;
        private String startTime;
        private String endTime;
        private String date;
        private String departureDate;
        private int startHour;
        private int startMinute;
        private int endHour;
        private int endMinute;
        private int advanceMinutes;
        private int seatCount;
        /**
         * Prices are kept as strings as received, so any arithmetic on them needs parsing by the
         * caller.
         */
        private String price;
        private String fullPrice;
        private String originalPrice;
        private boolean needPassenger;

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getLineNo() {
            return lineNo;
        }

        public void setLineNo(String lineNo) {
            this.lineNo = lineNo;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public String getStartCity() {
            return startCity;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public int getStartHour() {
            return startHour;
        }

        public void setStartHour(int startHour) {
            this.startHour = startHour;
        }

        public int getStartMinute() {
            return startMinute;
        }

        public void setStartMinute(int startMinute) {
            this.startMinute = startMinute;
        }

        public int getEndHour() {
            return endHour;
        }

        public void setEndHour(int endHour) {
            this.endHour = endHour;
        }

        public int getEndMinute() {
            return endMinute;
        }

        public void setEndMinute(int endMinute) {
            this.endMinute = endMinute;
        }

        public int getAdvanceMinutes() {
            return advanceMinutes;
        }

        public void setAdvanceMinutes(int advanceMinutes) {
            this.advanceMinutes = advanceMinutes;
        }

        public int getSeatCount() {
            return seatCount;
        }

        public void setSeatCount(int seatCount) {
            this.seatCount = seatCount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFullPrice() {
            return fullPrice;
        }

        public void setFullPrice(String fullPrice) {
            this.fullPrice = fullPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public boolean isNeedPassenger() {
            return needPassenger;
        }

        public void setNeedPassenger(boolean needPassenger) {
            this.needPassenger = needPassenger;
        }

        /**
         * Reads the same field as isNeedPassenger, so either accessor name yields the one value
         * set by setNeedPassenger.
         */
        public boolean getNeedPassenger() {
            return needPassenger;
        }
    }

    /**
     * Adds no members of its own, so a Product is exactly a HireShiftItem; that subtyping is what
     * lets getShiftItems copy products into shift rows.
     */
    public static class Product extends HireShiftItem implements java.io.Serializable {
    }
}
