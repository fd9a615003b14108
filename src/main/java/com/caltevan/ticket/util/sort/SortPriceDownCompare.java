package com.caltevan.ticket.util.sort;

public class SortPriceDownCompare {
}
