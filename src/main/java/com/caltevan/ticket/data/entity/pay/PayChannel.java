package com.caltevan.ticket.data.entity.pay;

public class PayChannel {
}
