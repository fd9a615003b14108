/*
 * One row of a price breakdown: a name, price and count as Strings, a colour resource for the
 * price, and a flag marking the insurance row. Getters and setters only, with no computation.
 */
package com.caltevan.ticket.data.entity;

/**
 * 价格明细行
 */
public class PriceDetailModel {
    /** 名称 */
    private String name;
    /** 价格 */
    private String price;
    /** 数量 */
    private String number;
    /** 价格颜色（颜色资源，0 为默认） */
    private int priceColor;
    /** 是否保险行 */
    private boolean insurance;

    public PriceDetailModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Treat a nonzero value as a resource id to resolve, not a raw colour. Check for 0 first,
     * because 0 is never a valid resource id.
     */
    public int getPriceColor() {
        return priceColor;
    }

    public void setPriceColor(int priceColor) {
        this.priceColor = priceColor;
    }

    /**
     * Defaults to false, so a row is a regular price row unless it is set.
     */
    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }
}
