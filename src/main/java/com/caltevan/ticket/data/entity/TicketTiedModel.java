/*
 * Describes a product offered at a station, with its stock, price, unit, default quantity and
 * picture address as strings. It is Serializable so it can be written to an object stream. It also
 * carries a mutable checkedNum, which holds the chosen quantity apart from the default quantity.
 */
package com.caltevan.ticket.data.entity;

import com.caltevan.ticket.util.TextUtil;

import java.io.Serializable;

public class TicketTiedModel implements Serializable {
    private String productNo;//	产品编号
    private String productName;//	产品名称
    private String stationType;//	站点类型
    private String stationNo;//	站点代码
    private String stationName;//	站点名称
    private String contentAbstract;//	内容摘要
    private String inventory;//	库存
    private String price;//	价格
    private String unit;//	单位
    private String defaultNum;//	默认购买数量
    private String tiedProductUrl;//	图片地址
    /**
     * This primitive int starts at 0, not at defaultNum. It changes only through setCheckedNum.
     */
    private int checkedNum;//	选中数量

    public int getCheckedNum() {
        return checkedNum;
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getStationType() {
        return stationType;
    }

    public String getStationNo() {
        return stationNo;
    }

    public String getStationName() {
        return stationName;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }

    public String getInventory() {
        return inventory;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * An empty default gives 0 and "2" gives 2; non-numeric text throws NumberFormatException.
     */
    public int getDefaultNumInt() {
        return TextUtil.isEmptyString(defaultNum) ? 0 : Integer.parseInt(defaultNum);
    }

    public String getDefaultNum() {
        return defaultNum;
    }

    public String getTiedProductUrl() {
        return tiedProductUrl;
    }
}
