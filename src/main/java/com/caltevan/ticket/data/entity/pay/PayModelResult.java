/*
 * Holds the payment options for a bus-ticket payment page. It works like the train-page list, but
 * the channel is a PayChannel enum value instead of a string, and the selected icon sits in
 * activeUrl. Each item also carries a tradeType string beside the channel.
 */
package com.caltevan.ticket.data.entity.pay;

import java.util.List;

/**
 * 支付方式列表（汽车票支付页）
 */
public class PayModelResult {
    /** 支付方式 */
    private List<PayChannelInfo> data;

    public PayModelResult() {
    }

    public List<PayChannelInfo> getData() {
        return data;
    }

    public void setData(List<PayChannelInfo> data) {
        this.data = data;
    }

    /**
     * 一种支付方式
     */
    public static class PayChannelInfo {
    private String tradeType;

    /**
     * The trade type is a plain string with no link to payChannel, and nothing here checks that
     * the two agree.
     */
    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

        /** 支付渠道编码（见 PayChannel 枚举） */
        private enums.PayChannel payChannel;
        /** 名称 */
        private String name;
        /** 图标 */
        private String iconUrl;
        /** 选中时的图标 */
        private String activeUrl;
        /** 是否选中 */
        private boolean checked;

        /**
         * Null when the item has no channel set; as an enum it can hold only the values the enum
         * declares.
         */
        public enums.PayChannel getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(enums.PayChannel payChannel) {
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

        public String getActiveUrl() {
            return activeUrl;
        }

        public void setActiveUrl(String activeUrl) {
            this.activeUrl = activeUrl;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Defaults to false, and setting it on one item does not change any other item.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
