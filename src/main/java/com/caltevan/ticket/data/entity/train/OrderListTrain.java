package com.caltevan.ticket.data.entity.train;

public class OrderListTrain {
    public static class OrderItem {
    }
}
