/*
 * Holds the passengers of a railway account together with the account itself, reusing
 * TrainDetail.AccountInfo for the account part.
 */
package com.caltevan.ticket.data.entity.train;

import java.util.List;

/**
 * 12306 乘车人列表（getPassengerList）
 */
public class PassengerListResult {
    /** 乘车人 */
    private List<TrainPassengerInfo> passengers;
    /** 12306 账号 */
    private TrainDetail.AccountInfo accountInfo;

    public PassengerListResult() {
    }

    public List<TrainPassengerInfo> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<TrainPassengerInfo> passengers) {
        this.passengers = passengers;
    }

    /**
     * Null when no account was set; the passenger list and the account are set separately, so
     * either can be present without the other.
     */
    public TrainDetail.AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(TrainDetail.AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }
}
