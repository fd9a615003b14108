package com.caltevan.ticket.data.entity.train;

public class StationInfo2 {
    public static class StopOverResult {
    }
}
