/*
 * Holds one classic charter line as a plain serializable bean: a product number, display name,
 * image reference, price and sell count, each read and written through a matching getter and
 * setter with no checks.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 经典线路 */
public class CharterLineInfo implements java.io.Serializable {
    private String productNo;
    private String name;
    private String image;
    /**
     * Price is kept as text, so callers must parse it before any arithmetic, and it stays null
     * until set.
     */
    private String price;
    private int sellCount;

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSellCount() {
        return sellCount;
    }

    public void setSellCount(int sellCount) {
        this.sellCount = sellCount;
    }
}
