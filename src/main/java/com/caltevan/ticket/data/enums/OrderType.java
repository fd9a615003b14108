package com.caltevan.ticket.data.enums;

public class OrderType {
}
