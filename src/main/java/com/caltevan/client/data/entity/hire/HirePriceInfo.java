/*
 * Holds an intercity charter price quote: price and full price as strings, a seat count, and
 * per-car PriceItem entries, each with a car id, price and original price.
 */
package com.caltevan.client.data.entity.hire;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 城际包车价格 */
public class HirePriceInfo implements java.io.Serializable {
    private String price;
    private String fullPrice;
    /**
     * Seat count is an int defaulting to 0 when unset.
     */
    private int seatNum;
    /**
     * Empty by default. Each PriceItem identifies its car only by the carId string, and duplicate
     * ids are not rejected.
     */
    private List<PriceItem> items = new ArrayList<>();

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

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public List<PriceItem> getItems() {
        return items;
    }

    public void setItems(List<PriceItem> items) {
        this.items = items;
    }

    /**
     * Per-car price line. Price and originalPrice are separate strings, with no rule here that one
     * is below the other.
     */
    public static class PriceItem implements java.io.Serializable {
        private String carId;
        private String price;
        private String originalPrice;

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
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
    }
}
