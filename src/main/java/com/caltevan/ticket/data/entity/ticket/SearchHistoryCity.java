package com.caltevan.ticket.data.entity.ticket;

public class SearchHistoryCity {
}
