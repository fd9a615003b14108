/*
 * Holds one vehicle model for a route charter: its identity, display fields, several capacity
 * counts, a base price string and a list of prices by date. All values are plain fields set
 * independently. The class computes nothing and keeps no link between price and the entries in
 * priceList.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 线路包车的车型（按日期定价） */
public class CharterCarType implements java.io.Serializable {
    private String capacityNo;
    private String name;
    private String carBrand;
    private String carImage;
    private String carType;
    /**
     * seatNum, passengerNum, passengerCount, luggageNum, luggageCount and capacity are six
     * separate ints, each defaulting to 0. Nothing here relates one to another, so reading one
     * tells nothing about the rest.
     */
    private int seatNum;
    private int passengerNum;
    private int luggageNum;
    private int passengerCount;
    private int luggageCount;
    private int capacity;
    private String price;
    /**
     * Starts empty and is returned and stored by reference. The class does no lookup by date, so
     * finding the price for a given day means scanning the list.
     */
    private List<DatePrice> priceList = new ArrayList<>();

    public String getCapacityNo() {
        return capacityNo;
    }

    public void setCapacityNo(String capacityNo) {
        this.capacityNo = capacityNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarImage() {
        return carImage;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public int getPassengerNum() {
        return passengerNum;
    }

    public void setPassengerNum(int passengerNum) {
        this.passengerNum = passengerNum;
    }

    public int getLuggageNum() {
        return luggageNum;
    }

    public void setLuggageNum(int luggageNum) {
        this.luggageNum = luggageNum;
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

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<DatePrice> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<DatePrice> priceList) {
        this.priceList = priceList;
    }

    /**
     * One date and its price, both strings. Neither is parsed here, so a duplicate or malformed
     * date is kept exactly as given.
     */
    public static class DatePrice implements java.io.Serializable {
        private String date;
        private String price;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
