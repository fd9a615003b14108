package com.caltevan.ticket.data.entity;

public class PushMessage {
}
