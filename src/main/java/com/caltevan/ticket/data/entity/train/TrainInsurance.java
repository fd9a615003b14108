package com.caltevan.ticket.data.entity.train;

public class TrainInsurance {
    public static class InsurancePriceResult {
    }
}
