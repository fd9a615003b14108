package com.caltevan.ticket.data.entity.train;

public class TrainAccountResult {
    public static class AccountInfo {
    }
}
