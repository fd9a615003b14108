package com.caltevan.ticket.util.sign;

public class DES3 {
}
