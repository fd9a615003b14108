/*
 * Wraps the list of charter products. The list starts empty, and getProducts returns it by
 * reference without copying.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 按天包车可选产品 */
public class CharterDayProductResult implements java.io.Serializable {
    private List<CapacitiesEntity> products = new ArrayList<>();

    public List<CapacitiesEntity> getProducts() {
        return products;
    }

    public void setProducts(List<CapacitiesEntity> products) {
        this.products = products;
    }
}
