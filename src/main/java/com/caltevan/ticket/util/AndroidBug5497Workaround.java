package com.caltevan.ticket.util;

public class AndroidBug5497Workaround {
}
