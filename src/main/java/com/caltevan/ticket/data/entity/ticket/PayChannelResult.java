/*
 * Holds the payment channels offered for a payment as a list of PayChannelModel entries.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.PayType;

import java.util.List;

/**
 * 支付渠道result
 */

public class PayChannelResult extends BaseTrainResult {

    private List<PayChannelModel> channel;

    public List<PayChannelModel> getChannel() {
        return channel;
    }

    /**
     * Non-static inner class for one channel: image URL, PayType channel code, banks text and a
     * separate checkedChannelCode. The checked flag is the only field with a setter, so it is the
     * only value that can change after the object is built.
     */
    public class PayChannelModel{

        private String imgUrl;
        private PayType channelCode;
        private String banks;
        private boolean checked;
        private PayType checkedChannelCode;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public PayType getCheckedChannelCode() {
            return checkedChannelCode;
        }

        public PayType getChannelCode() {
            return channelCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getBanks() {
            return banks;
        }
    }
}
