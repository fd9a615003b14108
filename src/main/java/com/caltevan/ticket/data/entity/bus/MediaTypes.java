/*
 * Holds one fee line with a title, a price text and a count that starts at 1. isSame decides
 * whether a new item matches this line by comparing title and price, and a caller then increases
 * count through setCount.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 火车票订单的费用明细行：同名同价的行合并计数
 */
public class MediaTypes {
    /** 标题 */
    private String title;
    /** 单价文字 */
    private String price;
    /** 数量：新的一行计 1 张，同名同价的行再加 */
    private int count = 1;

    public MediaTypes() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 标题与单价都相同时视为同一行
     */
    public boolean isSame(String title, String price) {
        // Objects.equals lets nulls match, so a line with a null title and null price matches a
        // query where both are null.
        return java.util.Objects.equals(this.title, title) && java.util.Objects.equals(this.price, price);
    }
}
