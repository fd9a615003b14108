package com.caltevan.ticket.data.entity.train;

public class Login12306Result {
}
