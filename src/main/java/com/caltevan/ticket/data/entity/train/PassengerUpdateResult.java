package com.caltevan.ticket.data.entity.train;

/**
 * 修改乘车人（updateTrainPassenger）结果
 */
public class PassengerUpdateResult {
    /** 乘车人编号 */
    private String passengerId;

    public PassengerUpdateResult() {
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }
}
