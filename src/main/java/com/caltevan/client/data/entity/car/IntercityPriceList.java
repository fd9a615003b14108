/*
 * Holds one group of intercity lines for display: a title, a key, a display count, a hide flag and
 * the list of line entries in the group. The nested entry type carries each line's keys, cities,
 * stations, dates and price. Every member is a plain field accessor with no checks, so strings
 * stay unparsed and the int and boolean default to 0 and false until set. Both classes implement
 * Serializable, so a whole group, entries included, can be written with Java serialization.
 */
package com.caltevan.client.data.entity.car;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 首页热门线路分组 */
public class IntercityPriceList implements java.io.Serializable {
    private String title;
    private String lineKey;
    /**
     * showCount is stored as given; nothing here ties it to items.size() or trims the list to it.
     */
    private int showCount;
    private boolean hideMore;
    /**
     * Starts as an empty ArrayList so getItems() can be iterated without a null check; setItems
     * can still replace it with any list, null included.
     */
    private List<MoreOrderItem> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLineKey() {
        return lineKey;
    }

    public void setLineKey(String lineKey) {
        this.lineKey = lineKey;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public boolean isHideMore() {
        return hideMore;
    }

    public void setHideMore(boolean hideMore) {
        this.hideMore = hideMore;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * group.
     */
    public List<MoreOrderItem> getItems() {
        return items;
    }

    public void setItems(List<MoreOrderItem> items) {
        this.items = items;
    }

    /**
     * Static nested, so entries can be built without an outer instance; it is Serializable so a
     * group's list can be serialized with it.
     */
    public static class MoreOrderItem implements java.io.Serializable {
        private String lineNo;
        private String productNo;
        /**
         * If startCity or endCity is non-null, CarCityResult must also be Serializable, or
         * serializing the entry throws NotSerializableException.
         */
        private com.caltevan.client.data.dao.CarCityResult startCity;
        private com.caltevan.client.data.dao.CarCityResult endCity;
        /**
         * The city number strings are set separately from the city objects above; nothing here
         * keeps the two in step.
         */
        private String startCityNo;
        private String endCityNo;
        private String startStation;
        private String endStation;
        /**
         * date and departDate are both free-form strings; no format or relation between them is
         * checked here.
         */
        private String date;
        private String departDate;
        private String price;

        public String getLineNo() {
            return lineNo;
        }

        public void setLineNo(String lineNo) {
            this.lineNo = lineNo;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public com.caltevan.client.data.dao.CarCityResult getStartCity() {
            return startCity;
        }

        public void setStartCity(com.caltevan.client.data.dao.CarCityResult startCity) {
            this.startCity = startCity;
        }

        public com.caltevan.client.data.dao.CarCityResult getEndCity() {
            return endCity;
        }

        public void setEndCity(com.caltevan.client.data.dao.CarCityResult endCity) {
            this.endCity = endCity;
        }

        public String getStartCityNo() {
            return startCityNo;
        }

        public void setStartCityNo(String startCityNo) {
            this.startCityNo = startCityNo;
        }

        public String getEndCityNo() {
            return endCityNo;
        }

        public void setEndCityNo(String endCityNo) {
            this.endCityNo = endCityNo;
        }

        public String getStartStation() {
            return startStation;
        }

        public void setStartStation(String startStation) {
            this.startStation = startStation;
        }

        public String getEndStation() {
            return endStation;
        }

        public void setEndStation(String endStation) {
            this.endStation = endStation;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDepartDate() {
            return departDate;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
