package com.caltevan.ticket.data.entity.pay;

public class PayModelGroup {
    public static class PayModelItem {
    }
}
