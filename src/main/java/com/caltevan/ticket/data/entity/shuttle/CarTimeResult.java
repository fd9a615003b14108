package com.caltevan.ticket.data.entity.shuttle;

public class CarTimeResult {
}
