package com.caltevan.ticket.util;

public class IntentUtil {
}
