package com.caltevan.ticket.data.entity.train;

public class InsuranceResult {
    public static class InsurancePriceResult {
    }
}
