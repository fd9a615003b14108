package com.caltevan.lib.bean;

/**
 * One line of a price breakdown: a title, a price text and a suffix (count or unit).
 */
public class PriceDetailBean {
    private String title;
    private String price;
    private String suffix;

    public PriceDetailBean(String title, String price, String suffix) {
        this.title = title;
        this.price = price;
        this.suffix = suffix;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getNumber() {
        return suffix;
    }
}
