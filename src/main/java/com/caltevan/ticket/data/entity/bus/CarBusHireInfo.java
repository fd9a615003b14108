/*
 * Carries one charter entry for a schedule list: product number, line name, starting price and
 * description as strings, plus the address the entry jumps to. It is a plain mutable bean, and no
 * field is checked or derived.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 班次列表中的包车（城际包车）入口行
 */
public class CarBusHireInfo {
    /** 产品编号 */
    private String productNo;
    /** 线路名称 */
    private String lineName;
    /** 起步价 */
    private String price;
    /** 说明 */
    private String desc;
    /** 跳转地址 */
    private String jumpUrl;

    public CarBusHireInfo() {
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The address is returned exactly as stored, and nothing here checks its form.
     */
    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
