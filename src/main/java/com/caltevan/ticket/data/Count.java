package com.caltevan.ticket.data;

public class Count {
}
