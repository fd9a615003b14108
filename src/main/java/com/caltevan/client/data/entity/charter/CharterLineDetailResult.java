/*
 * Holds the detail of a classic route: product number and name, a price string and a use-days
 * string, image URLs, a list of name and value Feature entries, and a list of key and value
 * DetailItem entries. All three lists start empty and are returned and stored by reference;
 * nothing is parsed or computed.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 经典线路详情 */
public class CharterLineDetailResult implements java.io.Serializable {
    private String productNo;
    private String productName;
    private String price;
    /**
     * Kept as a string, as price is; neither one is parsed here.
     */
    private String useDays;
    private List<String> imageUrls = new ArrayList<>();
    private List<Feature> features = new ArrayList<>();
    private List<DetailItem> items = new ArrayList<>();

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUseDays() {
        return useDays;
    }

    public void setUseDays(String useDays) {
        this.useDays = useDays;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    public List<DetailItem> getItems() {
        return items;
    }

    public void setItems(List<DetailItem> items) {
        this.items = items;
    }

    /**
     * A name and value pair; both fields stay null until set.
     */
    public static class Feature implements java.io.Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The same shape as Feature but a separate type, so the two lists cannot be mixed. Nothing
     * here enforces unique keys, so duplicate keys are kept.
     */
    public static class DetailItem implements java.io.Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
