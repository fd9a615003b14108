/*
 * Holds one line of the fare breakdown on the order page: a title, a numeric price and a flag
 * telling the view whether to show a progress indicator on that line.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 下单页的票价明细行
 */
public class SeatPriceItem {
    /** 标题 */
    private String title;
    /** 价格 */
    private double price;
    /** 是否显示进度 */
    private boolean showProgress;

    public SeatPriceItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stored as a double, unlike the string prices of TicketOption and TrainInsurance, so it can
     * be used in arithmetic without parsing.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
