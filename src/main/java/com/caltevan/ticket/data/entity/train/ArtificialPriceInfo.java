/*
 * One fee line on the manual refund page, made of a title and an amount text.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 人工（跑腿）退票页的费用行
 */
public class ArtificialPriceInfo {
    /** 标题 */
    private String title;
    /** 金额文字 */
    private String amount;

    public ArtificialPriceInfo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * getName and getPrice return the same fields as getTitle and getAmount, so the line can be
     * read under either pair of names.
     */
    public String getName() {
        return title;
    }

    public String getPrice() {
        return amount;
    }
}
