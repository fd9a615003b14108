/*
 * Holds the payment options for a train-ticket payment page. Each item has a channel code, a
 * label, a normal icon, a selected icon and a checked flag. The outer object only wraps the list,
 * and no logic links an item's fields.
 */
package com.caltevan.ticket.data.entity.pay;

import java.util.List;

/**
 * 支付方式列表（火车票支付页）
 */
public class PayModelGroup {
    /** 支付方式 */
    private List<PayModelItem> data;

    public PayModelGroup() {
    }

    /**
     * Returns the stored list itself, or null when nothing was set, so check for null before
     * iterating.
     */
    public List<PayModelItem> getData() {
        return data;
    }

    public void setData(List<PayModelItem> data) {
        this.data = data;
    }

    /**
     * 一种支付方式
     */
    public static class PayModelItem {
        /** 支付渠道编码 */
        private String payChannel;
        /** 名称 */
        private String name;
        /** 图标 */
        private String iconUrl;
        /** 选中时的图标 */
        private String activeIconUrl;
        /** 是否选中 */
        private boolean checked;

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getActiveIconUrl() {
            return activeIconUrl;
        }

        public void setActiveIconUrl(String activeIconUrl) {
            this.activeIconUrl = activeIconUrl;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Checking one item does not clear the others, so keeping a single selection is left to
         * the caller.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
