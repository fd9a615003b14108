package com.caltevan.ticket.data.entity.train;

public class TrainStationInfo2 {
    public static class StopOverResult {
    }
}
