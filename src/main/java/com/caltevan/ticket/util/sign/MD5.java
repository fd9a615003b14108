package com.caltevan.ticket.util.sign;

public class MD5 {
}
