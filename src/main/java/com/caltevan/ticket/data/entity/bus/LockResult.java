package com.caltevan.ticket.data.entity.bus;

public class LockResult {
}
