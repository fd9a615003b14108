package com.caltevan.ticket.data.entity.train;

public class CityListResult {
}
