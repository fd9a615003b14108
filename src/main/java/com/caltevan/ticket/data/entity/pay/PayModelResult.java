package com.caltevan.ticket.data.entity.pay;

public class PayModelResult {
    public static class PayChannelInfo {
    }
}
