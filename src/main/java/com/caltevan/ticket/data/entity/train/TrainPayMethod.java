/*
 * Lists the payment channels offered for a train order; each PayMethod pairs a channelCode with an
 * image URL and bank text.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.PayType;

import java.util.List;

/**
 * 车票-支付方式
 */
public class TrainPayMethod extends BaseTrainResult {
    private List<PayMethod> channel;

    public List<PayMethod> getChannel() {
        return channel;
    }

    /**
     * Only banks and checked have setters, so callers can record the selected channel and its bank
     * text while the channel codes and image stay as received.
     */
    public class PayMethod {
        private PayType checkedChannelCode;

        private PayType channelCode;

        private String imgUrl;

        private String banks;

        private boolean checked;

        public String getBanks() {
            return banks;
        }

        public void setBanks(String banks) {
            this.banks = banks;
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

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
