/*
 * Lists the bookable car types with their stock as CarOrderInfo entries. Each entry carries
 * identity (car id, line and product numbers, capacity number), display text, prices as strings,
 * seat data and several counts. The chosen count lives in choiceCount and is also reachable under
 * the name number. isSameCar compares two entries by car id and line number, and clone copies an
 * entry so a selection can be edited without touching the listed one.
 */
package com.caltevan.client.data.entity.netcity;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 可约车型（库存） */
public class CapacityResult implements java.io.Serializable {
    /**
     * Empty by default; getCarList hands back this same list, so edits through it change the
     * result.
     */
    private List<CarOrderInfo> carList = new ArrayList<>();

    public List<CarOrderInfo> getCarList() {
        return carList;
    }

    public void setCarList(List<CarOrderInfo> carList) {
        this.carList = carList;
    }

    /**
     * Implements Cloneable so that clone below can call super.clone without a
     * CloneNotSupportedException.
     */
    public static class CarOrderInfo implements Cloneable, java.io.Serializable {
        /**
         * carId together with lineNo is what isSameCar compares; carNo, productNo and capacityNo
         * play no part in that check.
         */
        private String carId;
        private String carNo;
        private String carName;
        private String carModel;
        private String carCategory;
        private String carTypeName;
        private String description;
        private String imageUrl;
        private String lineNo;
        private String productNo;
        private String startName;
        private String endName;
        private String tripTime;
        private String tipText;
        private String refundTime;
        /**
         * Price, original price and pay price are three separate strings, and none is computed
         * here from another.
         */
        private String price;
        private String originalPrice;
        private String payPrice;
        /**
         * seatCount is an int while seatNumber and seatType are text, and this class does not keep
         * the three consistent.
         */
        private int seatCount;
        private String seatNumber;
        private String seatType;
        /**
         * The counts count, choiceCount, maxCount, number, stockCount and stockNum are all ints
         * defaulting to 0. getNumber and setNumber read and write choiceCount, so those accessors
         * never touch the number field itself. Nothing here caps choiceCount by maxCount or by
         * stock.
         */
        private int count;
        private int choiceCount;
        private int maxCount;
        private int number;
        private int stockCount;
        private int stockNum;

        /** 供应商、承运方（下单页的品牌行） */
        /** 运力编号，下单与询价按它传车型（car-2 添加） */
        private String capacityNo;
        private String supplierName;
        private String carrierName;

        public String getCapacityNo() {
            return capacityNo;
        }

        public void setCapacityNo(String capacityNo) {
            this.capacityNo = capacityNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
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

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        public String getCarCategory() {
            return carCategory;
        }

        public void setCarCategory(String carCategory) {
            this.carCategory = carCategory;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLineNo() {
            return lineNo;
        }

        public void setLineNo(String lineNo) {
            this.lineNo = lineNo;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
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

        public String getTripTime() {
            return tripTime;
        }

        public void setTripTime(String tripTime) {
            this.tripTime = tripTime;
        }

        public String getTipText() {
            return tipText;
        }

        public void setTipText(String tipText) {
            this.tipText = tipText;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public int getSeatCount() {
            return seatCount;
        }

        public void setSeatCount(int seatCount) {
            this.seatCount = seatCount;
        }

        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        public String getSeatType() {
            return seatType;
        }

        public void setSeatType(String seatType) {
            this.seatType = seatType;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getChoiceCount() {
            return choiceCount;
        }

        public void setChoiceCount(int choiceCount) {
            this.choiceCount = choiceCount;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        /** The chosen count by its other name: the car popup counts in choiceCount, the create page reads number. */
        public int getNumber() {
            // Example: after setChoiceCount(2), getNumber returns 2.
            return choiceCount;
        }

        public void setNumber(int number) {
            // After setNumber(3), getChoiceCount returns 3, while the number field keeps whatever
            // value it had.
            this.choiceCount = number;
        }

        public int getStockCount() {
            return stockCount;
        }

        public void setStockCount(int stockCount) {
            this.stockCount = stockCount;
        }

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        /** The same car of the same line (ids match). */
        public boolean isSameCar(CarOrderInfo other) {
            // A null other, or a null carId on this entry, gives false, even when the other carId
            // is also null. lineNo is compared null-safely, so both null counts as a match.
            // Example: carId "A" with lineNo null on both sides gives true, while the same carId
            // with lineNo "1" against "2" gives false.
            return other != null && carId != null && carId.equals(other.carId)
                    && (lineNo == null ? other.lineNo == null : lineNo.equals(other.lineNo));
        }

        /**
         * Shallow copy through Object.clone with a covariant return, so callers need no cast.
         * Every field is a String or a primitive, so setting a field on the copy leaves the
         * original as it was.
         */
        @Override
        public CarOrderInfo clone() {
            try {
                return (CarOrderInfo) super.clone();
            } catch (CloneNotSupportedException e) {
                // The class implements Cloneable, so this branch is not expected to run. It
                // rethrows as an unchecked AssertionError so clone needs no throws clause.
                throw new AssertionError(e);
            }
        }
    }
}
